// Stand-in for the wysaid camera library's picture callback.
package org.wysaid.view;

import android.graphics.Bitmap;

public interface q {
    void a(Bitmap picture);
}
