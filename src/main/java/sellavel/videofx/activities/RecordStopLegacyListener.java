package sellavel.videofx.activities;

import android.util.Log;

final class RecordStopLegacyListener implements org.wysaid.view.v {


    final RecordButtonListener parent;

    RecordStopLegacyListener(RecordButtonListener recordButtonListener){
        parent = recordButtonListener;
    }
    /**
     * Stop callback for pre-API-23 devices and for stops without storage read permission. Like the
     * permitted one, it only logs.
     */
    public void a() {
        Log.i("wysaid", "End recording OK");
    }
}
