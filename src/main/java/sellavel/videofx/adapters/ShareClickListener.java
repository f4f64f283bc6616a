/*
 * Sends the path at the captured position to the adapter's scanMediaFile with the name "Share".
 */
package sellavel.videofx.adapters;

import android.view.View;

final class ShareClickListener implements View.OnClickListener {

    final CreationAdapter adapter;
    final int position;

    ShareClickListener(CreationAdapter creationAdapter, int pos){
        adapter = creationAdapter;
        position = pos;
    }

    public void onClick(View view) {
        adapter.scanMediaFile("Share", (String) adapter.paths.get(position));
    }
}
