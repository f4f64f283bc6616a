/*
 * Fills a list row by row from parallel lists: each row shows a title and a logo that Glide loads
 * from an image URL at the same position. The row count comes from items, so titles and imageUrls
 * need at least as many entries or ArrayList.get throws. New rows are inflated from list_splash
 * and their views cached in a SplashViewHolder tag for reuse.
 */
package sellavel.videofx.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import sellavel.videofx.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class SplashAdapter extends BaseAdapter {


    ArrayList items = new ArrayList();
    ArrayList titles = new ArrayList();
    ArrayList imageUrls = new ArrayList();


    private Activity activity;

    /**
     * Takes imageUrls before titles; the lists are stored as given, so later changes to them
     * appear after notifyDataSetChanged.
     */
    public SplashAdapter(Activity activity, ArrayList items, ArrayList imageUrls, ArrayList titles) {

        this.activity = activity;
        this.items = items;
        this.titles = titles;
        this.imageUrls = imageUrls;

    }

    @Override
    public int getCount() {

        return items.size();
    }

    @Override
    public Object getItem(int i) {

        // Returns the position itself, the same value as getItemId.
        return i;
    }

    @Override
    public long getItemId(int i) {

        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        activity.getResources().getDisplayMetrics();

        SplashViewHolder holder;

        // With nothing to recycle, the row is inflated and its child views looked up once into the
        // tag.
        if (view == null) {

            LayoutInflater inflater = LayoutInflater.from(activity);
            view = inflater.inflate(R.layout.list_splash, viewGroup, false);

            holder = new SplashViewHolder();


            holder.logo = (ImageView) view.findViewById(R.id.imglogo);
            holder.title = (TextView) view.findViewById(R.id.txtname);


            view.setTag(holder);

        } else {

            // A recycled row must carry the SplashViewHolder set in the branch above.
            holder = (SplashViewHolder) view.getTag();
        }


        holder.title.setText((CharSequence) titles.get(position));


        // Shows the launcher icon until the image loads, then center-crops it to fill the logo and
        // cross-fades it in.
        Glide.with(activity).load((String) imageUrls.get(position)).centerCrop().placeholder(R.mipmap.ic_launcher).crossFade().into(holder.logo);

        System.gc();
        return view;

    }
}
