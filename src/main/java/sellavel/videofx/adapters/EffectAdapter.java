/*
 * Shows the effect strip: each row decodes its EffectInfo's drawable into an ImageView framed by
 * one background for the selected index and another for all other rows. The selection lives only
 * in selectedIndex, so after setSelectedIndex callers must call notifyDataSetChanged, as
 * FilterItemClickListener does, for the frames to move.
 */
package sellavel.videofx.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import sellavel.videofx.R;
import sellavel.videofx.model.EffectInfo;

import java.util.ArrayList;

public class EffectAdapter extends BaseAdapter {
    Context context;
    ArrayList effects;
    /**
     * Starts at 0, so the first effect is framed as selected before any tap.
     */
    private int selectedIndex = 0;
    private LayoutInflater inflater;

    public EffectAdapter(Context context, ArrayList effects) {
        this.context = context;
        this.effects = effects;
        this.inflater = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }


    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public int getCount() {
        return this.effects.size();
    }

    public Object getItem(int position) {
        return this.effects.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Inflated with a null parent, so the layout root's layout parameters are not applied.
            view = this.inflater.inflate(R.layout.effect_item, null);
        }

        ImageView frameImageView = (ImageView) view.findViewById(R.id.img_frm);
        // Checked on every bind, so a recycled row always gets the frame for its new position.
        if (position == this.selectedIndex) {
            frameImageView.setBackgroundResource(R.drawable.sqaure);
        } else {
            frameImageView.setBackgroundResource(R.drawable.sqaure1);
        }
        Bitmap dBitmap = null;
        if (frameImageView != null) {
            if ((dBitmap != null) && (!dBitmap.isRecycled())) {
            }
            dBitmap = ((BitmapDrawable) frameImageView.getDrawable()).getBitmap();
        }

        int effectDrawableId = ((EffectInfo) this.effects.get(position)).getDrawableId();
        // Decodes a new bitmap from the resource on every bind, including for recycled rows.
        frameImageView.setImageBitmap(BitmapFactory.decodeResource(this.context.getResources(), effectDrawableId));

        return view;
    }
}
