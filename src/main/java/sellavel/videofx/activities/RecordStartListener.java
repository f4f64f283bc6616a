/*
 * Reports whether recording started; on success it also calls org.wysaid.c.a.a with the path the
 * record button stored and the activity's static appContext.
 */
package sellavel.videofx.activities;

final class RecordStartListener implements org.wysaid.view.w{

    final RecordButtonListener parent;

    RecordStartListener(RecordButtonListener recordButtonListener){
        parent = recordButtonListener;
    }

    public void a(boolean started) {
        if (started) {
            CameraActivity.showMessage(parent.act, "Start recording OK");
            org.wysaid.c.a.a(parent.recordedPath, CameraActivity.appContext);
            return;
        }
        CameraActivity.showMessage(parent.act, "Start recording failed");
    }
}
