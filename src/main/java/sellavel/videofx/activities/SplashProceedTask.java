/*
 * Runnable that moves from the splash screen to MainActivity and finishes SplashActivity, so
 * pressing back on the main screen does not show the splash again.
 */
package sellavel.videofx.activities;

import android.content.Intent;

class SplashProceedTask implements Runnable {
    final SplashActivity splashActivity;

    SplashProceedTask(SplashActivity activity) {
        splashActivity = activity;
    }

    @Override
    public void run() {
        Intent i = new Intent(splashActivity, MainActivity.class);
        splashActivity.startActivity(i);
        splashActivity.finish();
    }
}
