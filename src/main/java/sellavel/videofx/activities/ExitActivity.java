/*
 * Exit screen that MainActivity opens on a back press when a network is active. It shows a grid
 * built from AppConfig's static exit lists, where tapping a cell opens its link, and it has yes
 * and no buttons. A non-empty exitIcons from an earlier visit is shown directly; otherwise the
 * lists are cleared and a background fetch is started. The grid is hidden when the device is
 * offline, and the back key does nothing here.
 */
package sellavel.videofx.activities;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import sellavel.videofx.R;
import sellavel.videofx.adapters.AppStoreAdapter;
import sellavel.videofx.store.AppConfig;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class ExitActivity extends Activity implements AdapterView.OnItemClickListener , InterstitialAdListener {

    GridView appGrid;
    TextView yesButton;
    TextView noButton;

    @Override
    public void a(Ad ad) {

    }

    @Override
    public void a(Ad ad, AdError adError) {

    }


    /**
     * Left empty, so the back key neither finishes this screen nor returns to MainActivity, which
     * finished itself when it opened this one.
     */
    @Override
    public void onBackPressed() {

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        appGrid = (GridView) findViewById(R.id.backActivityAppGrid);

        if(AppConfig.exitIcons.size()>0){
            setupExitGrid();
        }
        else{
            loadExitData();
        }

        bindButtons();
        // This check runs after the grid setup or fetch has already started, so an offline device
        // still starts them; INVISIBLE hides the grid but keeps its space in the layout.
        if(!isNetworkAvailable())
        {
            appGrid.setVisibility(View.INVISIBLE);

        }
    }

    private void bindButtons() {
        yesButton =(TextView) findViewById(R.id.btnYes);
        noButton = (TextView) findViewById(R.id.btnNo);

        yesButton.setOnClickListener(new ExitCloseListener(this));
        noButton.setOnClickListener(new ExitHomeListener(this));
    }

    private void loadExitData() {
        // Emptied before the fetch thread starts, so nothing left over in the shared static lists
        // is shown alongside new entries.
        AppConfig.exitIcons.clear();
        AppConfig.exitNames.clear();
        AppConfig.exitLinks.clear();

        Thread thread = new Thread(new ExitAppsFetchTask(this));
        thread.start();
    }

    /**
     * This can be called from any thread, because the adapter is attached through runOnUiThread
     * and views may only be touched on the main thread. The click listener, though, is set
     * directly on the calling thread.
     */
    final void setupExitGrid(){
        AppStoreAdapter adapter = new AppStoreAdapter(this, AppConfig.exitLinks, AppConfig.exitIcons, AppConfig.exitNames);

        runOnUiThread(new ExitAdapterSetter(this, adapter));

        appGrid.setOnItemClickListener(new ExitItemClickListener(this));
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

        // position indexes exitLinks, which must hold an entry for every grid cell.
        Uri uri = Uri.parse((String) AppConfig.exitLinks.get(position));
        // ACTION_VIEW lets whichever installed app handles the link open it. If none does,
        // startActivity throws ActivityNotFoundException and a toast is shown instead of a crash.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try
        {
            startActivity(intent);
        }
        catch (ActivityNotFoundException e)
        {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }


    }

    @Override
    public void b(Ad ad) {

    }

    @Override
    public void c(Ad ad) {

    }

    @Override
    public void d(Ad ad) {

    }

    /**
     * Returns true for an active network that is connected or still connecting.
     * getActiveNetworkInfo gives null when there is no default network, and that counts as
     * offline.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(this.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting())
        {
            return true;
        }
        return false;
    }
}
