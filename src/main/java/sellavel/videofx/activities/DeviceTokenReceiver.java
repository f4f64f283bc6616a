/*
 * Broadcast receiver that ignores the intent's contents. Instead it copies the device token from
 * the default shared preferences into AppConfig.deviceToken.
 */
package sellavel.videofx.activities;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import sellavel.videofx.store.AppConfig;

class DeviceTokenReceiver extends BroadcastReceiver {
    final MainActivity mainActivity;

    DeviceTokenReceiver(MainActivity activity) {
        super();
        mainActivity = activity;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onReceive(Context context, Intent intent) {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        boolean sentToken  = sharedPreferences.getBoolean("sentTokenToServer", false);
        // The token is copied only once sentTokenToServer is true; otherwise AppConfig.deviceToken
        // keeps its earlier value. A missing device_token key yields null.
        if (sentToken){
            AppConfig.deviceToken = sharedPreferences.getString("device_token", null);
            Log.d("MainActivity","onReceive() called with: DEVICE_ID[ "+ AppConfig.deviceToken +" ]");
        }
    }
}
