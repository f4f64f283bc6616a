package sellavel.videofx.activities;

import android.view.View;
import android.widget.AdapterView;

import sellavel.videofx.model.EffectInfo;

final class FilterItemClickListener implements AdapterView.OnItemClickListener {

    final CameraActivity act;

    FilterItemClickListener(CameraActivity activity){
        act = activity;
    }

    /**
     * Highlights the tapped row and redraws the list before applying its filter to the preview and
     * to the pictures taken next. position must index both the adapter rows and effectList.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        act.effectAdapter.setSelectedIndex(position);
        act.effectAdapter.notifyDataSetChanged();
        act.filterConfig = ((EffectInfo)act.effectList.get(position)).getFilterConfig();
        act.cameraView.setFilterWithConfig(act.filterConfig);
    }

}
