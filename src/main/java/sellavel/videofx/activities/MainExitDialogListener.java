package sellavel.videofx.activities;

import android.content.DialogInterface;

class MainExitDialogListener implements DialogInterface.OnClickListener {
    final MainActivity mainActivity;

    MainExitDialogListener(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button exits the app. The negative button and any other button leave
        // the app running.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:

                mainActivity.exitApp();

                break;
            case DialogInterface.BUTTON_NEGATIVE:
                //No button clicked
                break;
        }
    }
}
