// Stand-in for Google Cloud Messaging's InstanceID: no service here; each install gets its own
// random token, kept in the app's "instance_id" SharedPreferences.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

public class InstanceID {
    private final Context context;

    private InstanceID(Context context) {
        this.context = context;
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID(context);
    }

    /**
     * Ignores authorizedEntity and scope and returns one local UUID, while the real call fetches a
     * token from Google's servers.
     */
    public String getToken(String authorizedEntity, String scope) throws IOException {
        SharedPreferences prefs = context.getSharedPreferences("instance_id", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).commit();
        }
        return token;
    }
}
