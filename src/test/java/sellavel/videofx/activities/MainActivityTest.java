/*
 * Exercises MainActivity's launch flow, grid, permission requests, menu actions, back handling,
 * ads and token registration under Robolectric. Many inputs are static AppConfig and MainActivity
 * fields that persist for the whole run, so setUp resets them and tearDown resets the served flags
 * of both ad types. Started activities are read one at a time through next(). The main looper is
 * driven by hand, so delayed work such as dialog changes only happens when a test idles it.
 */
package sellavel.videofx.activities;

import static android.Manifest.permission.*;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import sellavel.videofx.ApiServer;
import sellavel.videofx.R;
import sellavel.videofx.gcm_notification.RegistrationIntentService;
import sellavel.videofx.store.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The store page of the app's own package, which both the rate actions and the first-launch
     * banner open.
     */
    private static final String RATE = "market://details?id=sellavel.videofx";
    /**
     * Robolectric records a permission request as a started activity with this action, so it has
     * to be drained from the started-activity queue.
     */
    private static final String ASK = "android.content.pm.action.REQUEST_PERMISSIONS";
    private Application app;
    private MainActivity a;
    private ShadowLooper main;
    private ShadowConnectivityManager net;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        main = shadowOf(Looper.getMainLooper());
        net = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        // Keeping isFirstLaunch false keeps the loading dialog and banner out of every test except
        // the one that sets it.
        MainActivity.isFirstLaunch = false;
        AppConfig.adsEnabledFlag = "";
        AppConfig.apiBaseUrl = "";
        AppConfig.moreAppsUrl = "market://search?q=more";
    }

    @After
    public void tearDown() {
        NativeAd.served = null;
        InterstitialAd.served = false;
    }

    private Intent next() {
        // Each call removes one started intent, so calling it twice walks the queue, and null
        // means nothing more was started.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void firstLaunchShowsLoadingThenBannerThatOpensStore() {
        AppConfig.adsEnabledFlag = "true";
        AppConfig.adBannerUrl = "http://cdn-host.example/banner1.png";
        MainActivity.isFirstLaunch = true;
        // With first launch and ads both on, a "Loading..." progress dialog is up right after
        // setup.
        a = Robolectric.setupActivity(MainActivity.class);
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Loading...", shadowOf(loading).getMessage());
        assertTrue(loading.isShowing());

        // After 2 s of looper time the loading dialog is gone and the banner dialog shows; tapping
        // its image opens RATE and closes the banner.
        main.idleFor(Duration.ofSeconds(2));
        assertFalse(loading.isShowing());
        Dialog banner = ShadowDialog.getLatestDialog();
        assertTrue(banner.isShowing());
        banner.findViewById(R.id.set_banner).performClick();
        assertEquals(Uri.parse(RATE), next().getData());
        assertFalse(banner.isShowing());
    }

    @Test
    public void gridShowsServerAppsAndOpensTappedLink() throws Exception {
        try (ApiServer server = new ApiServer()) {
            a = Robolectric.setupActivity(MainActivity.class);
            GridView grid = a.findViewById(R.id.grid_More_Apps);
            // The grid is filled from a worker thread, so the test waits for all three stub apps.
            assertTrue(ApiServer.await(() -> grid.getAdapter() != null && grid.getCount() == 3));
            View cell = grid.getAdapter().getView(1, null, grid);
            assertEquals("Sample Music Player", ((TextView) cell.findViewById(R.id.txtname)).getText().toString());
            grid.performItemClick(cell, 1, 1);
            Intent open = next();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals("market://details?id=com.example.musicplayer", open.getDataString());
            // The same response also sets privacyLink and replaces the moreAppsUrl that setUp put
            // in place.
            assertEquals("https://example.com/privacy", AppConfig.privacyLink);
            assertEquals("market://search?q=pub:Example+Apps", AppConfig.moreAppsUrl);
        }
    }

    @Test
    public void startAsksForMissingPermissionsAndHandlesResults() {
        a = Robolectric.setupActivity(MainActivity.class);
        a.findViewById(R.id.ll_Start).performClick();
        // Start without permissions requests WRITE_EXTERNAL_STORAGE and CAMERA with request code
        // 4, and that request is the only intent started.
        assertEquals(4, shadowOf(a).getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE, CAMERA},
                shadowOf(a).getLastRequestedPermission().requestedPermissions);
        assertEquals(ASK, next().getAction());
        assertNull(next());

        String[] both = {WRITE_EXTERNAL_STORAGE, CAMERA};
        // Neither an empty results array nor a denial without rationale starts anything; the
        // denial leaves the settings toast.
        a.onRequestPermissionsResult(4, both, new int[0]);
        a.onRequestPermissionsResult(4, both, new int[]{PERMISSION_GRANTED, PERMISSION_DENIED});
        assertNull(next());
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());

        // With a rationale due for CAMERA a dialog appears, and its positive button requests
        // again, so the last request becomes a new object.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        a.onRequestPermissionsResult(4, both, new int[]{PERMISSION_GRANTED, PERMISSION_DENIED});
        Object asked = shadowOf(a).getLastRequestedPermission();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        main.idle();
        assertNotSame(asked, shadowOf(a).getLastRequestedPermission());

        // Once both are granted, CameraActivity opens.
        a.onRequestPermissionsResult(4, both, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertEquals(CameraActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void startWithPermissionsOpensCameraAndShowsInterstitial() throws Exception {
        // With the ad served, tapping Start opens the camera and, once the looper runs, the
        // interstitial is shown; its private field is read by reflection.
        InterstitialAd.served = true;
        shadowOf(app).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE);
        a = Robolectric.setupActivity(MainActivity.class);
        a.findViewById(R.id.ll_Start).performClick();
        assertEquals(CameraActivity.class.getName(), next().getComponent().getClassName());
        main.idle();
        Field f = MainActivity.class.getDeclaredField("interstitialAd");
        f.setAccessible(true);
        assertTrue(((InterstitialAd) f.get(a)).shown);
    }

    @Test
    public void albumOpensMyCreation() {
        a = Robolectric.setupActivity(MainActivity.class);
        a.findViewById(R.id.ll_Album).performClick();
        assertEquals(MyCreationActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void moreOpensMoreAppsUrlOrWarnsOffline() {
        a = Robolectric.setupActivity(MainActivity.class);
        // The More tile and the more menu item both open moreAppsUrl, giving two intents in order.
        a.findViewById(R.id.ll_More).performClick();
        shadowOf(a).clickMenuItem(R.id.more);
        for (int i = 0; i < 2; i++) {
            Intent open = next();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals("market://search?q=more", open.getDataString());
        }
        // Offline, both taps show "No Internet Connection.." and start nothing, for two toasts in
        // total.
        net.setActiveNetworkInfo(null);
        a.findViewById(R.id.ll_More).performClick();
        shadowOf(a).clickMenuItem(R.id.more);
        assertNull(next());
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateOpensStoreOrWarnsWithoutPlay() {
        a = Robolectric.setupActivity(MainActivity.class);
        // The rate menu item and txtrateus1 both open RATE.
        shadowOf(a).clickMenuItem(R.id.rate);
        a.findViewById(R.id.txtrateus1).performClick();
        assertEquals(Uri.parse(RATE), next().getData());
        assertEquals(Uri.parse(RATE), next().getData());
        // checkActivities(true) makes starting an intent that nothing can handle throw, and the
        // rate action answers with the no-Google-Play toast.
        shadowOf(app).checkActivities(true);
        shadowOf(a).clickMenuItem(R.id.rate);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareAsksForStorageThenSharesBannerImage() {
        a = Robolectric.setupActivity(MainActivity.class);
        shadowOf(a).clickMenuItem(R.id.share);
        // Share without read permission asks for it with request code 6; a denial asks nothing
        // further, as the unchanged request shows.
        assertEquals(6, shadowOf(a).getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE},
                shadowOf(a).getLastRequestedPermission().requestedPermissions);
        assertEquals(ASK, next().getAction());
        assertNull(next());
        Object asked = shadowOf(a).getLastRequestedPermission();
        a.onRequestPermissionsResult(6, new String[]{READ_EXTERNAL_STORAGE}, new int[]{PERMISSION_DENIED});
        assertSame(asked, shadowOf(a).getLastRequestedPermission());

        File image = new File(a.getExternalCacheDir(), "image.png");
        // A grant shares at once, giving the first chooser; the image is then deleted, so the next
        // share has to write it again.
        a.onRequestPermissionsResult(6, new String[]{READ_EXTERNAL_STORAGE}, new int[]{PERMISSION_GRANTED});
        image.delete();
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE);
        shadowOf(a).clickMenuItem(R.id.share);
        assertTrue(image.length() > 0);
        for (int i = 0; i < 2; i++) {
            Intent chooser = next();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("image/*", send.getType());
            assertEquals(AppConfig.appStoreUrl, send.getStringExtra(Intent.EXTRA_TEXT));
            assertEquals(Uri.fromFile(image), send.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }

    @Test
    public void backOnlineOpensExit() {
        a = Robolectric.setupActivity(MainActivity.class);
        a.onBackPressed();
        Intent exit = next();
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        // Online, back opens ExitActivity in a new, cleared task and finishes this screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, exit.getFlags());
        assertTrue(a.isFinishing());
    }

    @Test
    public void backOfflineNeedsTwoPressesWithinTwoSeconds() {
        a = Robolectric.setupActivity(MainActivity.class);
        net.setActiveNetworkInfo(null);
        // Offline, the first press only warns. Once 2 s have passed the window is gone, so the
        // next press warns again instead of closing. A third press within the window finishes
        // without opening anything.
        a.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        main.idleFor(Duration.ofSeconds(2));
        a.onBackPressed();
        assertFalse(a.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertNull(next());
    }

    @Test
    public void nativeAdFillsContainerOrLeavesPlaceholder() {
        a = Robolectric.setupActivity(MainActivity.class);
        main.idle();
        LinearLayout box = a.findViewById(R.id.native_ad_container);
        // With no ad served, the container stays empty and the banner layout is INVISIBLE.
        assertEquals(0, box.getChildCount());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.banner_layout).getVisibility());

        // A served native ad fills the container with one view that holds its four texts, and the
        // banner layout becomes GONE.
        NativeAd.serve("Title", "Social", "Body", "Install");
        a = Robolectric.setupActivity(MainActivity.class);
        main.idle();
        box = a.findViewById(R.id.native_ad_container);
        assertEquals(1, box.getChildCount());
        int[] ids = {R.id.native_ad_title, R.id.native_ad_social_context, R.id.native_ad_body, R.id.native_ad_call_to_action};
        String[] texts = {"Title", "Social", "Body", "Install"};
        for (int i = 0; i < 4; i++) {
            assertEquals(texts[i], ((TextView) box.findViewById(ids[i])).getText().toString());
        }
        assertEquals(View.GONE, a.findViewById(R.id.banner_layout).getVisibility());
    }

    @Test
    public void registrationTokenReachesAppConfig() throws Exception {
        // Seeded so the test can see it replaced by the real token.
        AppConfig.deviceToken = "DEVICE_ID";
        Field lbm = LocalBroadcastManager.class.getDeclaredField("mInstance");
        lbm.setAccessible(true);
        lbm.set(null, null); // its singleton would keep an earlier test's Application
        a = Robolectric.setupActivity(MainActivity.class);
        // Creating MainActivity starts the registration service. The test runs it by hand, then
        // idles the looper so the registrationComplete broadcast reaches the receiver that copies
        // the token into AppConfig.
        Intent service = shadowOf(a).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildIntentService(RegistrationIntentService.class, service).create().handleIntent();
        String token = PreferenceManager.getDefaultSharedPreferences(app).getString("device_token", null);
        assertNotNull(token);
        main.idle();
        assertEquals(token, AppConfig.deviceToken);
    }
}
