/*
 * Callbacks for a request's outcome, each given an int which and a response string.
 */
package sellavel.videofx.store;

public interface ApiResponseListener {
    void onResponse(int which, String response);
    void onFailure(int which, String response);
}
