/*
 * Waits for a media scan to finish and, when built for the "Share" item, opens a chooser through
 * the adapter's activity to send the scanned video.
 */
package sellavel.videofx.adapters;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Runs when CreationAdapter's media scan of a file completes; for "Share" it shares that video.
 */
final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    final CreationAdapter adapter;
    final String menuItemName;

    MediaScanListener(CreationAdapter creationAdapter, String menuItemName) {
        adapter = creationAdapter;
        this.menuItemName = menuItemName;
    }

    public void onScanCompleted(String path, Uri uri) {
        // Any other item name, or null, does nothing; calling equals on the constant keeps a null
        // name from throwing.
        if ("Share".equals(menuItemName)) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("video/*");
            // The Uri from the scan, not the file path, is attached as the shared stream.
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            adapter.activity.startActivity(Intent.createChooser(intent, "Share Video using"));
        }
    }
}
