/*
 * Click handler whose only effect is to call d() on the activity's cameraView.
 */
package sellavel.videofx.activities;

import android.view.View;

class CameraButtonListener implements View.OnClickListener {
    final CameraActivity cameraActivity;

    CameraButtonListener(CameraActivity activity) {
        cameraActivity = activity;
    }

    @Override
    public void onClick(View view) {
        cameraActivity.cameraView.d();
    }
}
