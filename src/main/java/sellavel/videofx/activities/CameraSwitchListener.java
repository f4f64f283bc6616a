/*
 * On a click, calls b on the camera view, then shows the flash button when getCameraCondition is
 * true and hides it otherwise.
 */
package sellavel.videofx.activities;

import android.view.View;

final class CameraSwitchListener implements View.OnClickListener {

    final CameraActivity act;

    CameraSwitchListener(CameraActivity activity){
        act = activity;
    }

    public void onClick(View view) {
        act.cameraView.b();
        if (act.cameraView.getCameraCondition())
        {
            act.flashButton.setVisibility(View.VISIBLE);
            return;
        }
        // INVISIBLE keeps the button's space in the layout.
        act.flashButton.setVisibility(View.INVISIBLE);
    }
}
