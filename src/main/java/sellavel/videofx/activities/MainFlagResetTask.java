package sellavel.videofx.activities;

/**
 * Clears backPressedOnce, so a later back press starts the double-press rule again.
 */
class MainFlagResetTask implements Runnable {
    final MainActivity mainActivity;

    MainFlagResetTask(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void run() {
        mainActivity.backPressedOnce = false;
    }
}
