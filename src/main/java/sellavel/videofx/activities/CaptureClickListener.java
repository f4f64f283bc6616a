/*
 * Shows a message, then calls a on the camera view with a PictureCaptureListener, the activity's
 * current filter config, 1.0 and true.
 */
package sellavel.videofx.activities;

import android.view.View;

final class CaptureClickListener implements View.OnClickListener {

    final CameraActivity act;

    CaptureClickListener(CameraActivity activity){
        act = activity;
    }

    public void onClick(View view) {
        CameraActivity.showMessage(act, "Taking Picture...");
        act.cameraView.a(new PictureCaptureListener(this), null, act.filterConfig, 1.0F, true);
    }
}
