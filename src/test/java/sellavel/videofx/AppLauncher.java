/*
 * Follows the app from screen to screen. Each started intent's component class is built and set up
 * by Robolectric, and the main looper is advanced while real time passes for worker threads. The
 * first activity that screen starts becomes the next screen. Output goes only to standard out and
 * to target/screens/<SimpleName>.png.
 */
package sellavel.videofx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as Android does, from the manifest's launcher entry, and plays the host's part:
 * time passes on the main looper, each activity the app asks for is started, and each screen's
 * texts are printed and its screenshot written to target/screens. Run it with the README's start
 * command; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("sellavel.videofx");
        // Stops when a screen starts nothing (intent is null) or after four screens, so a cycle of
        // activities cannot run forever.
        for (int screen = 0; intent != null && screen < 4; screen++) {
            // The class comes from the intent's component, so it must be an Activity subclass on
            // the test classpath; setup() drives it through create, start and resume.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            Intent next = null;
            // Up to 6 s of app time, with real time for the app's worker threads.
            for (int tick = 0; tick < 60 && next == null; tick++) {
                // Each tick gives 50 ms of real time and 100 ms of looper time, so the 60 ticks
                // take about 3 s of wall clock.
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // getNextStartedActivity removes the intent it returns, so each started activity
                // is seen once.
                next = shadowOf(activity).getNextStartedActivity();
            }
            show(activity);
            intent = next;
        }
    }

    private static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name);
        printTexts(root);
        // The size comes from the laid-out decor view; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file);
    }

    private static void printTexts(View view) {
        // Hidden or gone views and all their children are skipped, so only visible text is
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
