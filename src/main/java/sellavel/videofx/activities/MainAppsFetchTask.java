/*
 * Requests the main screen's app list from the app_link/colouring_splash endpoint for
 * AppConfig.appId. MainAppsResponseHandler then stores the result in AppConfig and builds
 * moreAppsGrid through this task's mainActivity.
 */
package sellavel.videofx.activities;

import sellavel.videofx.utils.ApiClient;
import sellavel.videofx.store.AppConfig;

class MainAppsFetchTask implements Runnable {
    final MainActivity mainActivity;

    MainAppsFetchTask(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void run() {
        String tag_string_req = "";

        String endPoint = "app_link/colouring_splash/" + AppConfig.appId;

        ApiClient.request(tag_string_req, endPoint, false, new MainAppsResponseHandler(this));
    }
}
