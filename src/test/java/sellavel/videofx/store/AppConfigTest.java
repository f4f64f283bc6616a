/*
 * Checks that listMediaFiles walks a folder and its subfolders, keeps the files of the asked type
 * by suffix, and returns full paths in reverse order.
 */
package sellavel.videofx.store;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void listsTypeFilesOfAllSubFoldersInReversePathOrder() throws Exception {
        File r = tmp.getRoot();
        for (String n : new String[]{"a.mp4", "z.mp4", "s.mp3", "x.txt", "v.mp4.mp3", "m/k.mp4", "m/t.mp3"}) {
            new File(r, n).getParentFile().mkdirs();
            new File(r, n).createNewFile();
        }
        String p = r + "/";
        // "video" keeps only .mp4 names, so v.mp4.mp3 is left out. The order z.mp4, m/k.mp4, a.mp4
        // is the paths in reverse string order, with the subfolder file in between.
        assertEquals(asList(p + "z.mp4", p + "m/k.mp4", p + "a.mp4"), AppConfig.listMediaFiles(r, "video"));
        assertEquals(asList(p + "v.mp4.mp3", p + "s.mp3", p + "m/t.mp3"), AppConfig.listMediaFiles(r, "music"));
        assertTrue(AppConfig.listMediaFiles(r, "image").isEmpty());
        // A plain file or a missing path as the root gives an empty list rather than an error.
        assertTrue(AppConfig.listMediaFiles(new File(r, "a.mp4"), "video").isEmpty());
        assertTrue(AppConfig.listMediaFiles(new File(r, "none"), "video").isEmpty());
    }
}
