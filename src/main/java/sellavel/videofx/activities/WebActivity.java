/*
 * Shows the page at AppConfig.privacyLink in a WebView with JavaScript on. It uses
 * WebViewErrorClient both for load errors and for links that are not web addresses.
 */
package sellavel.videofx.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;

import sellavel.videofx.R;
import sellavel.videofx.store.AppConfig;

public class WebActivity extends AppCompatActivity {
    private WebView webView;

    @Override
    public void onBackPressed() {
        // Back closes the screen outright rather than stepping back through the WebView's history.
        finish();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webView = (WebView) findViewById(R.id.wvPrivacyPolicy);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new WebViewErrorClient(this));
        webView.loadUrl(AppConfig.privacyLink);
    }
}
