/*
 * Robolectric tests of the creations screen, which lists the video files in the app's folder under
 * AppConfig.storageRoot. setUp points that static root at a fresh temporary folder and creates the
 * app folder in it. start then creates empty files there, launches the activity and waits until
 * the grid is ready. After that, tests read rows through row or click them, covering listing,
 * playing, deleting, sharing and leaving to MainActivity.
 */
package sellavel.videofx.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaScannerConnection.OnScanCompletedListener;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Constructor;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import sellavel.videofx.ApiServer;
import sellavel.videofx.R;
import sellavel.videofx.adapters.CreationAdapter;
import sellavel.videofx.store.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class MyCreationActivityTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    File dir;

    @Before
    public void setUp() {
        // AppConfig.storageRoot is static, so each test must reset it, or it would still name an
        // earlier test's deleted folder.
        AppConfig.storageRoot = tmp.getRoot().getPath();
        dir = new File(tmp.getRoot(), AppConfig.appName);
        dir.mkdirs();
    }

    private MyCreationActivity start(String... names) throws Exception {
        // Files must exist before the activity starts, since the list is read during launch; they
        // stay empty because only names and suffixes matter here.
        for (String n : names) new File(dir, n).createNewFile();
        MyCreationActivity a = Robolectric.setupActivity(MyCreationActivity.class);
        // A set item click listener is taken as the sign that the list has loaded; assertTrue
        // fails the test if await reports that the condition never held.
        assertTrue(ApiServer.await(() -> a.creationGrid.getOnItemClickListener() != null));
        return a;
    }

    private View row(MyCreationActivity a, int pos, int id) {
        // Passing null as the recycled view makes the adapter build a fresh row for that position,
        // so the test reads what the grid would show.
        return a.creationGrid.getAdapter().getView(pos, null, a.creationGrid).findViewById(id);
    }

    @Test
    public void listsVideosByNameElseShowsEmptyText() throws Exception {
        MyCreationActivity a = start();
        assertEquals(View.VISIBLE, a.findViewById(R.id.novideotext).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.lstList).getVisibility());
        // This second activity uses the same folder; c.txt is left out and the rest come in
        // reverse name order, so b.mp4 is row 0.
        a = start("a.mp4", "b.mp4", "c.txt");
        assertEquals(2, a.creationGrid.getAdapter().getCount());
        assertEquals("b.mp4", ((TextView) row(a, 0, R.id.txtTitle)).getText().toString());
        assertEquals("a.mp4", ((TextView) row(a, 1, R.id.txtTitle)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.novideotext).getVisibility());
    }

    @Test
    public void tapPlaysVideoOrToastsWhenNoPlayer() throws Exception {
        MyCreationActivity a = start("a.mp4");
        a.creationGrid.performItemClick(null, 0, 0);
        Intent in = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, in.getAction());
        assertEquals(Uri.fromFile(new File(dir, "a.mp4")), in.getData());
        assertEquals("video/*", in.getType());
        // With checkActivities(true), Robolectric throws ActivityNotFoundException when no
        // activity resolves an intent, which drives the no-player branch and its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        a.creationGrid.performItemClick(null, 0, 0);
        assertEquals("Can't play..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteAsksThenRemovesFileAndRow() throws Exception {
        MyCreationActivity a = start("a.mp4", "b.mp4");
        // The first click cancels and the next two confirm, always on row 0. i=0 keeps both files
        // (count 2); i=1 removes b.mp4, the first row (count 1); i=2 removes a.mp4 (count 0), and
        // only then does the "No Video Found.." toast appear.
        int[] buttons = {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_POSITIVE};
        for (int i = 0; i < 3; i++) {
            row(a, 0, R.id.imgDelete).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(buttons[i]).performClick();
            // Runs what the click left queued on the main looper, such as the dialog callback and
            // the grid update, before counts are checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2 - i, a.creationGrid.getAdapter().getCount());
            assertEquals(i == 0, new File(dir, "b.mp4").exists());
            assertEquals(i < 2 ? null : "No Video Found..", ShadowToast.getTextOfLatestToast());
        }
        assertFalse(new File(dir, "a.mp4").exists());
    }

    @Test
    public void shareScansFileThenOffersChooser() throws Exception {
        MyCreationActivity a = start("a.mp4");
        String path = new File(dir, "a.mp4").getPath();
        row(a, 0, R.id.imgShare).performClick();
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));
        // MediaScanListener is not public, so it is built by reflection with the adapter and the
        // "Share" mode. The test calls onScanCompleted itself with a content uri, as the scanner
        // would when done.
        Constructor<?> c = Class.forName("sellavel.videofx.adapters.MediaScanListener")
                .getDeclaredConstructor(CreationAdapter.class, String.class);
        c.setAccessible(true);
        Uri uri = Uri.parse("content://media/external/video/media/7");
        ((OnScanCompletedListener) c.newInstance(a.creationAdapter, "Share")).onScanCompleted(path, uri);
        Intent in = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, in.getAction());
        Intent send = in.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void backAndHomeOpenMainInFreshTask() throws Exception {
        for (int i = 0; i < 2; i++) {
            MyCreationActivity a = start();
            if (i == 0) a.onBackPressed(); else a.findViewById(R.id.back).performClick();
            Intent in = shadowOf(a).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), in.getComponent().getClassName());
            // The flags must match exactly: NEW_TASK with CLEAR_TASK drops the old task, so back
            // from MainActivity cannot return here, and no other flag may be set.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, in.getFlags());
            assertTrue(a.isFinishing());
        }
    }
}
