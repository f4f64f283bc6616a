/*
 * Click handler that closes the exit screen by finishing ExitActivity, and starts nothing else.
 */
package sellavel.videofx.activities;

import android.view.View;

class ExitCloseListener implements View.OnClickListener {
    final ExitActivity exitActivity;

    ExitCloseListener(ExitActivity activity) {
        exitActivity = activity;
    }

    @Override
    public void onClick(View view) {
        exitActivity.finish();
    }
}
