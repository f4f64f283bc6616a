/*
 * Feeds raw JSON bodies straight to the three response handlers and checks what they copy into
 * AppConfig's static fields and lists. That static state outlives each test, so setUp clears the
 * base urls and the exit lists first. Each test first sends a body the handler must ignore, then a
 * full one.
 */
package sellavel.videofx.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import sellavel.videofx.store.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class ResponseHandlersTest {
    /**
     * Holds two apps plus the more-apps and privacy links; the home test slices it and both app
     * tests reuse it whole.
     */
    private static final String APPS = "{\"ac_link\":\"market://more\",\"privacy_link\":\"https://p\",\"data\":["
            + "{\"application_name\":\"A\",\"application_link\":\"market://a\",\"icon_link\":\"https://a.png\"},"
            + "{\"application_name\":\"B\",\"application_link\":\"market://b\",\"icon_link\":\"https://b.png\"}]}";

    @Before
    public void setUp() {
        AppConfig.apiBaseUrl = "";
        AppConfig.moreAppsUrl = "";
        AppConfig.exitIcons.clear();
        AppConfig.exitNames.clear();
        AppConfig.exitLinks.clear();
    }

    @Test
    public void adsKeepTheLastEntryAndAResponseWithoutDataChangesNothing() {
        // The flag is cleared so the test can see that the first two bodies leave it untouched.
        AppConfig.adsEnabledFlag = "";
        AdsResponseHandler handler = new AdsResponseHandler(new AdsFetchTask());
        handler.onResponse(200, "{\"status\":\"true\"}");
        // The handler must absorb a body that is not JSON without throwing and without changing
        // the flag.
        handler.onResponse(200, "not json");
        assertEquals("", AppConfig.adsEnabledFlag);

        handler.onResponse(200, "{\"status\":\"true\",\"data\":["
                + "{\"ads_link\":\"market://1\",\"banner\":\"1.png\",\"ads_name\":\"one\"},"
                + "{\"ads_link\":\"market://2\",\"banner\":\"2.png\",\"ads_name\":\"two\"}]}");
        assertEquals("true", AppConfig.adsEnabledFlag);
        assertEquals("market://2", AppConfig.adsLink);
        assertEquals("two", AppConfig.adsName);
        assertEquals("http://cdn-host.example/diversity/images/banner/2.png", AppConfig.adBannerUrl);
    }

    @Test
    public void homeAppsFillTheListsInStepOnlyFromACompleteResponse() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        MainAppsResponseHandler handler = new MainAppsResponseHandler(new MainAppsFetchTask(home));
        // Cuts APPS just before ,"data" and closes the brace, which keeps both links but drops the
        // array; the lists stay empty and the grid gets no adapter.
        handler.onResponse(200, APPS.substring(0, APPS.indexOf(",\"data\"")) + "}");
        assertEquals(0, AppConfig.splashNames.size());
        assertNull(((GridView) home.findViewById(sellavel.videofx.R.id.grid_More_Apps)).getAdapter());

        handler.onResponse(200, APPS);
        assertEquals("market://more", AppConfig.moreAppsUrl);
        assertEquals("https://p", AppConfig.privacyLink);
        // The three lists are filled in step, so index 0 in each describes app A and index 1
        // describes app B.
        assertEquals(List.of("https://a.png", "https://b.png"), AppConfig.splashIcons);
        assertEquals(List.of("A", "B"), AppConfig.splashNames);
        assertEquals(List.of("market://a", "market://b"), AppConfig.splashLinks);
    }

    @Test
    public void exitAppsFillTheListsInStepOnlyFromAResponseWithData() {
        ExitActivity exit = Robolectric.setupActivity(ExitActivity.class);
        ExitAppsResponseHandler handler = new ExitAppsResponseHandler(new ExitAppsFetchTask(exit));
        handler.onResponse(200, "{}");
        assertEquals(0, AppConfig.exitNames.size());

        handler.onResponse(200, APPS);
        assertEquals(List.of("https://a.png", "https://b.png"), AppConfig.exitIcons);
        assertEquals(List.of("A", "B"), AppConfig.exitNames);
        assertEquals(List.of("market://a", "market://b"), AppConfig.exitLinks);
    }
}
