/*
 * Holds MainActivity and a SplashAdapter so that setting the adapter on moreAppsGrid can be run
 * later as a Runnable.
 */
package sellavel.videofx.activities;

import sellavel.videofx.adapters.SplashAdapter;

class MainAdapterSetter implements Runnable {
    final MainActivity mainActivity;
    final SplashAdapter appAdapter;

    MainAdapterSetter(MainActivity activity, SplashAdapter adapter) {
        mainActivity = activity;
        appAdapter = adapter;
    }

    @Override
    public void run() {
        mainActivity.moreAppsGrid.setAdapter(appAdapter);
    }
}
