/*
 * WebView client for WebActivity that reports load errors with a toast and sends links outside
 * http and https to other apps.
 */
package sellavel.videofx.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class WebViewErrorClient extends WebViewClient {
    final WebActivity webActivity;

    WebViewErrorClient(WebActivity activity) {
        super();
        webActivity = activity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(webActivity, description, Toast.LENGTH_SHORT).show();
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load web links itself. The check is case-sensitive, so
        // a link starting with HTTP: takes the intent path.
        if (url.startsWith("http:") || url.startsWith("https:")) {
            return false;
        }
        // Hand non-web links to another app, if one is installed
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            webActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(webActivity, "No app can open this link", Toast.LENGTH_SHORT).show();
        }
        // Returning true tells the WebView not to load the link, whether or not another app opened
        // it.
        return true;
    }
}
