/*
 * Receives the captured bitmap: a non-null one is passed to org.wysaid.c.b.a, recycled and
 * reported as success; null is reported as failure.
 */
package sellavel.videofx.activities;

import android.graphics.Bitmap;

final class PictureCaptureListener implements org.wysaid.view.q {


    final CaptureClickListener listener;

    PictureCaptureListener(CaptureClickListener captureClickListener){
        listener = captureClickListener;
    }

    public void a(Bitmap bitmap) {
        if (bitmap != null) {
            org.wysaid.c.b.a(bitmap);
            // Recycled only after a returns, since a recycled bitmap's pixels can no longer be
            // used.
            bitmap.recycle();
            CameraActivity.showMessage(listener.act, "Take picture success!");
            return;
        }
        CameraActivity.showMessage(listener.act, "Take picture failed!");
    }
}
