/*
 * Click handler that returns from the creations screen to MainActivity.
 */
package sellavel.videofx.activities;

import android.content.Intent;
import android.view.View;

class MyCreationHomeListener implements View.OnClickListener {
    final MyCreationActivity myCreationActivity;

    MyCreationHomeListener(MyCreationActivity activity) {
        myCreationActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(myCreationActivity, MainActivity.class);
        // NEW_TASK with CLEAR_TASK empties the current task first, so MainActivity becomes its
        // only activity and back leaves the app instead of returning here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        myCreationActivity.startActivity(intent);
        myCreationActivity.finish();
    }
}
