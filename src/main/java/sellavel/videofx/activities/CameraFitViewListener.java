package sellavel.videofx.activities;

import android.view.View;

/**
 * Click handler that switches full-view fitting on the camera view on and off. The view starts
 * without it.
 */
class CameraFitViewListener implements View.OnClickListener {
    final CameraActivity cameraActivity;
    boolean fitFull;

    CameraFitViewListener(CameraActivity activity) {
        cameraActivity = activity;
        fitFull = false;
    }

    @Override
    public void onClick(View view) {
        fitFull = !fitFull;
        cameraActivity.cameraView.setFitFullView(fitFull);
    }
}
