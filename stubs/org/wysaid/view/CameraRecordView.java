// Stand-in for the wysaid camera library's CameraRecordView: no camera or GPU renderer here; it
// keeps what it is told in public fields, calls each callback back, and recording creates the
// (empty) file at the path it is given.
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;
import java.io.IOException;

public class CameraRecordView extends View {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CameraDevice camera = new CameraDevice();
    private final Recorder recorder = new Recorder();

    public Bitmap background;
    public float focusX;
    public float focusY;
    public boolean regionPreview;
    public int regionWidth;
    public int regionHeight;
    public RectF region;
    public String flashMode;
    public boolean frontCamera;
    public String recordingPath;
    public boolean recording;
    public float[] clearColor = new float[4];
    public int previewOpens;
    public boolean fitFullView;
    public String filterConfig;
    public float filterIntensity = 1.0f;

    public CameraRecordView(Context context) {
        super(context);
    }

    public CameraRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Sets the view-created callback; it is told the view was created.
    public void a(n callback) {
        // This posts true on the main thread at once, though no surface ever exists; the library
        // calls back only once its GL surface has been created.
        handler.post(() -> callback.a(true));
    }

    // Sets the background (null cancels it).
    public void a(Bitmap background, boolean recycle, p callback) {
        this.background = background;
        if (callback != null) {
            callback.a();
        }
    }

    // Focuses at a point; the stand-in camera always focuses.
    public void a(float x, float y, Camera.AutoFocusCallback callback) {
        focusX = x;
        focusY = y;
        if (callback != null) {
            callback.onAutoFocus(true, null);
        }
    }

    // Starts a region preview and delivers one frame unless the callback is busy.
    public void a(int width, int height, RectF region, r callback) {
        regionPreview = true;
        regionWidth = width;
        regionHeight = height;
        this.region = region;
        if (callback != null && !callback.a()) {
            callback.a(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }
    }

    // Stops the region preview.
    public void e() {
        regionPreview = false;
    }

    // Returns the camera.
    public CameraDevice a() {
        return camera;
    }

    // Sets the flash mode ("torch", "off").
    public void a(String flashMode) {
        this.flashMode = flashMode;
    }

    // Switches between the back camera (with flash) and the front camera (without).
    public void b() {
        frontCamera = !frontCamera;
    }

    // Whether the current camera has a flash.
    public boolean getCameraCondition() {
        return !frontCamera;
    }

    // Takes a picture of the view's size (at least 1x1).
    public void a(q callback, Camera.ShutterCallback shutter, String filterConfig, float intensity,
            boolean mirror) {
        int width = Math.max(1, getWidth());
        int height = Math.max(1, getHeight());
        // The shutter, filter config, intensity and mirror flag are all ignored, so this returns a
        // blank bitmap; the library renders the filtered camera frame and mirrors front-camera
        // shots when asked.
        callback.a(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
    }

    // Starts recording into the file at path.
    public void a(String path, w callback) {
        boolean started;
        try {
            File file = new File(path);
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            started = file.exists() || file.createNewFile();
        } catch (IOException | SecurityException e) {
            started = false;
        }
        if (started) {
            recordingPath = path;
            recording = true;
        }
        if (callback != null) {
            callback.a(started);
        }
    }

    // Ends the recording.
    public void a(v callback) {
        recording = false;
        if (callback != null) {
            callback.a();
        }
    }

    // Sets the clear colour.
    public void a(float r, float g, float b, float a) {
        clearColor = new float[] {r, g, b, a};
    }

    // Re-opens the camera preview.
    public void d() {
        previewOpens++;
    }

    public void setFitFullView(boolean fit) {
        fitFullView = fit;
    }

    public void setFilterWithConfig(String config) {
        filterConfig = config;
    }

    public void setFilterIntensity(float intensity) {
        filterIntensity = intensity;
    }

    public Recorder getRecorder() {
        return recorder;
    }
}
