package sellavel.videofx.activities;

import android.view.View;
import android.widget.AdapterView;

import sellavel.videofx.model.EffectInfo;

final class FilterItemClickListener implements AdapterView.OnItemClickListener {

    final CameraActivity act;

    FilterItemClickListener(CameraActivity paramActivity){
        act = paramActivity;
    }

    /**
     * Highlights the tapped row and redraws the list before applying its filter to the preview and
     * to the pictures taken next. paramInt must index both the adapter rows and effectList.
     */
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        act.effectAdapter.setSelectedIndex(paramInt);
        act.effectAdapter.notifyDataSetChanged();
        act.filterConfig = ((EffectInfo)act.effectList.get(paramInt)).getFilterConfig();
        act.cameraView.setFilterWithConfig(act.filterConfig);
    }

}
