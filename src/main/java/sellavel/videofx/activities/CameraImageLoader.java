package sellavel.videofx.activities;

/**
 * Holds the activity and image path so that the call in run can be queued and made later.
 */
class CameraImageLoader implements Runnable {
    final CameraActivity cameraActivity;
    final String imagePath;

    CameraImageLoader(CameraActivity mainActivity, String temporaryImagePath) {
        cameraActivity = mainActivity;
        imagePath = temporaryImagePath;
    }

    @Override
    public void run() {
        org.wysaid.c.c.a(cameraActivity, imagePath);
    }
}
