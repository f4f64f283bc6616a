/*
 * Shows recorded videos from a list of paths as half-width tiles, each with the underlined file
 * name, a duration read with one shared MediaMetadataRetriever, a Glide thumbnail, and share and
 * delete buttons. Share and delete listeners capture the row position at bind time; the delete
 * path edits paths and calls notifyDataSetChanged, which rebinds rows so their listeners get
 * current positions. scanMediaFile hands a path to the media scanner with a MediaScanListener that
 * carries a menu name, which ShareClickListener sets to "Share".
 */
package sellavel.videofx.adapters;

import android.app.Activity;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import sellavel.videofx.R;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class CreationAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    int itemWidth;
    /**
     * Holds the list passed to the constructor, so removals made through the delete dialog also
     * change the caller's list.
     */
    ArrayList paths = new ArrayList();
    Activity activity;
    /**
     * Reused for every bound row; each setDataSource replaces the previous source.
     */
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    SparseBooleanArray selected;

    public CreationAdapter(Activity activity, ArrayList dataList) {
        this.activity = activity;
        this.paths = dataList;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.selected = new SparseBooleanArray(paths.size());
    }

    /**
     * The MediaScanListener gets this adapter and menuItemName, for example "Share" from a share
     * click.
     */
    public void scanMediaFile(String menuItemName, String path) {
        // A null MIME type array lets the scanner infer the type from the file itself.
        MediaScannerConnection.scanFile(this.activity, new String[]{path}, null, new MediaScanListener(this, menuItemName));
    }


    public int getCount() {
        return paths.size();
    }

    public Object getItem(int i) {
        return i;
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        DisplayMetrics displaymetrics = activity.getResources().getDisplayMetrics();
        // Sizes come from the whole display rather than the parent and are read again on each
        // bind.
        itemWidth = displaymetrics.widthPixels;
        int h = displaymetrics.heightPixels;


        CreationViewHolder holder = null;


        if (view == null) {


            LayoutInflater inflater = LayoutInflater.from(activity);
            view = inflater.inflate(R.layout.list_creation, viewGroup, false);
            holder = new CreationViewHolder();


            // Set only on new tiles: half the display wide and half its height minus 80 pixels, so
            // a 1080 by 1920 display gives 540 by 880.
            view.setLayoutParams(new AbsListView.LayoutParams(itemWidth / 2, (h / 2) - 80));

            holder.logo = (ImageView) view.findViewById(R.id.imgIcon);
            holder.foreground = (ImageView) view.findViewById(R.id.iv_foreground);
            holder.deleteButton = (ImageView) view.findViewById(R.id.imgDelete);
            holder.shareButton = (ImageView) view.findViewById(R.id.imgShare);
            holder.title = (TextView) view.findViewById(R.id.txtTitle);
            holder.duration = (TextView) view.findViewById(R.id.txtDuration);
            new LinearLayout.LayoutParams(itemWidth / 3, itemWidth / 3);

            view.setTag(holder);
        } else {
            holder = (CreationViewHolder) view.getTag();
        }


        // The title is the last path segment, for example /x/Video_Fx_1.mp4 gives Video_Fx_1.mp4,
        // underlined over its full length.
        SpannableString content = new SpannableString(new File((String) paths.get(position)).getName());
        content.setSpan(new UnderlineSpan(), 0, new File((String) paths.get(position)).getName().length(), 0);
        holder.title.setText(content);


        String duration = null;

        // A successful read shows the duration as (h:)mm:ss. Any failure, including a missing
        // duration that makes parseLong throw, sets "unknown".
        try {
            retriever.setDataSource(activity, Uri.parse((String) paths.get(position)));
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Duration metadata is in milliseconds, so 75500 becomes 75 seconds and is shown as
            // 01:15.
            holder.duration.setText(DateUtils.formatElapsedTime(Long.parseLong(duration) / 1000));

        } catch (Exception e)
        {
            holder.duration.setText("unknown");
        }


        // New listeners are attached on every bind so a recycled tile acts on its current
        // position, not the one it was built for.
        holder.shareButton.setOnClickListener(new ShareClickListener(this, position));
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));

        // Glide loads the path into the icon, with the launcher icon shown until it finishes.
        Glide.with(activity).load((String) paths.get(position)).placeholder(R.mipmap.ic_launcher).into(holder.logo);

        System.gc();
        return view;
    }
}
