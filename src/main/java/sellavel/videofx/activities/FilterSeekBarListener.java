package sellavel.videofx.activities;

import android.widget.SeekBar;

final class FilterSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final CameraActivity act;

    FilterSeekBarListener(CameraActivity paramActivity){
        act = paramActivity;
    }

    /**
     * Progress divided by 100 gives the intensity, so 50 becomes 0.5. This also fires for changes
     * the user did not make.
     */
    public void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean) {
        act.cameraView.setFilterIntensity(paramInt / 100.0F);
    }

    public void onStartTrackingTouch(SeekBar paramSeekBar)
    {}

    public void onStopTrackingTouch(SeekBar paramSeekBar)
    {}
}
