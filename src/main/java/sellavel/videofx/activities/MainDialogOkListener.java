package sellavel.videofx.activities;

import android.app.Dialog;
import android.view.View;

class MainDialogOkListener implements View.OnClickListener {
    final MainActivity mainActivity;
    final Dialog dialog;

    MainDialogOkListener(MainActivity activity, Dialog dialog) {
        mainActivity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Opens the store page through rateApp, then dismisses the dialog that was passed in.
        mainActivity.rateApp();
        dialog.dismiss();
    }
}
