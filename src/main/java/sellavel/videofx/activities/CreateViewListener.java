/*
 * Logs whether view creation succeeded, as info on success and as an error on failure.
 */
package sellavel.videofx.activities;

import android.util.Log;

final class CreateViewListener implements org.wysaid.view.n {

    final CameraActivity act;

    CreateViewListener(CameraActivity activity){
        act = activity;
    }

    public void a(boolean created) {
        if (created) {
            Log.i("wysaid", "view create OK");
            return;
        }
        Log.e("wysaid", "view create failed!");
    }

}
