package sellavel.videofx.activities;

/**
 * Releases the click lock so the next click is handled.
 */
class MainFlagResetTask implements Runnable {
    final MainActivity mainActivity;

    MainFlagResetTask(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void run() {
        mainActivity.clickLocked = false;
    }
}
