// Stand-in for the wysaid GPU filter library's image-load callback type.
package org.wysaid.nativePort;

public interface a extends CGENativeLibrary.LoadImageCallback {
}
