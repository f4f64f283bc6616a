package sellavel.videofx.activities;

import android.content.DialogInterface;

class MainExitDialogListener implements DialogInterface.OnClickListener {
    final MainActivity mainActivity;

    MainExitDialogListener(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button asks for the permissions again. The negative button and any
        // other button do nothing.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:

                mainActivity.checkPermissions();

                break;
            case DialogInterface.BUTTON_NEGATIVE:
                //No button clicked
                break;
        }
    }
}
