// Stand-in for the wysaid camera library's recording-ended callback.
package org.wysaid.view;

public interface v {
    // The recording ended.
    void a();
}
