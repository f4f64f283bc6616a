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
        // Opens MainActivity's dialog, then dismisses the dialog that was passed in.
        mainActivity.showDialog();
        dialog.dismiss();
    }
}
