/*
 * Click handler that switches a background on and off for the camera view. Each click inverts
 * toggled and hands either the cached bitmap or null to the view's a, each with its own callback.
 */
package sellavel.videofx.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import sellavel.videofx.R;

class CameraBackgroundToggleListener implements View.OnClickListener {
    final CameraActivity cameraActivity;
    Bitmap background;
    boolean toggled;

    CameraBackgroundToggleListener(CameraActivity activity) {
        super();
        cameraActivity = activity;
        toggled = false;
    }

    @Override
    public void onClick(View v) {
        toggled = !toggled;

        if (toggled) {
            // The bitmap is decoded only on the first switch-on and kept in background, so later
            // clicks reuse the same bitmap.
            if (background == null) {
                background = BitmapFactory.decodeResource(cameraActivity.getResources(), R.drawable.bgview);
            }
            cameraActivity.cameraView.a(background, false, new BackgroundSetCallback(this));
        } else {
            cameraActivity.cameraView.a(null, false, new BackgroundCancelCallback(this));
        }
    }
}
