/*
 * Starts the local ApiServer, opens the splash screen and waits until its ads fetch has filled
 * AppConfig. It then moves the main looper's clock on three seconds and checks that MainActivity
 * was started and the splash is finishing.
 */
package sellavel.videofx.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import sellavel.videofx.ApiServer;
import sellavel.videofx.store.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void fetchesTheAdsSettingsThenOpensHomeAfterThreeSeconds() throws Exception {
        AppConfig.adsEnabledFlag = "";
        try (ApiServer server = new ApiServer()) {
            SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);

            // A non-empty adsName is taken as the sign that the fetch handler ran; the other
            // fields are read only after it.
            assertTrue(ApiServer.await(() -> !AppConfig.adsName.isEmpty()));
            assertEquals("true", AppConfig.adsEnabledFlag);
            assertEquals("http://cdn-host.example/diversity/images/banner/banner1.png", AppConfig.adBannerUrl);
            assertEquals("market://details?id=com.example.photoeditor", AppConfig.adsLink);
            assertNull(shadowOf(splash).getNextStartedActivity());

            // No activity had started before this point, and idling exactly three seconds is
            // enough, so the delay is at most that long.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(MainActivity.class.getName(),
                    shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            assertTrue(splash.isFinishing());
        }
    }
}
