/*
 * Maps seek bar progress to the camera view's filter intensity; the start and stop tracking
 * callbacks do nothing.
 */
package sellavel.videofx.activities;

import android.widget.SeekBar;

final class FilterSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final CameraActivity act;

    FilterSeekBarListener(CameraActivity activity){
        act = activity;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Divides by 100, so progress 50 gives 0.5; with a maximum of 100 the range is 0 to 1.
        act.cameraView.setFilterIntensity(progress / 100.0F);
    }

    public void onStartTrackingTouch(SeekBar seekBar)
    {}

    public void onStopTrackingTouch(SeekBar seekBar)
    {}
}
