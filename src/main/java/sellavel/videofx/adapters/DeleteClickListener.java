package sellavel.videofx.adapters;

import android.support.v7.app.t;
import android.view.View;

final class DeleteClickListener implements View.OnClickListener {


    final CreationAdapter adapter;
    final int position;

    DeleteClickListener(CreationAdapter creationAdapter, int pos){
        adapter = creationAdapter;
        position = pos;
    }

    /**
     * Only asks for confirmation. Deletion happens in DeleteConfirmListener, and cancel just
     * closes the dialog.
     */
    public void onClick(View paramView) {
        t builder = new t(adapter.activity);
        builder.b("Are you sure to delete this video?");
        builder.a("DELETE", new DeleteConfirmListener(this));
        builder.b("CANCEL", new CancelDeleteListener(this));
        builder.c();
    }
}
