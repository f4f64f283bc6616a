/*
 * Drives CameraActivity under Robolectric with its storage root in a temporary folder. The tests
 * click controls by id and dispatch raw touch events, then read the camera view's fields to check
 * the effect. setUp gives every test a fresh activity. The static ad flag is reset afterwards so
 * one test's setting never leaks into the next.
 */
package sellavel.videofx.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.Manifest;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.wysaid.view.CameraRecordView;

import java.io.File;

import sellavel.videofx.R;
import sellavel.videofx.store.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    ActivityController<CameraActivity> ctl;
    CameraActivity act;
    CameraRecordView cam;
    File dir;

    @Before
    public void setUp() {
        // Set before the activity is built because onCreate reads storageRoot to choose the output
        // folder, which dir mirrors.
        AppConfig.storageRoot = tmp.getRoot().getPath();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ctl = Robolectric.buildActivity(CameraActivity.class).setup();
        act = ctl.get();
        cam = act.cameraView;
        dir = new File(AppConfig.storageRoot, AppConfig.appName);
        // Runs anything posted to the main looper during creation before a test starts.
        idleMainLooper();
    }

    @After
    public void tearDown() {
        InterstitialAd.served = false;
    }

    /**
     * Clicks first and then returns the view, so a test can click and inspect in one step.
     */
    private View v(int id) {
        View view = act.findViewById(id);
        view.performClick();
        return view;
    }

    private boolean touch(View view, float x, float y, int action) {
        // Down time, event time and metaState are all 0; the dispatch result is returned so a view
        // that refuses the touch shows up as false.
        return view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void filters() {
        GridView list = act.findViewById(R.id.filter_list);
        // Position 2 is the third strip entry.
        list.performItemClick(null, 2, 2);
        idleMainLooper();
        for (int i = 0; i < 5; i++) {
            ImageView frame = list.getChildAt(i).findViewById(R.id.img_frm);
            // Only the tapped cell's frame uses R.drawable.sqaure; the other four use sqaure1.
            assertEquals(i == 2 ? R.drawable.sqaure : R.drawable.sqaure1, shadowOf(frame.getBackground()).getCreatedFromResId());
        }
        assertEquals("@adjust saturation 0.4 @adjust brightness 0.1", cam.filterConfig);
        assertEquals(cam.filterConfig, act.filterConfig);

        VerticalSeekBar bar = act.findViewById(R.id.intensity_bar);
        int h = bar.getHeight();
        assertTrue(h > 0);
        // Progress is measured from the bottom: a touch a quarter of the height from the top gives
        // 100 − 25 = 75, and intensity is progress / 100 = 0.75; the top edge gives 100 and the
        // bottom gives 0.
        assertTrue(touch(bar, 5, h / 4f, MotionEvent.ACTION_DOWN));
        assertEquals(75, bar.getProgress());
        assertEquals(0.75f, cam.filterIntensity, 1e-6);
        touch(bar, 5, 0, MotionEvent.ACTION_MOVE);
        assertEquals(100, bar.getProgress());
        touch(bar, 5, h, MotionEvent.ACTION_UP);
        assertEquals(0, bar.getProgress());
        bar.setEnabled(false);
        // Once disabled, the bar refuses the touch and keeps progress 0.
        assertFalse(touch(bar, 5, h / 2f, MotionEvent.ACTION_DOWN));
        assertEquals(0, bar.getProgress());

        View panel = act.findViewById(R.id.filter_panel);
        // Each tap of btn_filters flips the panel between GONE and VISIBLE, starting from visible.
        v(R.id.btn_filters);
        assertEquals(View.GONE, panel.getVisibility());
        v(R.id.btn_filters);
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    @Test
    public void controls() {
        View flash = act.findViewById(R.id.btn_flash);
        // Switching to the front camera hides the flash button with INVISIBLE; switching back
        // shows it again.
        v(R.id.btn_switch);
        assertTrue(cam.frontCamera);
        assertEquals(View.INVISIBLE, flash.getVisibility());
        v(R.id.btn_switch);
        assertEquals(View.VISIBLE, flash.getVisibility());

        // Flash taps alternate between torch and off, starting with torch; the icon shows the
        // opposite action, so it is ic_flash_off while the torch is on.
        ImageView f = (ImageView) v(R.id.btn_flash);
        assertEquals("torch", cam.flashMode);
        assertEquals(R.drawable.ic_flash_off, shadowOf(f.getDrawable()).getCreatedFromResId());
        v(R.id.btn_flash);
        assertEquals("off", cam.flashMode);
        assertEquals(R.drawable.ic_flash_on, shadowOf(f.getDrawable()).getCreatedFromResId());
        v(R.id.btn_flash);
        assertEquals("torch", cam.flashMode);

        assertTrue(cam.getWidth() > 0);
        // Focus coordinates are normalized to the view, so a tap at the centre gives 0.5, 0.5.
        touch(cam, cam.getWidth() / 2f, cam.getHeight() / 2f, MotionEvent.ACTION_DOWN);
        assertEquals(0.5f, cam.focusX, 1e-3);
        assertEquals(0.5f, cam.focusY, 1e-3);
        assertNull(cam.a().focusMode);
        // An autofocus result of false moves focusMode from unset to "continuous-video".
        new CameraFocusCallback(new CameraTapFocusListener(act), 0, 0).onAutoFocus(false, null);
        assertEquals("continuous-video", cam.a().focusMode);

        ImageView pre = act.findViewById(R.id.preview_image);
        // btn_focus toggles the preview image between VISIBLE with a bitmap and INVISIBLE.
        v(R.id.btn_focus);
        assertEquals(View.VISIBLE, pre.getVisibility());
        assertNotNull(((BitmapDrawable) pre.getDrawable()).getBitmap());
        v(R.id.btn_focus);
        assertEquals(View.INVISIBLE, pre.getVisibility());

        // btn_background and btn_fit each toggle one setting of the camera view on and off.
        v(R.id.btn_background);
        assertNotNull(cam.background);
        v(R.id.btn_background);
        assertNull(cam.background);

        v(R.id.btn_fit);
        assertTrue(cam.fitFullView);
        v(R.id.btn_fit);
        assertFalse(cam.fitFullView);
        // btn_camera opens the preview once more, as counted by previewOpens.
        v(R.id.btn_camera);
        assertEquals(1, cam.previewOpens);

        // The index changes at once, but the native filter is set only after the posted loader
        // runs, hence the idle.
        v(R.id.btn_custom);
        assertEquals(1, act.customFilterIndex);
        idleMainLooper();
        assertNotEquals(0, cam.getRecorder().nativeFilter);

        v(R.id.btn_close);
        assertTrue(act.isFinishing());
    }

    @Test
    public void recording() {
        v(R.id.btn_record);
        // mStarted is a private Chronometer field, so reflection is the only way to read it.
        assertTrue(ReflectionHelpers.<Boolean>getField(act.chronometer, "mStarted"));
        assertTrue(cam.recording);
        v(R.id.btn_record);
        assertFalse(ReflectionHelpers.<Boolean>getField(act.chronometer, "mStarted"));
        assertFalse(cam.recording);
        // A finished take leaves one Video_Fx_<digits>.mp4 in the folder and opens
        // MyCreationActivity; once the looper runs, a toast shows the full path.
        String[] out = dir.list();
        assertTrue(out[0].matches("Video_Fx_\\d+\\.mp4"));
        assertEquals(MyCreationActivity.class.getName(),
                shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        idleMainLooper();
        assertEquals("Recorded as: " + dir + "/" + out[0], ShadowToast.getTextOfLatestToast());

        v(R.id.btn_record);
        // Pausing mid-take ends the take, and the next tap starts a new one.
        ctl.pause();
        assertFalse(cam.recording);
        v(R.id.btn_record);
        assertTrue(cam.recording);
        // With read permission withdrawn, the stopping tap still ends the take.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        v(R.id.btn_record);
        assertFalse(cam.recording);
    }

    @Test
    public void interstitialAfterTake() {
        // Set before a new activity is built so the interstitial loaded in onCreate reports
        // loaded; one start-stop pair then shows it exactly once.
        InterstitialAd.served = true;
        act = Robolectric.setupActivity(CameraActivity.class);
        idleMainLooper();
        v(R.id.btn_record);
        v(R.id.btn_record);
        assertEquals(1, ReflectionHelpers.<InterstitialAd>getField(act, "interstitialAd").shows);
    }

    @Test
    public void picture() {
        v(R.id.btn_capture);
        idleMainLooper();
        // A capture writes one Picture_<digits>.jpg and reports success in a toast.
        assertTrue(dir.list()[0].matches("Picture_\\d+\\.jpg"));
        assertEquals("Take picture success!", ShadowToast.getTextOfLatestToast());
    }
}
