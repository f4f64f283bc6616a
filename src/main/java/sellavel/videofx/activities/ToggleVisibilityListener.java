/*
 * Each click flips the filter panel between visible and gone.
 */
package sellavel.videofx.activities;

import android.view.View;

final class ToggleVisibilityListener implements View.OnClickListener {

    final CameraActivity act;

    ToggleVisibilityListener(CameraActivity activity) {
        act = activity;
    }

    public void onClick(View view) {
        if (act.filterPanel.getVisibility() == View.VISIBLE) {
            // GONE frees the panel's layout space while hidden; any state other than VISIBLE is
            // treated as hidden, so the next click shows it.
            act.filterPanel.setVisibility(View.GONE);
            return;
        }
        act.filterPanel.setVisibility(View.VISIBLE);
    }
}
