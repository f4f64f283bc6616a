/*
 * Each click passes the current entry of modes to the camera view's a, then advances the index and
 * sets the button icon from the new index.
 */
package sellavel.videofx.activities;

import android.util.Log;
import android.view.View;

import sellavel.videofx.R;

final class FlashClickListener implements View.OnClickListener {

    final CameraActivity act;
    int modeIndex;
    String[] modes;


    FlashClickListener(CameraActivity activity) {
        act = activity;
        modeIndex = 0;
        modes = new String[]{"torch", "off"};
    }

    public void onClick(View view) {

        act.cameraView.a(modes[modeIndex]);
        modeIndex += 1;
        // Wraps the index: with two modes it goes 0, 1, 0, so clicks alternate between "torch" and
        // "off".
        modeIndex %= modes.length;
        if (modeIndex == 0) {
            act.flashButton.setImageResource(R.drawable.ic_flash_on);
        }
        else if (modeIndex == 1) {
            act.flashButton.setImageResource(R.drawable.ic_flash_off);
        }
        Log.e("tester", "onClick: "+modes);
    }
}
