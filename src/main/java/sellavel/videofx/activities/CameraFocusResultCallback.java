/*
 * Receives a bitmap from the camera view, shows it in the activity's previewImage and reports
 * through a() whether that display step is under way.
 */
package sellavel.videofx.activities;

import android.graphics.Bitmap;
import android.view.View;

class CameraFocusResultCallback implements org.wysaid.view.r {
    final CameraFocusToggleListener focusListener;
    public boolean busy;

    CameraFocusResultCallback(CameraFocusToggleListener focusToggleListener) {
        focusListener = focusToggleListener;
        busy = false;
    }

    @Override
    public void a(Bitmap bmp) {
        // busy is true only between these two writes, so a() returns true only if it is read while
        // this method is still running.
        busy = true;
        focusListener.cameraActivity.previewImage.setImageBitmap(bmp);
        focusListener.cameraActivity.previewImage.setVisibility(View.VISIBLE);
        busy = false;
    }

    @Override
    public boolean a() {
        return busy;
    }
}
