// Stand-in for the wysaid camera library's view-created callback.
package org.wysaid.view;

public interface n {
    void a(boolean created);
}
