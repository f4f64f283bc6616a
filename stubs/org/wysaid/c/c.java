// Stand-in for the wysaid library's message helper: shows a short Toast.
package org.wysaid.c;

import android.content.Context;
import android.widget.Toast;

public class c {
    public static void a(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
