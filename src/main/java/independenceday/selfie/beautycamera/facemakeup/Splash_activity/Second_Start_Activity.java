/*
 * Shows the app's start menu: a start button, share, rate, more-apps and privacy buttons, an ad
 * area chosen by connectivity, and a horizontal list of other apps. The app list comes from a JSON
 * response cached in PreferenceStore together with the time it was fetched. loadSplashData uses
 * that time to decide between reusing the cache and fetching again, and parseAndShowApps turns the
 * cache into the static lists and the RecyclerView adapter. fetchSplashFromServer runs on a
 * background thread, saves the response and its time, then calls loadSplashData again. The links
 * parsed from the response also overwrite the AppConstants values that the more-apps and privacy
 * buttons read.
 */
package independenceday.selfie.beautycamera.facemakeup.Splash_activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAd;

import independenceday.selfie.beautycamera.facemakeup.Activity.Home_activity;
import independenceday.selfie.beautycamera.facemakeup.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.MoreAppsAdapter;
import unnamed.NativeAdListener;
import unnamed.PreferenceStore;
import unnamed.RemoteRequest;

public class Second_Start_Activity extends AppCompatActivity {

    public ImageView startButton,shareButton,rateButton,moreButton,privacyButton;

    public NativeAd nativeAd;
    public LinearLayout nativeAdContainer;
    public LinearLayout bannerLayout;
    public PreferenceStore prefs;

    /**
     * Static lists shared by every instance that keep their contents between screens;
     * parseAndShowApps fills the first three in step, so index i in each describes the same app.
     */
    public static ArrayList<String> imageUrls = new ArrayList<String>();
    public static ArrayList<String> appNames = new ArrayList<String>();
    public static ArrayList<String> appLinks = new ArrayList<String>();
    public static ArrayList<String> moreAppsItems = new ArrayList<String>();
    /**
     * Whole hours since the cached response was saved, set by loadSplashData; 0 when either time
     * string fails to parse.
     */
    public int elapsedHours;
    /**
     * Static, so once Start is tapped it stays true for the rest of the process; nothing in this
     * class resets it.
     */
    public static boolean startPressed = false;

    public RecyclerView moreAppsRecycler;

    /**
     * super is not called, so this screen is not finished and BackActivity opens on top of it.
     */
    public void onBackPressed() {
        BackPressHandler.handle();
        startActivity(new Intent(Second_Start_Activity.this, BackActivity.class));
    }

    /**
     * Set only by a successful fetch, so parseAndShowApps cannot start another fetch after a
     * response that held no apps; a failed fetch leaves it false.
     */
    public boolean responseReceived=false;
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second__start_);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // This list is static and would otherwise keep items from an earlier instance.
        moreAppsItems.clear();
        prefs = PreferenceStore.getInstance(this);
        nativeAdContainer = findViewById(R.id.native_ad_container);
        bannerLayout = findViewById(R.id.banner_layout);
        // Online, the native ad is loaded and the banner area is only made invisible, so it still
        // takes its space; offline, the native container is removed from layout with GONE.
        if (isNetworkAvailable()) {
            bannerLayout.setVisibility(View.INVISIBLE);
            nativeAdContainer.setVisibility(View.VISIBLE);
            this.nativeAd = new NativeAd(this, getResources().getString(R.string.native_fb));
            this.nativeAd.setAdListener(new NativeAdListener(this));
            this.nativeAd.loadAd();
        } else {
            bannerLayout.setVisibility(View.VISIBLE);
            nativeAdContainer.setVisibility(View.GONE);
        }



        moreAppsRecycler = findViewById(R.id.grid_More_Apps);
        int gridcolumn = 1;
        // One span with horizontal orientation gives a single row that scrolls sideways.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, gridcolumn, RecyclerView.HORIZONTAL, false);
        moreAppsRecycler.setLayoutManager(gridLayoutManager);

        startButton = findViewById(R.id.Start_btn);
        startButton.setOnClickListener(new View.OnClickListener() {


            public void onClick(View view) {
                startPressed=true;
                Intent intent = new Intent(Second_Start_Activity.this, Home_activity.class);
                startActivity(intent);
            }
        });





        moreButton = findViewById(R.id.more_btn);
        moreButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (isNetworkAvailable()) {
                    // moreAppsLink may already have been replaced by the ac_link value from the
                    // cached response.
                    Uri uri = Uri.parse(AppConstants.moreAppsLink);

                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    try {
                        Second_Start_Activity.this.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(Second_Start_Activity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(Second_Start_Activity.this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }
            }
        });

        shareButton = findViewById(R.id.share_btn);
        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // From API 23 storage access is a runtime permission.
                // Without it only the request is made, so this tap shares nothing and the user
                // must tap again. Older versions grant it at install. Before API 29 the image
                // store insert in shareImage needs write access.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String permission = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? "android.permission.WRITE_EXTERNAL_STORAGE" : "android.permission.READ_EXTERNAL_STORAGE";
                    if (Second_Start_Activity.this.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                        Second_Start_Activity.shareImage(Second_Start_Activity.this);
                    } else if (Second_Start_Activity.this.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                        Second_Start_Activity.this.requestPermissions(new String[]{permission}, 100);
                    }
                } else {
                    Second_Start_Activity.shareImage(Second_Start_Activity.this);
                }
            }
        });



        privacyButton = findViewById(R.id.privacy_btn);
        privacyButton.setOnClickListener(new View.OnClickListener() {


            public void onClick(View view) {
                if (isNetworkAvailable()) {
                    // WebActivity loads AppConstants.privacyLink, which parseAndShowApps can
                    // overwrite from the server response.
                    Intent intent = new Intent(getApplicationContext(), WebActivity.class);
                    Second_Start_Activity.this.startActivity(intent);
                } else {
                    Toast.makeText(Second_Start_Activity.this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }
            }
        });

        rateButton = findViewById(R.id.rate_btn);
        rateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=independenceday.selfie.beautycamera.facemakeup");
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // The store page opens in a fresh task of its own instead of on top of this
                // screen.
                intent.setFlags((Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                try {
                    Second_Start_Activity.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(Second_Start_Activity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });


        // Runs last because it can call parseAndShowApps, which needs prefs and moreAppsRecycler
        // to be set.
        loadSplashData();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // nativeAd stays null when the screen was created offline.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network means no connection; a network that is still connecting already
        // counts as available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public final void fetchSplashFromServer () {

        // The request runs off the main thread; the callback then updates prefs and calls
        // loadSplashData from whatever thread it runs on.
        Thread thread = new Thread(new Runnable() {

            public void run() {

                String src = "";
                String component_name = "splash_43/1408";
                RemoteRequest.send(src, component_name, false, new RemoteRequest.ResponseCallback() {
                    public void onSuccess(int responseCode, String responseString) {
                        responseReceived=true;

                        System.out.println("Response-" + responseString);
                        System.out.println("Code-" + responseCode);
                        // The raw response is cached whole; parseAndShowApps reads it back under
                        // the same key.
                        prefs.putString("splash1_json", responseString);
                        Calendar calendar = Calendar.getInstance();
                        // Uses the same pattern that loadSplashData parses, so the stored value
                        // round-trips.
                        String time = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(calendar.getTime());
                        prefs.putString("time_of_get_app_splash", time);
                        // The time was just saved, so elapsedHours comes out as 0 and the new
                        // cache is parsed instead of fetched again.
                        loadSplashData();

                    }
                    // Nothing is saved on failure, so the old cache and time stay and the next
                    // check fetches again.
                    public void onFailure(int responseCode, String responseString) {

                    }
                });
            }
        });
        thread.start();

    }
    public static void shareImage(Second_Start_Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, "Makeup Beauty Camera" + " Created By :" + "https://play.google.com/store/apps/details?id=independenceday.selfie.beautycamera.facemakeup");
        // The banner drawable is written into the device image store, and the content URI string
        // returned for it becomes the shared stream.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(activity.getContentResolver(), BitmapFactory.decodeResource(activity.getResources(), R.drawable.banner), null, null)));
        activity.startActivity(Intent.createChooser(intent, "share Image using"));
    }

    /**
     * Milliseconds between now and the saved fetch time, kept from the last loadSplashData call.
     */
    public long diff = 0;
    public final void loadSplashData () {

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        // Now is formatted and parsed back so both times have the same seconds precision.
        String currentTime = format.format(calendar.getTime());
        String savedTimeInString = prefs.getString("time_of_get_app_splash");

        try {

            Date currentTimeInDate = format.parse(currentTime);
            Date savedTimeInDate = format.parse(savedTimeInString);

            //milliseconds
            diff = currentTimeInDate.getTime() - savedTimeInDate.getTime();

            // Integer division truncates toward zero; for example a diff of 25,200,000 ms gives 7
            // hours, while -1,800,000 ms gives 0.
            this.elapsedHours = (int)(diff / (3600 * 1000));
        }
        catch (Exception e) {
            e.printStackTrace();
            this.elapsedHours = 0;
        }

        // The cached list is reused for up to 6 hours before it is fetched again
        if(elapsedHours>=0 && elapsedHours<6){

            parseAndShowApps();

        }else{
            // Reached when the cache is 6 or more hours old or when the saved time lies ahead of
            // the clock, which makes elapsedHours negative.
            if(isNetworkAvailable()) {

                fetchSplashFromServer();

            }else{
                // Offline, a stale cache is still shown rather than nothing.
                parseAndShowApps();

            }


        }




    }
    public final void parseAndShowApps() {
        String json = prefs.getString("splash1_json");
        // With no cached JSON yet, the else branch fetches instead.
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // The link constants are overwritten only by non-empty values, so a response
                // without them keeps the current links.
                if (!(jsonObject.optString("ac_link") == null || TextUtils.isEmpty(jsonObject.optString("ac_link")))) {
                    AppConstants.moreAppsLink = jsonObject.optString("ac_link");
                }


                if (!(jsonObject.optString("privacy_link") == null || TextUtils.isEmpty(jsonObject.optString("privacy_link")))) {
                    AppConstants.privacyLink = jsonObject.optString("privacy_link");
                }

                // A missing data array throws JSONException, which is caught below, so no list is
                // shown.
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                // The static lists are cleared only when the new array has entries, so an empty
                // array leaves the previous contents in place.
                if (jsonArray.length() != 0) {
                    imageUrls.clear();
                    appNames.clear();
                    appLinks.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);

                        // Each entry needs all three keys; a missing one throws, which ends the
                        // loop with the lists partly filled and no adapter set.
                        String applicationName = jsonObject2.getString("application_name");
                        String applicationLink = jsonObject2.getString("application_link");
                        String icon = jsonObject2.getString("icon");
                        System.out.println("applicationName -" + applicationName);
                        System.out.println("applicationLink -" + applicationLink);
                        System.out.println("icon -" + icon);
                        // The icon value is appended to the server's icon base URL.
                        imageUrls.add(AppConstants.iconBaseUrl + icon);
                        appNames.add(applicationName);
                        appLinks.add(applicationLink);


                    }

                    final MoreAppsAdapter adapter = new MoreAppsAdapter(this, appLinks, imageUrls, appNames);

                    // This method can run on the fetch thread, so the adapter is attached on the
                    // UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            moreAppsRecycler.setAdapter(adapter);
                        }
                    });


                } else {
                    if(!responseReceived) {
                        fetchSplashFromServer();
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if(!responseReceived){
            fetchSplashFromServer();

        }
    }



}
