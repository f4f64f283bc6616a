/*
 * The work runs on the IntentService worker thread, one intent at a time, so the blocking token
 * call never stalls the UI. Success and failure both end in the same broadcast, so the receiver
 * always hears back and must read "sentTokenToServer" to tell them apart.
 */
package sellavel.videofx.gcm_notification;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.gms.iid.InstanceID;

/**
 * Gets this install's GCM registration token and stores it under "device_token", marking
 * "sentTokenToServer", then tells MainActivity's receiver with the "registrationComplete" broadcast.
 */
public class RegistrationIntentService extends IntentService {

    public RegistrationIntentService() {
        super("RegistrationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            String token = InstanceID.getInstance(this).getToken(getPackageName(), "GCM");
            sharedPreferences.edit().putString("device_token", token).putBoolean("sentTokenToServer", true).apply();
        } catch (Exception e) {
            Log.d("RegistrationService", "Failed to complete token refresh", e);
            // On failure only the flag is reset; any earlier "device_token" stays in place.
            sharedPreferences.edit().putBoolean("sentTokenToServer", false).apply();
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("registrationComplete"));
    }
}
