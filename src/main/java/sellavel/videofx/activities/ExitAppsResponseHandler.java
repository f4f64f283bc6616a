/*
 * Parses the exit app list into three parallel AppConfig lists, exitNames, exitLinks and
 * exitIcons, and then asks the ExitActivity to build its grid.
 */
package sellavel.videofx.activities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sellavel.videofx.store.ApiResponseListener;
import sellavel.videofx.store.AppConfig;

class ExitAppsResponseHandler implements ApiResponseListener {
    final ExitAppsFetchTask fetchTask;

    ExitAppsResponseHandler(ExitAppsFetchTask exitAppsFetchTask) {
        fetchTask = exitAppsFetchTask;
    }

    @Override
    public void onResponse(int code, String response) {
        System.out.println("Response-"+response);
        System.out.println("Code-"+code);

        try {
            JSONObject jObj = new JSONObject(response);

            JSONArray jsonArray = jObj.getJSONArray("data");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                String name = obj.getString("application_name");
                String link = obj.getString("application_link");
                String icon_link = obj.getString("icon_link");

                System.out.println("photo_url -" + name);
                System.out.println("photo_url -" + link);
                System.out.println("photo_url -" + icon_link);
                // The three lists are appended together, so index i names, links and shows the
                // same app, and ExitItemClickListener depends on that. Nothing clears them here,
                // so a second reply adds its entries after the first.
                AppConfig.exitIcons.add(icon_link);
                AppConfig.exitNames.add(name);
                AppConfig.exitLinks.add(link);
            }

            // This is reached only when parsing succeeds. A missing key throws, which leaves the
            // entries already added in the lists but builds no grid.
            fetchTask.exitActivity.setupExitGrid();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int code, String response) {

    }
}
