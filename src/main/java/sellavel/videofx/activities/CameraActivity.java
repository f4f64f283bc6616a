/*
 * Builds a fullscreen camera screen in which every control gets its own listener object, each
 * constructed with this activity. Those listeners reach back into the package-visible fields
 * (cameraView, filterConfig, customFilterIndex, chronometer, filterPanel) as shared state.
 * onCreate must run first: it binds the views, fills the filter strip with five EffectInfo rules
 * in strip order, and starts the first interstitial load. The recording flag lives in
 * recordButtonListener rather than here, so onPause reads and clears it there. onRecordingFinished
 * only shows an ad that has already finished loading.
 */
package sellavel.videofx.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.GridView;
import android.widget.ImageView;

import sellavel.videofx.R;
import sellavel.videofx.adapters.EffectAdapter;
import sellavel.videofx.model.EffectInfo;
import sellavel.videofx.store.AppConfig;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.wysaid.view.CameraRecordView;

import java.util.ArrayList;

/**
 * Camera screen: records videos and takes pictures through the live filter picked in the strip.
 * Each control has its own listener; the custom-filter control is handled here.
 */
public class CameraActivity extends Activity implements View.OnClickListener {

    /**
     * Set from getApplicationContext() in onCreate, so it holds the application rather than this
     * screen; it stays null until the first onCreate and is shared by every instance.
     */
    static Context appContext;

    CameraRecordView cameraView;
    ImageView flashButton;
    ImageView previewImage;
    Chronometer chronometer;
    View filterPanel;
    EffectAdapter effectAdapter;
    ArrayList effectList = new ArrayList();
    /**
     * Starts empty and, after a strip pick, matches the camera view's filterConfig.
     */
    String filterConfig = "";
    /**
     * Starts at 0 and only grows, since onClick increments it before loading, so the first tap
     * asks for index 1.
     */
    int customFilterIndex;

    private RecordButtonListener recordButtonListener;
    private InterstitialAd interstitialAd;

    /**
     * Can be called from any thread because CameraImageLoader is run on the UI thread; the cast
     * means the activity passed must be a CameraActivity, or a ClassCastException is thrown.
     */
    static void showMessage(Activity activity, String message) {
        activity.runOnUiThread(new CameraImageLoader((CameraActivity) activity, message));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_camera);
        appContext = getApplicationContext();
        // Recordings and pictures go to the folder that My Creation lists.
        org.wysaid.c.b.folder = AppConfig.storageRoot + "/" + AppConfig.appName;

        // Each lookup relies on R.layout.activity_camera holding that id; a missing view would
        // make the setter call after it throw NullPointerException.
        cameraView = (CameraRecordView) findViewById(R.id.camera_view);
        cameraView.a(new CreateViewListener(this));
        cameraView.setOnTouchListener(new CameraTapFocusListener(this));
        flashButton = (ImageView) findViewById(R.id.btn_flash);
        flashButton.setOnClickListener(new FlashClickListener(this));
        previewImage = (ImageView) findViewById(R.id.preview_image);
        chronometer = (Chronometer) findViewById(R.id.chronometer);
        filterPanel = findViewById(R.id.filter_panel);

        // Strip entries in display order; index 0 has an empty rule string and the others chain
        // "@adjust" steps, e.g. index 2 sets saturation 0.4 and brightness 0.1.
        effectList.add(new EffectInfo(R.drawable.effect_0, ""));
        effectList.add(new EffectInfo(R.drawable.effect_1, "@adjust saturation 0"));
        effectList.add(new EffectInfo(R.drawable.effect_2, "@adjust saturation 0.4 @adjust brightness 0.1"));
        effectList.add(new EffectInfo(R.drawable.effect_3, "@adjust brightness 0.3"));
        effectList.add(new EffectInfo(R.drawable.effect_4, "@adjust contrast 1.5"));
        // The adapter receives this same list object, so it sees exactly these five entries.
        effectAdapter = new EffectAdapter(this, effectList);
        GridView filterList = (GridView) findViewById(R.id.filter_list);
        filterList.setAdapter(effectAdapter);
        filterList.setOnItemClickListener(new FilterItemClickListener(this));
        // The bar drives filter intensity; in CameraActivityTest a touch a quarter of its height
        // from the top gives progress 75 and intensity 0.75.
        VerticalSeekBar intensityBar = (VerticalSeekBar) findViewById(R.id.intensity_bar);
        intensityBar.setOnSeekBarChangeListener(new FilterSeekBarListener(this));

        // Kept in a field, unlike the other listeners, because onPause needs its recording flag.
        recordButtonListener = new RecordButtonListener(this);
        findViewById(R.id.btn_record).setOnClickListener(recordButtonListener);
        findViewById(R.id.btn_capture).setOnClickListener(new CaptureClickListener(this));
        findViewById(R.id.btn_switch).setOnClickListener(new CameraSwitchListener(this));
        findViewById(R.id.btn_filters).setOnClickListener(new ToggleVisibilityListener(this));
        findViewById(R.id.btn_background).setOnClickListener(new CameraBackgroundToggleListener(this));
        findViewById(R.id.btn_fit).setOnClickListener(new CameraFitViewListener(this));
        findViewById(R.id.btn_focus).setOnClickListener(new CameraFocusToggleListener(this));
        findViewById(R.id.btn_camera).setOnClickListener(new CameraButtonListener(this));
        // This control is handled by the activity itself, through onClick below.
        findViewById(R.id.btn_custom).setOnClickListener(this);
        findViewById(R.id.btn_close).setOnClickListener(new CloseClickListener(this));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdListener(new ActivityAdListener(this));
        // Starts the first load now so an ad can be ready by the time a take ends.
        handleAdEvent();
    }

    /**
     * The custom-filter control: moves on to the next custom filter and has the camera view
     * load it.
     */
    @Override
    public void onClick(View v) {
        // Incremented before posting so the loader sees the new index; from 0 the first tap asks
        // for 1.
        customFilterIndex++;
        // post queues the loader on the view's UI thread, so the new filter is in place only after
        // the main loop runs it; this is why the test idles the looper before checking
        // nativeFilter.
        cameraView.post(new NativeFilterLoader(this));
    }

    /**
     * Loads the next interstitial: at start, and each time ActivityAdListener reports one closed.
     */
    void handleAdEvent() {
        interstitialAd.loadAd(new AdRequest.Builder().a());
    }

    void onRecordingFinished() {
        // If no ad has loaded yet, nothing is shown and nothing is retried; the take simply ends
        // without an ad.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    protected void onPause() {
        // A take still running when the screen goes away is ended, and the next tap starts anew.
        if (recordButtonListener.recording) {
            // The flag is cleared before the camera view is told to end, so the listener's state
            // never claims a take that is already being closed.
            recordButtonListener.recording = false;
            cameraView.a(new RecordingEndListener(this));
        }
        super.onPause();
    }
}
