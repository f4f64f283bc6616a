/*
 * Loads the saved videos for MyCreationActivity in the three AsyncTask steps. onPreExecute shows a
 * spinner and clears creations, doInBackground replaces creations with the media files under the
 * app's folder, and onPostExecute dismisses the spinner and either shows the empty text or fills
 * creationGrid.
 */
package sellavel.videofx.activities;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;

import java.io.File;

import sellavel.videofx.adapters.CreationAdapter;
import sellavel.videofx.store.AppConfig;

class VideoLoadTask extends AsyncTask<String, String, String> {
    final MyCreationActivity myCreationActivity;
    private ProgressDialog progressDialog;

    VideoLoadTask(MyCreationActivity activity) {
        super();
        myCreationActivity = activity;
    }

    protected String loadVideos(String... params) {
        // Runs on the background thread and replaces creations. The grid is touched only after
        // this returns.
        myCreationActivity.creations = AppConfig.listMediaFiles(new File(AppConfig.storageRoot + "/" + AppConfig.appName + "/"), "video");
        try {
            // This delays the result by half a second, which keeps the spinner on screen that much
            // longer before onPostExecute runs.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return null;
    }

    protected void showVideos(String unused) {
        super.onPostExecute(unused);

        progressDialog.dismiss();
        // With no files the grid is hidden and no adapter is set, but the click listener below is
        // still attached.
        if (myCreationActivity.creations.size() == 0) {
            myCreationActivity.emptyText.setVisibility(View.VISIBLE);
            myCreationActivity.creationGrid.setVisibility(View.INVISIBLE);
        } else {
            myCreationActivity.emptyText.setVisibility(View.GONE);
            myCreationActivity.creationAdapter = new CreationAdapter(myCreationActivity, myCreationActivity.creations);
            myCreationActivity.creationGrid.setAdapter(myCreationActivity.creationAdapter);

        }

        myCreationActivity.creationGrid.setOnItemClickListener(new VideoItemClickListener(this));

    }

    @Override
    protected String doInBackground(String... params) {
        return loadVideos(params);
    }

    @Override
    protected void onPostExecute(String s) {
        showVideos(s);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(myCreationActivity);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // This runs on the UI thread before doInBackground, so the old list is emptied before the
        // background step replaces it.
        myCreationActivity.creations.clear();
        progressDialog.show();

    }
}
