/*
 * Touch handler that turns a finger-down position into fractions of the camera view's size. It
 * passes them to the view's a together with a CameraFocusCallback that holds the same values.
 */
package sellavel.videofx.activities;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class CameraTapFocusListener implements View.OnTouchListener {
    final CameraActivity cameraActivity;

    CameraTapFocusListener(CameraActivity activity) {
        cameraActivity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                Log.i("wysaid", String.format("Tap to focus: %g, %g", event.getX(), event.getY()));

                // Focus point relative to the view size
                float focusX = event.getX() / cameraActivity.cameraView.getWidth();
                // For a tap at x 540 on a view 1080 wide, focusX is 0.5.
                float focusY = event.getY() / cameraActivity.cameraView.getHeight();

                cameraActivity.cameraView.a(focusX, focusY, new CameraFocusCallback(this, focusX, focusY));
                break;
            }
            case MotionEvent.ACTION_UP: {
                break;
            }
        }

        // It returns true for every event, so the view keeps receiving the rest of each gesture
        // even though only ACTION_DOWN does any work.
        return true;
    }
}
