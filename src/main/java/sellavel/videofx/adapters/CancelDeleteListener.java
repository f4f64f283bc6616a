/*
 * Negative button of the delete dialog: cancels the dialog and leaves the file and the list
 * untouched.
 */
package sellavel.videofx.adapters;

import android.content.DialogInterface;

final class CancelDeleteListener implements DialogInterface.OnClickListener {

    final DeleteClickListener parent;

    CancelDeleteListener(DeleteClickListener deleteClickListener){
        parent = deleteClickListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
