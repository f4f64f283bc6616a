/*
 * Click handler that starts MainActivity from the application context and then finishes
 * ExitActivity, so pressing back on the main screen does not return here.
 */
package sellavel.videofx.activities;

import android.content.Intent;
import android.view.View;

class ExitHomeListener implements View.OnClickListener {
    final ExitActivity exitActivity;

    ExitHomeListener(ExitActivity activity) {
        exitActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent in = new Intent(exitActivity.getApplicationContext(),
                MainActivity.class);
        exitActivity.startActivity(in);
        exitActivity.finish();
    }
}
