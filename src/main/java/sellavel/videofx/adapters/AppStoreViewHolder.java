/*
 * Holds a row's logo and title views so they are looked up only once per inflated row.
 */
package sellavel.videofx.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class AppStoreViewHolder {


    ImageView logo;
    TextView title;

}
