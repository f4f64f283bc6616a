/*
 * Opens the link at the clicked position of AppConfig.splashLinks with a view intent, and falls
 * back to a long toast when no app can handle it.
 */
package sellavel.videofx.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import sellavel.videofx.store.AppConfig;

class MainItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity mainActivity;

    MainItemClickListener(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is an index into splashLinks, so moreAppsGrid must show apps in the order
        // MainAppsResponseHandler added them.
        Uri uri = Uri.parse((String) AppConfig.splashLinks.get(position));
        Intent GooglePlayIntent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            mainActivity.startActivity(GooglePlayIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mainActivity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
