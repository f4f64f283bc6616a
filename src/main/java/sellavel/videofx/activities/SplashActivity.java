/*
 * Launch screen. It blanks AppConfig's ad fields and starts AdsFetchTask on a new thread, blinks
 * the banner, and posts SplashProceedTask to run after 3000 ms. It also hands cgeListener, built
 * with this activity, to CGENativeLibrary as its image-loading callback.
 */
package sellavel.videofx.activities;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import sellavel.videofx.R;
import sellavel.videofx.store.AppConfig;

import org.wysaid.nativePort.CGENativeLibrary;

public class SplashActivity extends AppCompatActivity {
    private ImageView splashBanner;
    private Handler pdCanceller;

    public CGENativeLibrary.LoadImageCallback cgeListener = new SplashNativeListener(this);

    /**
     * Static, so it needs no instance. The three fields are blanked before the fetch thread
     * starts, so until new values are set, MainActivity's showLoadingDialog and showAdDialog find
     * an empty adBannerUrl and show nothing.
     */
    public static void resetAppData(){
        AppConfig.adsLink = "";
        AppConfig.adBannerUrl = "";
        AppConfig.adsName = "";

        Thread thread = new Thread(new AdsFetchTask());
        thread.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        resetAppData();

        splashBanner = (ImageView) findViewById(R.id.splash_banner);
        Animation startAnimation = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.blink);
        splashBanner.startAnimation(startAnimation);



        // Kept in a field so that onDestroy can remove the pending task from this same handler.
        pdCanceller = new Handler();
        pdCanceller.postDelayed(new SplashProceedTask(this), 3000);


        CGENativeLibrary.setLoadImageCallback(cgeListener, null);

    }

    /**
     * Drops SplashProceedTask if it has not run yet, so a splash left early opens no main screen.
     */
    @Override
    protected void onDestroy() {
        pdCanceller.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
