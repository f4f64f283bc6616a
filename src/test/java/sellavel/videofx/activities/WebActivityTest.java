/*
 * Follows the privacy-policy path: the menu item in MainActivity starts WebActivity, which loads
 * AppConfig.privacyLink. Its WebViewClient toasts load errors, keeps web links in the view and
 * hands other schemes to another activity, and back finishes it. With no network, the menu item
 * only toasts.
 */
package sellavel.videofx.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import sellavel.videofx.R;
import sellavel.videofx.store.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void policyMenuOpensThePrivacyPageWhichReportsErrorsHandsOnLinksAndClosesOnBack() {
        AppConfig.apiBaseUrl = "";
        AppConfig.privacyLink = "https://example.com/privacy";
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        shadowOf(home).clickMenuItem(R.id.policy);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());

        // The page is built from the exact intent MainActivity sent, so whatever that intent
        // carries reaches WebActivity.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView page = web.findViewById(R.id.wvPrivacyPolicy);
        assertEquals("https://example.com/privacy", shadowOf(page).getLastLoadedUrl());
        WebViewClient client = shadowOf(page).getWebViewClient();
        // -2 is WebViewClient.ERROR_HOST_LOOKUP, and the client shows the description text itself
        // as the toast.
        client.onReceivedError(page, -2, "net::ERR_NAME_NOT_RESOLVED", AppConfig.privacyLink);
        assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
        // false lets the WebView load an https link itself; true for mailto means the client took
        // the link and started an activity with that uri as its data.
        assertFalse(client.shouldOverrideUrlLoading(page, "https://example.com/terms"));
        assertTrue(client.shouldOverrideUrlLoading(page, "mailto:help@example.com"));
        assertEquals("mailto:help@example.com", shadowOf(web).getNextStartedActivity().getDataString());
        web.onBackPressed();
        assertTrue(web.isFinishing());

        // A null active network makes the app see no connection.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shadowOf(home).clickMenuItem(R.id.policy);
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
    }
}
