/*
 * Checks ExitActivity's app grid and its two buttons. The grid's lists are static AppConfig fields
 * that survive between tests, so setUp empties them. The first test fills them from the stub
 * server. The second shows that lists already filled are used without a fetch.
 */
package sellavel.videofx.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sellavel.videofx.ApiServer;
import sellavel.videofx.R;
import sellavel.videofx.store.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {
    @Before
    public void setUp() {
        for (ArrayList l : new ArrayList[]{AppConfig.exitIcons, AppConfig.exitNames, AppConfig.exitLinks}) l.clear();
    }

    private String name(ExitActivity a, int pos) {
        // Builds a fresh cell through the adapter (null convertView) and reads its txtname text.
        return ((TextView) a.appGrid.getAdapter().getView(pos, null, a.appGrid).findViewById(R.id.txtname)).getText().toString();
    }

    @Test
    public void showsServerAppsAndTapOpensLink() throws Exception {
        try (ApiServer server = new ApiServer()) {
            ExitActivity a = Robolectric.setupActivity(ExitActivity.class);
            // The list arrives from a worker thread, so the test waits until the adapter has been
            // set.
            assertTrue(ApiServer.await(() -> a.appGrid.getAdapter() != null));
            assertEquals(2, a.appGrid.getAdapter().getCount());
            assertEquals("Sample Video Cutter", name(a, 0));
            assertEquals("Sample Photo Collage", name(a, 1));
            // Tapping position 1 opens that app's market link with ACTION_VIEW.
            a.appGrid.performItemClick(null, 1, 1);
            Intent in = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, in.getAction());
            assertEquals(Uri.parse("market://details?id=com.example.photocollage"), in.getData());
        }
    }

    @Test
    public void filledListsAreReusedAndGridHiddenOffline() {
        // With the lists prefilled and a null active network (offline), the single entry is shown
        // and not fetched again, while the grid itself is hidden with INVISIBLE.
        AppConfig.exitIcons.add("icon");
        AppConfig.exitNames.add("Mine");
        AppConfig.exitLinks.add("market://details?id=mine");
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ExitActivity a = Robolectric.setupActivity(ExitActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, AppConfig.exitNames.size());
        assertEquals("Mine", name(a, 0));
        assertEquals(View.INVISIBLE, a.appGrid.getVisibility());
    }

    @Test
    public void backStaysYesFinishesNoGoesHome() {
        ExitActivity a = Robolectric.setupActivity(ExitActivity.class);
        // Back alone leaves the screen open; Yes finishes without starting anything, while No
        // starts MainActivity and then finishes.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        a.findViewById(R.id.btnYes).performClick();
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
        ExitActivity b = Robolectric.setupActivity(ExitActivity.class);
        b.findViewById(R.id.btnNo).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        assertTrue(b.isFinishing());
    }
}
