// Stand-in for the wysaid library's recording helper: keeps the path of the last started recording.
package org.wysaid.c;

import android.content.Context;

public class a {
    public static String lastRecordedPath;

    // Called after a recording starts.
    public static void a(String recordedPath, Context context) {
        lastRecordedPath = recordedPath;
    }
}
