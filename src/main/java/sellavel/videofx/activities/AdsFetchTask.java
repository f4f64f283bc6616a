/*
 * Builds the ads endpoint from AppConfig.appId, for example ads/42 for an id of 42, and sends it
 * through ApiClient with an AdsResponseHandler to receive the reply.
 */
package sellavel.videofx.activities;

import sellavel.videofx.utils.ApiClient;
import sellavel.videofx.store.AppConfig;

final class AdsFetchTask implements Runnable {

    @Override
    public void run() {
        String tag_string_req = "";

        String endPoint = "ads/" + AppConfig.appId;

        ApiClient.request(tag_string_req, endPoint, false, new AdsResponseHandler(this));
    }
}
