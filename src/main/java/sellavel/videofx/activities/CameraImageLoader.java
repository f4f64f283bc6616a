package sellavel.videofx.activities;

/**
 * Holds the activity and message so that the call in run can be queued and made later.
 */
class CameraImageLoader implements Runnable {
    final CameraActivity cameraActivity;
    final String message;

    CameraImageLoader(CameraActivity activity, String message) {
        cameraActivity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        org.wysaid.c.c.a(cameraActivity, message);
    }
}
