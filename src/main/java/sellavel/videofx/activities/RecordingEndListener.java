/*
 * Implements v with an a that only logs "End recording OK".
 */
package sellavel.videofx.activities;

import android.util.Log;

final class RecordingEndListener implements org.wysaid.view.v {

    final CameraActivity act;

    RecordingEndListener(CameraActivity activity) {
        act = activity;
    }

    @Override
    public void a() {
        Log.i("wysaid", "End recording OK");
    }
}
