package sellavel.videofx.store;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class AppConfig {
    /**
     * Resolved once, when this class is first loaded.
     */
    public static String storageRoot = Environment.getExternalStorageDirectory().getPath();
    public static String appId = "111";
    public static String adsEnabledFlag = "";
    public static String adBannerUrl = "";
    public static String adsLink = "";
    public static String deviceToken = "DEVICE_ID";
    public static String appName = "Shoot Video Recorder";
    public static String moreAppsUrl ="";
    public static String appStoreUrl ="https://play.google.com/store/apps/details?id=sellavel.videofx";
    public static String adsName = "";
    public static String shareSubject = "";
    public static String privacyLink = "";
    /**
     * The API server that ApiClient prefixes each endpoint with, e.g. "http://127.0.0.1:8765/". A
     * run sets it with the system property videofx.api.
     */
    public static String apiBaseUrl = System.getProperty("videofx.api", "");
    /**
     * MainActivity clears these three lists together before refilling them, and passes them side
     * by side to one adapter.
     */
    public static ArrayList splashIcons = new ArrayList();
    public static ArrayList splashNames = new ArrayList();
    public static ArrayList splashLinks = new ArrayList();

    /**
     * The same arrangement for ExitActivity. A non-empty exitIcons makes it reuse the lists
     * instead of fetching again.
     */
    public static ArrayList exitIcons = new ArrayList();
    public static ArrayList exitNames = new ArrayList();
    public static ArrayList exitLinks = new ArrayList();

    // Collects .mp3 files for "music" or .mp4 files for "video", sorted in reverse order
    public static ArrayList listMediaFiles(File root, String type) {
        ArrayList fileList = new ArrayList();
        File[] files = root.listFiles();

        // listFiles returns null for a path it cannot read, so such a folder adds nothing.
        if (files != null && files.length > 0) {

            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    fileList.addAll(listMediaFiles(files[i], type));
                } else {
                    // Extension checks are case-sensitive. Any type other than "music" or "video"
                    // collects no files.
                    if ("music".equals(type)) {
                        if (files[i].getName().endsWith(".mp3")) {
                            fileList.add(files[i].toString());
                        }
                    } else if ("video".equals(type)) {
                        if (files[i].getName().endsWith(".mp4")) {
                            fileList.add(files[i].toString());
                        }
                    }
                }
            }
            // Reverse string order on full paths, e.g. /a/z.mp4 before /a/b.mp4. Each level
            // re-sorts the merged results, so the top call sets the final order.
            Collections.sort(fileList, Collections.reverseOrder());
        }

        return fileList;
    }
}
