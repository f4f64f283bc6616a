/*
 * Reports the result of an autofocus request made at a tapped point, keeping the tap coordinates
 * only for the log messages. On success it just logs; on failure it logs and then makes one call
 * on the camera view.
 */
package sellavel.videofx.activities;

import android.hardware.Camera;
import android.util.Log;

final class CameraFocusCallback implements Camera.AutoFocusCallback {

    final CameraTapFocusListener listener;
    final float focusX;
    final float focusY;

    CameraFocusCallback(CameraTapFocusListener tapFocusListener, float x, float y){
        listener = tapFocusListener;
        focusX = x;
        focusY = y;
    }

    public void onAutoFocus(boolean focused, Camera camera) {
        if (focused) {
            Log.e("wysaid", String.format("Focus OK, pos: %g, %g", focusX, focusY));
            return;
        }
        Log.e("wysaid", String.format("Focus failed, pos: %g, %g", focusX, focusY));
        // Reached only on failure; the activity is reached through the tap listener given to the
        // constructor.
        listener.cameraActivity.cameraView.a().a("continuous-video");
    }
}
