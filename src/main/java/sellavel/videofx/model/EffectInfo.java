/*
 * Immutable pair fixed at construction; the thumbnail is held as a drawable resource id, e.g.
 * R.drawable.effect_1 with the rule "@adjust saturation 0".
 */
package sellavel.videofx.model;

/**
 * One filter of the camera's filter strip: its thumbnail bitmap and its rule string for the
 * camera view.
 */
public class EffectInfo {
    private final int drawableId;
    private final String filterConfig;

    public EffectInfo(int drawableId, String filterConfig) {
        this.drawableId = drawableId;
        this.filterConfig = filterConfig;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public String getFilterConfig() {
        return filterConfig;
    }
}
