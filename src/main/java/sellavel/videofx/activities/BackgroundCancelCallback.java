/*
 * Callback that CameraBackgroundToggleListener passes along with a null bitmap when its toggle
 * turns off. Its a() only writes an info log line.
 */
package sellavel.videofx.activities;

import android.util.Log;

class BackgroundCancelCallback implements org.wysaid.view.p {
    final CameraBackgroundToggleListener backgroundListener;

    BackgroundCancelCallback(CameraBackgroundToggleListener backgroundToggleListener) {
        backgroundListener = backgroundToggleListener;
    }

    @Override
    public void a() {
        Log.i("wysaid", "Cancel Background Image OK!");
    }
}
