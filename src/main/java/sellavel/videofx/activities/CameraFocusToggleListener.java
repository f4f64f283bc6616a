/*
 * Click handler that alternates between two calls on the camera view. Switching on passes sizes
 * 150 and 150, a rectangle and a CameraFocusResultCallback, and switching off calls e() and hides
 * previewImage.
 */
package sellavel.videofx.activities;

import android.graphics.RectF;
import android.view.View;

class CameraFocusToggleListener implements View.OnClickListener {
    final CameraActivity cameraActivity;
    boolean toggled;

    CameraFocusToggleListener(CameraActivity activity) {
        super();
        cameraActivity = activity;
        toggled = false;
    }

    @Override
    public void onClick(View v) {
        toggled = !toggled;

        if (toggled) {
            // The rectangle spans left 0.3, top 0.35, right 0.7 and bottom 0.65.
            cameraActivity.cameraView.a(150, 150, new RectF(0.3f, 0.35f, 0.4f + 0.3f, 0.3f + 0.35f), new CameraFocusResultCallback(this));
        } else {
            cameraActivity.cameraView.e();
            cameraActivity.previewImage.setVisibility(View.INVISIBLE);
        }
    }
}
