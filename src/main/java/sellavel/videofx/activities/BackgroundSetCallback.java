/*
 * Callback that CameraBackgroundToggleListener passes along with the background bitmap when its
 * toggle turns on. Its a() only writes an info log line.
 */
package sellavel.videofx.activities;

import android.util.Log;

class BackgroundSetCallback implements org.wysaid.view.p {
    final CameraBackgroundToggleListener backgroundListener;

    BackgroundSetCallback(CameraBackgroundToggleListener backgroundToggleListener) {
        backgroundListener = backgroundToggleListener;
    }

    @Override
    public void a() {
        Log.i("wysaid", "Set Background Image OK!");
    }
}
