// Stand-in for the wysaid camera library's recording-started callback.
package org.wysaid.view;

public interface w {
    void a(boolean started);
}
