// Stand-in for the wysaid library's folder helper: makes the output folder and saves pictures there.
package org.wysaid.c;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class b {
    // The output folder; the app sets it to its own videos folder.
    public static String folder =
            new File(Environment.getExternalStorageDirectory(), "Pictures").getPath();

    // Makes the folder and returns it.
    public static String a() {
        new File(folder).mkdirs();
        return folder;
    }

    // Saves the picture as a JPEG in the folder and returns its path (null on failure).
    public static String a(Bitmap bmp) {
        String path = a() + "/Picture_" + System.currentTimeMillis() + ".jpg";
        try (FileOutputStream out = new FileOutputStream(path)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return path;
        } catch (IOException e) {
            Log.e("wysaid", "Save picture failed: " + path, e);
            return null;
        }
    }
}
