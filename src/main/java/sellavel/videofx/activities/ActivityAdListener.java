/*
 * Relays callback a, inherited from a_2, to the camera activity's handleAdEvent; callbacks b and c
 * are left empty.
 */
package sellavel.videofx.activities;

import com.google.android.gms.ads.a_2;

final class ActivityAdListener extends a_2{

    final CameraActivity act;

    ActivityAdListener(CameraActivity activity){
        act = activity;
    }

    public void a() {
        act.handleAdEvent();
    }

    public void b()
    {}

    public void c()
    {}
}
