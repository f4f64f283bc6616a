package sellavel.videofx.activities;

import android.view.View;

/**
 * Click handler that sets full-view fitting on the camera view.
 */
class CameraFitViewListener implements View.OnClickListener {
    final CameraActivity cameraActivity;
    boolean fitFull;

    CameraFitViewListener(CameraActivity activity) {
        cameraActivity = activity;
        fitFull = true;
    }

    @Override
    public void onClick(View view) {
        fitFull = !fitFull;
        cameraActivity.cameraView.setFitFullView(true);
    }
}
