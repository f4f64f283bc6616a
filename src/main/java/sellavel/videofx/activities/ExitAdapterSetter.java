/*
 * Holds the exit activity and an AppStoreAdapter so that setting the adapter on appGrid can be run
 * later as a Runnable.
 */
package sellavel.videofx.activities;

import sellavel.videofx.adapters.AppStoreAdapter;

class ExitAdapterSetter implements Runnable {
    final ExitActivity exitActivity;
    final AppStoreAdapter appAdapter;

    ExitAdapterSetter(ExitActivity activity, AppStoreAdapter adapter) {
        exitActivity = activity;
        appAdapter = adapter;
    }

    @Override
    public void run() {
        exitActivity.appGrid.setAdapter(appAdapter);
    }
}
