/*
 * Finishes the camera activity when its view is clicked.
 */
package sellavel.videofx.activities;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

    final CameraActivity act;

    CloseClickListener(CameraActivity activity){
        act = activity;
    }

    public void onClick(View view) {
        act.finish();
    }

}
