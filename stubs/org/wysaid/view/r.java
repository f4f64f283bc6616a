// Stand-in for the wysaid camera library's region preview callback.
package org.wysaid.view;

import android.graphics.Bitmap;

public interface r {
    void a(Bitmap frame);

    // Busy: no frame is delivered while this is true.
    boolean a();
}
