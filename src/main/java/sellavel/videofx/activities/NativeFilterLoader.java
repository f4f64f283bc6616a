/*
 * Creates a custom native filter for the activity's customFilterIndex with 1.0 and passes the
 * returned long to a on the view's recorder.
 */
package sellavel.videofx.activities;

import org.wysaid.nativePort.CGENativeLibrary;

final class NativeFilterLoader implements Runnable
{
    final CameraActivity act;

    NativeFilterLoader(CameraActivity activity){
        act = activity;
    }

    @Override
    public void run() {
        long config = CGENativeLibrary.cgeCreateCustomNativeFilter(act.customFilterIndex, 1.0F);
        act.cameraView.getRecorder().a(config);
    }
}
