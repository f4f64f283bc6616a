// Stand-in for the wysaid GPU filter library's CGENativeLibrary: no native code here; it keeps
// the image-load callback and hands out a new handle per custom filter.
package org.wysaid.nativePort;

public class CGENativeLibrary {
    public static interface LoadImageCallback {
    }

    public static LoadImageCallback loadImageCallback;
    public static Object loadImageArg;
    public static int lastFilterIndex;
    public static float lastFilterIntensity;
    private static long nextHandle = 1;

    public static void setLoadImageCallback(LoadImageCallback callback, Object arg) {
        loadImageCallback = callback;
        loadImageArg = arg;
    }

    public static synchronized long cgeCreateCustomNativeFilter(int index, float intensity) {
        lastFilterIndex = index;
        lastFilterIntensity = intensity;
        // Counts up from 1, whereas the library's native method builds a real filter.
        return nextHandle++;
    }
}
