/*
 * Caches one tile's views, found once when the tile is inflated and reused when it is recycled.
 */
package sellavel.videofx.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class CreationViewHolder {

    ImageView logo;
    ImageView foreground;
    TextView title;
    TextView duration;
    ImageView deleteButton;
    ImageView shareButton;
}
