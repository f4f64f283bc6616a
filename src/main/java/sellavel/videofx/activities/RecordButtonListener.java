/*
 * Toggles recording on each click of the record button. A starting click resets and starts the
 * activity's chronometer, swaps the button image, calls the camera view's a with 1, 0, 0, 0.3,
 * builds a timestamped .mp4 path and passes it with a RecordStartListener to a. A stopping click
 * shows that path, stops the chronometer, calls a with four zeros, passes a stop listener to a,
 * opens MyCreationActivity and calls onRecordingFinished. The flag and path live on this object,
 * so start and stop clicks must reach the same instance.
 */
package sellavel.videofx.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import sellavel.videofx.R;

final class RecordButtonListener implements View.OnClickListener {

    final CameraActivity act;

    boolean recording;
    /**
     * Set on each starting click and read by the next stopping click and by RecordStartListener.
     */
    String recordedPath;

    RecordButtonListener(CameraActivity activity)
    {
        act = activity;
        recording = false;
    }

    public void onClick(View view) {
        ImageView recordBtnContainer = (ImageView) view;
        // Flipped before branching, so true here means this click starts a take.
        this.recording = (!this.recording);
        if (this.recording) {

            // Resetting the base to now makes the chronometer count from zero for each take.
            act.chronometer.setBase(SystemClock.elapsedRealtime());

            act.chronometer.start();
            recordBtnContainer.setImageResource(R.drawable.squarecamera__camera_snap_selected);
            Log.i("wysaid", "Start recording...");

            act.cameraView.a(1.0F, 0.0F, 0.0F, 0.3F);
            // The current time in milliseconds gives each take a distinct name unless two start in
            // the same millisecond.
            recordedPath = org.wysaid.c.b.a() + "/Video_Fx_" + System.currentTimeMillis() + ".mp4";

            act.cameraView.a(recordedPath, new RecordStartListener(this));

            return;
        }
        // Uses the path kept from the starting click, so it names the take being ended.
        CameraActivity.showMessage(act, "Recorded as: " + recordedPath);

        act.chronometer.stop();
        recordBtnContainer.setImageResource(R.drawable.squarecamera__camera_snap_unselected);
        Log.i("wysaid", "End recording...");

        // The take is always stopped. On API 23 and later, storage read permission is also
        // requested with code 6 when it is not held.
        if (Build.VERSION.SDK_INT >= 23) {

            if (act.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                act.cameraView.a(0.0F, 0.0F, 0.0F, 0.0F);
                act.cameraView.a(new RecordStopPermittedListener(this));
            }else if (act.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                act.cameraView.a(0.0F, 0.0F, 0.0F, 0.0F);
                act.cameraView.a(new RecordStopLegacyListener(this));
                act.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 6);
            }

        } else {
            act.cameraView.a(0.0F, 0.0F, 0.0F, 0.0F);
            act.cameraView.a(new RecordStopLegacyListener(this));
        }

        // Started in this same click handler right after the listener is passed, not from any
        // callback.
        act.startActivity(new Intent(act, MyCreationActivity.class));
        act.onRecordingFinished();
    }
}
