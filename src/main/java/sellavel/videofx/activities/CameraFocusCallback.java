package sellavel.videofx.activities;

import android.hardware.Camera;
import android.util.Log;

/**
 * Reports the result of a tap-to-focus, with the tapped position kept for the log lines.
 */
final class CameraFocusCallback implements Camera.AutoFocusCallback {

    final CameraTapFocusListener act;
    final float focusX;
    final float focusY;

    CameraFocusCallback(CameraTapFocusListener paramActivity, float x, float y){
        act = paramActivity;
        focusX = x;
        focusY = y;
    }

    public void onAutoFocus(boolean focused, Camera camera) {
        // A success is only logged. Only a failure passes the "continuous-video" mode string on
        // through the view.
        if (focused) {
            Log.e("wysaid", String.format("Focus OK, pos: %g, %g", new Object[] { Float.valueOf(focusX), Float.valueOf(focusY) }));
            return;
        }
        Log.e("wysaid", String.format("Focus failed, pos: %g, %g", new Object[] { Float.valueOf(focusX), Float.valueOf(focusY) }));
        act.cameraActivity.cameraView.a().a("continuous-video");
    }
}
