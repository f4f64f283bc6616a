/*
 * Requests the exit-screen app list from the app_link/colouring_exit endpoint for AppConfig.appId.
 * ExitAppsResponseHandler then fills the shared lists and builds the grid through this task's
 * exitActivity.
 */
package sellavel.videofx.activities;

import sellavel.videofx.utils.ApiClient;
import sellavel.videofx.store.AppConfig;

class ExitAppsFetchTask implements Runnable {
    final ExitActivity exitActivity;

    ExitAppsFetchTask(ExitActivity activity) {
        exitActivity = activity;
    }

    @Override
    public void run() {
        String tag_string_req = "";

        String endPoint = "app_link/colouring_exit/" + AppConfig.appId;

        ApiClient.request(tag_string_req, endPoint, false, new ExitAppsResponseHandler(this));
    }
}
