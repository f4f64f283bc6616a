/*
 * Opens a confirmation dialog for deleting the video at the captured position; DELETE goes to
 * DeleteConfirmListener and CANCEL to CancelDeleteListener, both given this listener so they can
 * reach the adapter and position.
 */
package sellavel.videofx.adapters;

import android.support.v7.app.AlertDialog;
import android.view.View;

final class DeleteClickListener implements View.OnClickListener {


    final CreationAdapter adapter;
    final int position;

    DeleteClickListener(CreationAdapter creationAdapter, int pos){
        adapter = creationAdapter;
        position = pos;
    }

    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
        builder.setMessage("Are you sure to delete this video?");
        builder.setPositiveButton("DELETE", new DeleteConfirmListener(this));
        builder.setNegativeButton("CANCEL", new CancelDeleteListener(this));
        builder.show();
    }
}
