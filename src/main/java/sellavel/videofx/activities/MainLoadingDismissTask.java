/*
 * Runnable holding MainActivity and a loading ProgressDialog, so the step from the loading dialog
 * to the ad dialog can be queued and run later.
 */
package sellavel.videofx.activities;

import android.app.ProgressDialog;

class MainLoadingDismissTask implements Runnable {
    final MainActivity mainActivity;
    final ProgressDialog loadingDialog;

    MainLoadingDismissTask(MainActivity activity, ProgressDialog progressDialog) {
        mainActivity = activity;
        loadingDialog = progressDialog;
    }

    @Override
    public void run() {
        // Cancels the loading dialog first, then hands over to showAdDialog.
        loadingDialog.cancel();
        mainActivity.showAdDialog();
    }
}
