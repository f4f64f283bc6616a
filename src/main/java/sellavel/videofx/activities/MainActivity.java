/*
 * Home screen with three tiles, an options menu and several ad surfaces. Start opens
 * CameraActivity once camera and storage permissions are held; it asks for them under request code
 * 4 and finishes the flow in onRequestPermissionsResult, and Share asks for read storage under
 * code 6 the same way. onCreate starts the registration service and builds the receiver that
 * onResume registers and onPause unregisters. It also clears AppConfig's static splash lists and,
 * when online, starts a background fetch for the more-apps grid. Back goes to ExitActivity when
 * online and needs two presses when offline.
 */
package sellavel.videofx.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import sellavel.videofx.R;
import sellavel.videofx.adapters.SplashAdapter;
import sellavel.videofx.gcm_notification.RegistrationIntentService;
import sellavel.videofx.store.AppConfig;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, InterstitialAdListener {

    GridView moreAppsGrid;
    /**
     * Static, so it outlives this activity: the first onCreate sets it false, and it stays false
     * until the process restarts, so later recreations skip showLoadingDialog.
     */
    public static boolean isFirstLaunch = true;
    NativeAd nativeAd;
    private LinearLayout startLayout;
    private LinearLayout albumLayout;
    private LinearLayout moreLayout;
    LinearLayout nativeAdContainer;
    private ImageView bannerImage;
    LinearLayout adView;
    LinearLayout bannerLayout;

    private InterstitialAd interstitialAd;

    private TextView rateUsText;


    /**
     * Both buttons get the same listener, so any difference between OK and Cancel must come from
     * the which value it is handed.
     */
    private void showMessageDialog(String message, DialogInterface.OnClickListener cancelClick) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this);
        alertDialog.setMessage(message)
                .setPositiveButton("OK", cancelClick)
                .setNegativeButton("Cancel", cancelClick)
                .create()
                .show();
    }

    /**
     * Offline back-press state shared with MainFlagResetTask, which gets this activity and is
     * posted 2000 ms after the flag is set.
     */
    boolean backPressedOnce = false;

    /**
     * Created in startRegistrationService from onCreate, which always runs before onResume, so
     * onResume never registers a null receiver.
     */
    private BroadcastReceiver registrationReceiver;

    private void showLoadingDialog(){
        // matches takes a regular expression that must cover the whole string, so the flag has to
        // be exactly "true", and matches("") holds only for an empty URL. Both fields must be
        // non-null here.
        if(AppConfig.adsEnabledFlag.matches("true") && !AppConfig.adBannerUrl.matches("")){
            final ProgressDialog progress =new ProgressDialog(this);
            progress.setMessage("Loading...");
            progress.show();

            // new Handler() binds to the calling thread's looper, the main thread when called from
            // onCreate, so this task runs there 2000 ms later with the dialog passed in.
            Runnable progressFinder = new MainLoadingDismissTask(this, progress);

            android.os.Handler pdCanceller = new Handler();
            pdCanceller.postDelayed(progressFinder,2000);

        }
    }
    final void showAdDialog() {

        final Dialog addialog = new Dialog(this, android.R.style.Theme_Translucent);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Multiplying by 1.0 and casting back leaves the pixel counts unchanged, so a 1080x1920
        // display gives a 1080x1920 dialog covering the screen.
        int height = (int) (displaymetrics.heightPixels * 1.0);
        int width = (int) (displaymetrics.widthPixels * 1.0);

        // requestWindowFeature must come before setContentView on the dialog; once content is
        // added, the call throws.
        addialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        addialog.setContentView(R.layout.dialog_ad);
        addialog.getWindow().setLayout(width, height);
        addialog.setCanceledOnTouchOutside(true);

        bannerImage = (ImageView) addialog.findViewById(R.id.set_banner);
        // Glide loads the image asynchronously into the view, and the application context ties the
        // load to the app rather than to this activity.
        Glide.with(getApplicationContext()).load(AppConfig.adBannerUrl).into(bannerImage);
        // The banner is the only click target wired here; MainDialogOkListener receives the dialog
        // as well as this activity.
        bannerImage.setOnClickListener(new MainDialogOkListener(this ,addialog));



        // The dialog and image load above run even when this test fails; only showing the dialog
        // depends on it, using the same rule as showLoadingDialog.
        if(AppConfig.adsEnabledFlag.matches("true") && !AppConfig.adBannerUrl.matches("")) {
            addialog.show();
        }


    }

    private void bindViews() {
        startLayout = (LinearLayout) findViewById(R.id.ll_Start);
        startLayout.setOnClickListener(this);

        albumLayout = (LinearLayout) findViewById(R.id.ll_Album);
        albumLayout.setOnClickListener(this);

        moreLayout = (LinearLayout) findViewById(R.id.ll_More);
        moreLayout.setOnClickListener(this);

        // The grid's click listener is set later, in setupMoreAppsGrid.
        moreAppsGrid = (GridView) findViewById(R.id.grid_More_Apps);

        bannerLayout = (LinearLayout) findViewById(R.id.banner_layout);

        rateUsText = (TextView) findViewById(R.id.txtrateus1);
        rateUsText.setOnClickListener(new MainButtonListener(this));
    }

    /**
     * Returns true only when both permissions are already held. Otherwise it requests just the
     * missing ones and returns false, and opening CameraActivity moves to case 4 of
     * onRequestPermissionsResult. For example, with storage granted and camera denied, only CAMERA
     * is requested.
     */
    final boolean checkPermissions() {
        int cameraPermissionResult = ContextCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.CAMERA);
        int storagePermissionResult = ContextCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (storagePermissionResult != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (cameraPermissionResult != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.CAMERA);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            // Request code 4 ties the answer to case 4 of onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 4);

            return false;
        } else {
            return true;

        }


    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 4: {

                Map<String, Integer> perms = new HashMap<>();
                // Both permissions count as granted unless the results say otherwise
                perms.put(android.Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                perms.put(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                // Fill with results
                if (grantResults.length > 0) {
                    // A permission absent from the request keeps its default. For example, if only
                    // CAMERA was asked for because storage was held, permissions is [CAMERA], and
                    // a grant leaves both values GRANTED, so CameraActivity starts. Empty results
                    // skip all of this, and nothing happens.
                    for (int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);

                    // Both keys were put in the map above, so unboxing these Integer values never
                    // meets null.
                    int cameraPermission = perms.get(Manifest.permission.CAMERA);
                    int storagePermission = perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE);

                    // Check for both permissions
                    if (cameraPermission == PackageManager.PERMISSION_GRANTED && storagePermission == PackageManager.PERMISSION_GRANTED) {
                        Log.d("MainActivity", "sms & location services permission granted");
                        // process the normal flow
                        Intent gotoApp = new Intent(MainActivity.this, CameraActivity.class);
                        startActivity(gotoApp);

                    } else {
                        Log.d("MainActivity", "Some permissions are not granted ask again ");
                        // Explain and ask again unless "never ask again" was checked for both
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA) ||
                                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            // shouldShowRequestPermissionRationale is true for a permission denied
                            // without "never ask again", so the dialog appears while the user can
                            // still be asked. When both are permanently denied, only the toast
                            // remains.
                            showMessageDialog("SMS and Location Services Permission required for this app", new MainExitDialogListener(this ));
                        }
                        else   {
                            Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                        }

                    }
                }
            }

            // This break sits after the case block's closing brace, so case 4 never runs on into
            // case 6.
            break;
            case 6: {
                // grantResults[0] is the single READ_EXTERNAL_STORAGE result, requested under code
                // 6 from onOptionsItemSelected.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    shareImage();
                } else {

                    // This uses the API 23 Activity method, covered by the @TargetApi on this
                    // method. A denial is not asked again here; the next Share asks anew.
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                        Toast.makeText(this, "Storage permission is needed to share", Toast.LENGTH_SHORT).show();
                }

            }
            break;

            default:
                // ignore all other requests.
                break;
        }
    }

    private void loadInterstitialAd() {
        // A new InterstitialAd is made on every call, so each Start tap replaces the field. This
        // activity is its listener, and a(Ad) below calls c() when b() returns true.
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
        interstitialAd.setAdListener(this);
        interstitialAd.a();
    }

    private void loadNativeAd() {
        nativeAd = new NativeAd(this, getString(R.string.native_fb));
        nativeAd.a(new FacebookNativeAdListener(this));
        nativeAd.b();
    }
    private void startRegistrationService() {
        registrationReceiver = new DeviceTokenReceiver(this);

        // Start IntentService to register this application with GCM.
        Intent intent = new Intent(this, RegistrationIntentService.class);
        // Started on every onCreate, recreations included.
        startService(intent);
    }




    /**
     * Can be called off the main thread: the adapter is attached through runOnUiThread, while the
     * click listener is set directly on the calling thread.
     */
    final void setupMoreAppsGrid(){
        SplashAdapter adapter = new SplashAdapter(this, AppConfig.splashLinks, AppConfig.splashIcons, AppConfig.splashNames);
        runOnUiThread(new MainAdapterSetter(this, adapter));

        moreAppsGrid.setOnItemClickListener(new MainItemClickListener(this));
    }

    private void openMoreAppsUrl(){
        // Callers only rule out a null moreAppsUrl. If no app handles the resulting Uri, the toast
        // below is shown instead of a crash.
        Uri uri = Uri.parse(AppConfig.moreAppsUrl);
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

    private void shareImage() {
        // The banner resource is written to image.png in the external cache as a full-quality PNG,
        // overwriting the file from any earlier share. That file is then attached as EXTRA_STREAM,
        // with the store link as the text.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.banner);
        File cachePath = new File(getExternalCacheDir() + "/image.png");
        try {
            FileOutputStream stream = new FileOutputStream(cachePath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.flush();
            stream.close();
        } catch (Exception e) {
            // A failed write propagates as an unchecked exception that nothing here catches, so no
            // share intent is sent.
            throw new RuntimeException(e);
        }


        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, AppConfig.appStoreUrl);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(cachePath));
        // createChooser makes the picker appear every time, even when a default app is set for
        // ACTION_SEND.
        startActivity(Intent.createChooser(intent, "Share Image using"));
    }

    private void loadMoreApps() {
        // Emptied before the fetch thread starts, so new entries do not mix with old ones in the
        // shared static lists.
        AppConfig.splashIcons.clear();
        AppConfig.splashNames.clear();
        AppConfig.splashLinks.clear();

        Thread thread = new Thread(new MainAppsFetchTask(this));
        thread.start();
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

    @Override
    public void a(Ad ad) {
        // c() runs only when the field holds an ad and that ad's b() returns true.
        if (interstitialAd != null && interstitialAd.b()) {
            interstitialAd.c();
        }
    }

    @Override
    public void a(Ad ad, AdError error) {

    }

    public void rateApp() {
        Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(this.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Online, back hands off to ExitActivity. NEW_TASK with CLEAR_TASK empties the task so
        // ExitActivity is its only activity, and finish ends this one.
        if(isNetworkAvailable())
        {
            Intent exitIntent = new Intent(MainActivity.this, ExitActivity.class);
            exitIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(exitIntent);
            finish();
        }
        else if (backPressedOnce) {
            super.onBackPressed();
        } else {
            backPressedOnce = true;
            Toast.makeText(MainActivity.this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new MainFlagResetTask(this), 2000);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_Start:
                // The interstitial is requested on every Start tap, before any permission check,
                // so it loads even when the camera does not open.
                loadInterstitialAd();
                // Below API 23, permissions are granted at install, so the camera opens at once;
                // from 23 on, checkPermissions may defer it to the permission result.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (checkPermissions()) {
                        Intent gotoApp = new Intent(MainActivity.this, CameraActivity.class);
                        startActivity(gotoApp);

                    }
                } else {
                    Intent gotoApp = new Intent(MainActivity.this, CameraActivity.class);
                    startActivity(gotoApp);
                }
                break;

            case R.id.ll_Album:
                Intent events = new Intent(MainActivity.this, MyCreationActivity.class);
                startActivity(events);

                break;

            case R.id.ll_More:
                // A null moreAppsUrl shows the same no-connection toast as being offline.
                if (isNetworkAvailable()&&AppConfig.moreAppsUrl!=null) {
                    openMoreAppsUrl();
                } else {
                    Toast.makeText(MainActivity.this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }
                break;



        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and fullscreen flag are set before setContentView, when they still
        // take effect.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#333333")));

        startRegistrationService();
        // bindViews must run before the bannerLayout calls at the end of this method, which would
        // otherwise meet a null field.
        bindViews();
        // The splash lists are static and shared across instances, so they are emptied on every
        // creation; an offline start leaves them empty.
        AppConfig.splashIcons.clear();
        AppConfig.splashNames.clear();
        AppConfig.splashLinks.clear();

        // The flag flips before the dialog is shown, so only the first onCreate in a process can
        // show it.
        if(isFirstLaunch){
            isFirstLaunch=false;
            showLoadingDialog();

        }
        if (isNetworkAvailable()) {
            if (AppConfig.splashIcons.size() > 0) {
                setupMoreAppsGrid();
            } else {
                loadMoreApps();
            }
        }
        // Online, the native ad is requested and bannerLayout is hidden with INVISIBLE, which
        // keeps its space; offline, the layout is shown instead.
        if (isNetworkAvailable()) {
            loadNativeAd();
            bannerLayout.setVisibility(View.INVISIBLE);
        }
        else{
            bannerLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.rate:
                rateApp();
                return true;
            case R.id.more:
                if (isNetworkAvailable()&&AppConfig.moreAppsUrl!=null) {
                    openMoreAppsUrl();
                } else {
                    Toast.makeText(MainActivity.this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }
                return true;
            case R.id.share:

                // On API 23 and later, Share needs READ_EXTERNAL_STORAGE. When it is missing, it
                // is requested with code 6, and shareImage runs from case 6 once granted.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        shareImage();
                    } else {

                        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                    6);
                    }
                } else {

                    shareImage();
                }
                return true;

            case R.id.policy:
                if (isNetworkAvailable()) {
                    Intent gotoPolicy = new Intent(MainActivity.this, WebActivity.class);
                    startActivity(gotoPolicy);

                } else {
                    Toast.makeText(MainActivity.this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }

                return true;
            // Every item, known or not, is reported as handled, so no item reaches the superclass.
            default:
                return true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so "registrationComplete" broadcasts reach
        // the receiver only while this activity is in the foreground; the two calls must stay
        // paired.
        LocalBroadcastManager.getInstance(this).registerReceiver(registrationReceiver,
                new IntentFilter("registrationComplete"));
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(registrationReceiver);
        super.onPause();
    }
}
