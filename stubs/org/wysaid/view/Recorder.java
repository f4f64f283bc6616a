// Stand-in for the wysaid camera library's recorder: keeps the native filter handle it is given.
package org.wysaid.view;

public class Recorder {
    public long nativeFilter;

    // Sets the native filter handle.
    public void a(long nativeFilter) {
        this.nativeFilter = nativeFilter;
    }
}
