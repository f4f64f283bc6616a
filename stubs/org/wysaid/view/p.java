// Stand-in for the wysaid camera library's background callback.
package org.wysaid.view;

public interface p {
    // The background was set or cancelled.
    void a();
}
