/*
 * Deletes the confirmed video file when it exists, removes its path from the adapter's list,
 * refreshes the list, and shows a toast once no paths remain.
 */
package sellavel.videofx.adapters;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final DeleteClickListener parent;

    DeleteConfirmListener(DeleteClickListener deleteClickListener){
        parent = deleteClickListener;
    }

    public void onClick(DialogInterface dialog, int which) {

        File file = new File((String) parent.adapter.paths.get(parent.position));
        if (file.exists()) {
            // The list entry below is removed whatever delete returns.
            file.delete();
        }
        // Removes by index, shifting later entries down: deleting index 1 of three paths moves the
        // old index 2 to 1.
        parent.adapter.paths.remove(parent.position);

        parent.adapter.notifyDataSetChanged();

        if (parent.adapter.paths.size() == 0) {

            Toast.makeText(parent.adapter.activity, "No Video Found..", Toast.LENGTH_LONG).show();
        }
        dialog.cancel();

    }
}
