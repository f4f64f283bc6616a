/*
 * Holds the SplashActivity for org.wysaid.nativePort.a, and declares no methods of its own.
 */
package sellavel.videofx.activities;

class SplashNativeListener implements org.wysaid.nativePort.a {
    final SplashActivity splashActivity;

    SplashNativeListener(SplashActivity activity) {
        splashActivity = activity;
    }
}
