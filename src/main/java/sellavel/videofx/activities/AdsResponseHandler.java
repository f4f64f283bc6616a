/*
 * Parses the ads reply into shared AppConfig fields. The top-level status string becomes
 * adsEnabledFlag, and each entry of the data array sets the ad link, the ad name and the banner
 * URL.
 */
package sellavel.videofx.activities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sellavel.videofx.store.ApiResponseListener;
import sellavel.videofx.store.AppConfig;

class AdsResponseHandler implements ApiResponseListener {
    final AdsFetchTask fetchTask;

    AdsResponseHandler(AdsFetchTask adsFetchAsync) {
        fetchTask = adsFetchAsync;
    }

    @Override
    public void onResponse(int code, String response) {
        System.out.println("Response-"+response);
        System.out.println("Code-"+code);

        try {
            JSONObject jObj = new JSONObject(response);

            JSONArray jsonArray = jObj.getJSONArray("data");

            // This is read only after the data array is found, so a reply without data throws
            // first and leaves adsEnabledFlag unchanged.
            AppConfig.adsEnabledFlag = jObj.getString("status");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                String link = obj.getString("ads_link");
                // The banner field holds a file name, which is appended to a fixed image path
                // prefix.
                String photo_url = "http://cdn-host.example/diversity/images/banner/" + obj.getString("banner");
                String name = obj.getString("ads_name");

                System.out.println("ads_link -" + link);
                System.out.println("banner -" + photo_url);
                System.out.println("ads_name -" + name);
                // These three fields are overwritten on every pass, so only the last entry of data
                // is kept, and an empty array leaves earlier values in place. A missing key throws
                // and stops the loop, and the values from entries already read stay set.
                AppConfig.adBannerUrl = photo_url;
                AppConfig.adsLink = link;
                AppConfig.adsName = name;

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int code, String response) {

    }
}
