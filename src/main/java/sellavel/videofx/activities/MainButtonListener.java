package sellavel.videofx.activities;

import android.view.View;

/**
 * Click handler whose only effect is to call MainActivity.rateApp.
 */
class MainButtonListener implements View.OnClickListener {
    final MainActivity mainActivity;

    MainButtonListener(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mainActivity.rateApp();
    }
}
