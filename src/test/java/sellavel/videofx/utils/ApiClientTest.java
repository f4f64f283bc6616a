/*
 * Records each listener callback as a line of text and checks the sequence. A 200 from the local
 * ApiServer comes through onResponse, and a 404 through onFailure with that status. An unreachable
 * port and an empty base url both come through onFailure with status 0.
 */
package sellavel.videofx.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import sellavel.videofx.ApiServer;
import sellavel.videofx.store.ApiResponseListener;
import sellavel.videofx.store.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private final List<String> calls = new ArrayList<>();
    private final ApiResponseListener listener = new ApiResponseListener() {
        public void onResponse(int status, String body) {
            calls.add("response " + status + " " + body.contains("\"status\""));
        }

        public void onFailure(int status, String message) {
            calls.add("failure " + status);
        }
    };

    @Test
    public void answersOnResponseForA200AndOnFailureOtherwise() throws Exception {
        try (ApiServer server = new ApiServer()) {
            ApiClient.request("", "ads/111", false, listener);
            ApiClient.request("", "ads/999", false, listener);
        }
        int closedPort;
        // Binding to port 0 gets a free port, and closing it at once leaves nothing listening
        // there, so the later request is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        AppConfig.apiBaseUrl = "http://127.0.0.1:" + closedPort + "/";
        ApiClient.request("", "ads/111", false, listener);
        AppConfig.apiBaseUrl = "";
        ApiClient.request("", "ads/111", false, listener);

        // Comparing the whole list at once also checks that the callbacks arrived in request
        // order.
        assertEquals(List.of("response 200 true", "failure 404", "failure 0", "failure 0"), calls);
    }
}
