// Stand-in for the wysaid camera library's camera device: keeps the focus mode it is given.
package org.wysaid.view;

public class CameraDevice {
    public String focusMode;

    // Sets the focus mode.
    public void a(String focusMode) {
        this.focusMode = focusMode;
    }

    public String getFocusMode() {
        return focusMode;
    }
}
