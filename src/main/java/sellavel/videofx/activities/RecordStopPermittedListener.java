/*
 * Passed when storage read permission is held on API 23 and later; its a only logs the end of
 * recording.
 */
package sellavel.videofx.activities;

import android.util.Log;

final class RecordStopPermittedListener implements org.wysaid.view.v{

    final RecordButtonListener parent;

    RecordStopPermittedListener(RecordButtonListener recordButtonListener){
        parent = recordButtonListener;
    }

    public void a() {
        Log.i("wysaid", "End recording OK");
    }
}
