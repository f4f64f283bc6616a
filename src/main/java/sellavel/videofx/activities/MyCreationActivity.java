/*
 * Screen listing saved creations in a grid, with a back arrow and a native ad strip. onCreate
 * binds the views, starts VideoLoadTask with this activity and an empty argument array, and then
 * sets up the ad strip, which requests an ad only when a network is active. Back replaces the
 * whole task with a fresh MainActivity.
 */
package sellavel.videofx.activities;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import sellavel.videofx.R;
import sellavel.videofx.adapters.CreationAdapter;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;

public class MyCreationActivity extends AppCompatActivity {

    ArrayList<String> creations = new ArrayList<>();
    ImageView backButton;
    GridView creationGrid;
    TextView emptyText;
    CreationAdapter creationAdapter;

    private void bindViews() {
        emptyText = (TextView)findViewById(R.id.novideotext);
        creationGrid = (GridView) findViewById(R.id.lstList);
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new MyCreationHomeListener(this));
    }


    private void loadCreations(){
        new VideoLoadTask(this).execute(new String[0]);
    }

    private void loadAds(){
        LinearLayout adView = (LinearLayout) findViewById(R.id.llAdView);
        // Offline, the strip is set to GONE, so it takes no space in the layout.
        if(isNetworkAvailable()){
            adView.setVisibility(View.VISIBLE);
            Log.v("hghjjh", "fdfdgdf");
            AdSettings.a("38FAD74731D7E708A3D8F691758A1A55");
            NativeExpressAdView adView1 = (NativeExpressAdView)findViewById(R.id.adView1);
            AdRequest request = new AdRequest.Builder().a();
            adView1.a(request);
        }
        else{
            adView.setVisibility(View.GONE);
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity by default. A MainActivity is then started
        // with NEW_TASK and CLEAR_TASK, which clears the task so the new main screen is its only
        // activity.
        super.onBackPressed();
        Intent exitIntent = new Intent(MyCreationActivity.this, MainActivity.class);
        exitIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(exitIntent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycreation);

        // bindViews runs first so the views are found before the load task and ad setup run.
        bindViews();
        loadCreations();
        loadAds();

    }

}
