package sellavel.videofx.activities;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

    final CameraActivity act;

    CloseClickListener(CameraActivity paramActivity){
        act = paramActivity;
    }

    /**
     * Closes the camera screen by finishing its activity. Nothing is saved first.
     */
    public void onClick(View paramView) {
        act.finish();
    }

}
