/*
 * One static call opens the connection, reads the whole body into memory and then reports through
 * exactly one listener callback before returning. The URL is built by plain concatenation, so
 * apiBaseUrl must end in "/" when endPoint has no leading slash, as ApiServer sets it.
 */
package sellavel.videofx.utils;

import android.util.Log;

import sellavel.videofx.store.ApiResponseListener;
import sellavel.videofx.store.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking GET of AppConfig.apiBaseUrl + endPoint on the caller's thread. A 200 goes to
 * onResponse with the body; any other status, or a failed connection with status 0, to onFailure.
 */
public class ApiClient {

    public static void request(String tag, String endPoint, boolean useCache, ApiResponseListener listener) {
        // Stays 0 if openConnection or getResponseCode throws, and that 0 is the status onFailure
        // then receives.
        int status = 0;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.apiBaseUrl + endPoint).openConnection();
            connection.setUseCaches(useCache);
            // Connect and read limits are 10 000 ms each; the read limit applies to each blocking
            // read, not to the whole body.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            status = connection.getResponseCode();
            // A non-200 reply is read from the error stream, which can be null when there is no
            // body; the body then becomes empty.
            InputStream in = status == HttpURLConnection.HTTP_OK ? connection.getInputStream() : connection.getErrorStream();
            String body = in == null ? "" : read(in);
            connection.disconnect();
            if (status == HttpURLConnection.HTTP_OK) {
                listener.onResponse(status, body);
            } else {
                listener.onFailure(status, body);
            }
        } catch (IOException e) {
            Log.e("ApiClient", tag + " " + endPoint + ": " + e);
            // String.valueOf turns a null message into the text "null" rather than passing null
            // on.
            listener.onFailure(status, String.valueOf(e.getMessage()));
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        // Decodes as UTF-8 whatever charset the server declares.
        return out.toString("UTF-8");
    }
}
