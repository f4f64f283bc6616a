/*
 * Parses the main screen's reply. Two top-level links go into AppConfig.moreAppsUrl and
 * AppConfig.privacyLink, each data entry is appended to the parallel splash lists, and
 * MainActivity then builds its grid.
 */
package sellavel.videofx.activities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sellavel.videofx.store.ApiResponseListener;
import sellavel.videofx.store.AppConfig;

class MainAppsResponseHandler implements ApiResponseListener {
    final MainAppsFetchTask fetchTask;

    MainAppsResponseHandler(MainAppsFetchTask mainAppsFetchTask) {
        fetchTask = mainAppsFetchTask;
    }

    @Override
    public void onResponse(int code, String response) {
        System.out.println("Response-"+response);
        System.out.println("Code-"+code);

        try {
            JSONObject jObj = new JSONObject(response);

            AppConfig.moreAppsUrl = (String) jObj.get("ac_link");
            // privacyLink is the page that WebActivity loads. Both links are read before data, so
            // a missing link key throws and skips the whole list.
            AppConfig.privacyLink = (String) jObj.get("privacy_link");

            JSONArray jsonArray = jObj.getJSONArray("data");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);

                String name = obj.getString("application_name");
                String link = obj.getString("application_link");
                String icon_link = obj.getString("icon_link");

                System.out.println("photo_url -" + name);
                System.out.println("photo_url -" + link);
                System.out.println("photo_url -" + icon_link);
                System.out.println("privacy -" + AppConfig.privacyLink);
                // The three lists are appended together so that one index gives the same app in
                // all of them, which MainItemClickListener relies on. Nothing clears them, so
                // repeated replies add duplicates.
                AppConfig.splashIcons.add(icon_link);
                AppConfig.splashNames.add(name);
                AppConfig.splashLinks.add(link);
            }

            // This step is skipped whenever a JSONException is thrown above.
            fetchTask.mainActivity.setupMoreAppsGrid();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int code, String response) {

    }
}
