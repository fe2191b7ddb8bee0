/*
 * Entry screen that loads an interstitial, asks for storage and network permissions, runs a
 * one-time first-launch task and fills a three-column "more apps" grid from a JSON list. The JSON
 * is cached in PreferenceStore along with its download time. loadSplashData chooses between that
 * cache and a new download based on the cache's age; fetchSplashFromServer downloads on a
 * background thread, caches the reply and calls loadSplashData again. loadOrGetData parses the
 * cached JSON into static lists and attaches the grid adapter on the UI thread.
 */
package independenceday.selfie.beautycamera.facemakeup;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import independenceday.selfie.beautycamera.facemakeup.Splash_activity.Second_Start_Activity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdRequest;
import unnamed.AppConstants;
import unnamed.FirstLaunchTask;
import unnamed.InterstitialAdHelper;
import unnamed.MainInterstitialListener;
import unnamed.MoreAppsAdapter;
import unnamed.PreferenceStore;
import unnamed.RemoteRequest;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView iv_start;

    /**
     * The three lists run in parallel: entry i of each belongs to the same app. Being static, they
     * outlive this activity and are refilled only when a nonempty list is parsed.
     */
    public static ArrayList<String> image_url = new ArrayList<>();
    public static ArrayList<String> image_text = new ArrayList<>();
    public static ArrayList<String> image_App_link = new ArrayList<>();
    public static ArrayList<String> moreApps = new ArrayList<>();
    public SharedPreferences sp;
    public static SharedPreferences.Editor editor;
    public String gm;
    /**
     * Milliseconds between now and the last stored download time, set by loadSplashData.
     */
    public long timeDefferencefor_api_call = 0;
    public InterstitialAdHelper Intersti_ad;
    public PreferenceStore store;
    public int cout = 0;
    public RecyclerView moreAppsrecyclerView;


    /**
     * True once a download in this instance has succeeded; loadOrGetData checks it so that a
     * missing or empty app list does not start another download after one has come back.
     */
    public boolean splash_Loading_values = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_start:
                startActivity(new Intent(MainActivity.this, Second_Start_Activity.class));
                // The next screen is started first, and the interstitial is shown over it only if
                // it has already loaded.
                if (Intersti_ad != null) {
                    if (Intersti_ad.isLoaded()) {
                        Intersti_ad.show();
                    }
                }
                break;

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Intersti_ad = new InterstitialAdHelper(this);
        Intersti_ad.setAdUnitId(getString(R.string.interstitial_full_screen));
        Intersti_ad.setAdListener(new MainInterstitialListener(this));
        Intersti_ad.loadAd(new AdRequest.Builder().build());

        // Runtime permission checks apply from Android 6.0 (API 23). If any of the five
        // permissions is missing, all five are requested together under request code 10.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.INTERNET,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.ACCESS_WIFI_STATE}, 10);
            }
        }

        iv_start = findViewById(R.id.iv_start);
        iv_start.setOnClickListener(this);
        moreAppsrecyclerView = findViewById(R.id.grid_More_Apps);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(MainActivity.this, 3, GridLayoutManager.VERTICAL, false);
        moreAppsrecyclerView.setLayoutManager(gridLayoutManager);
        moreApps.clear();




        store = PreferenceStore.getInstance(MainActivity.this);
        String appName = getResources().getString(R.string.app_name);
        sp = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        // "gm" tracks the first-launch task: "" on a fresh install, "0" once initialised, "1"
        // after the task has been started. For example, a first launch offline stores "0" and
        // skips the task; the next launch with a network runs it and stores "1", so it never runs
        // again.
        gm = sp.getString("gm", "");
        if (cout == 0 && gm.equals("")) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("gm", "0");
            editor.commit();
            gm = sp.getString("gm", "");
        }
        if (isNetworkAvailable()) {
            try {
                if (gm.equals("0")) {
                    // The task starts before the flag is written; if starting throws, the
                    // exception is swallowed, gm stays "0" and the next launch tries again.
                    new FirstLaunchTask(getApplicationContext()).execute(new String[]{appName});
                    editor = sp.edit();
                    editor.putString("gm", "1");
                    editor.commit();
                }
            } catch (Exception ignored) {
            }
        }


        loadSplashData();

    }

    public final void fetchSplashFromServer() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The request runs on a new thread so the network call does not block the UI; for
                // the same reason, loadOrGetData attaches the adapter through runOnUiThread.
                RemoteRequest.send("", "splash_43/1408", false, new RemoteRequest.ResponseCallback() {
                    @Override
                    public void onSuccess(int responseCode, String responseString) {
                        // Set before the reply is handled, so the loadSplashData call below cannot
                        // download again even if the reply lists no apps. The stored time also
                        // becomes now, which sends loadSplashData to the cache branch.
                        splash_Loading_values = true;
                        System.out.println("Response-" + responseString);
                        System.out.println("Code-" + responseCode);
                        store.putString("splash1_json", responseString);
                        Calendar calendar = Calendar.getInstance();
                        // Written in the same pattern that loadSplashData parses; if the two
                        // differ, parsing fails and the cache's age counts as 0 hours.
                        String currentdatetime = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(calendar.getTime());
                        store.putString("time_of_get_app_splash", currentdatetime);
                        loadSplashData(); // Re-run loading logic after download
                    }

                    @Override
                    public void onFailure(int responseCode, String responseString) {
                        // Failure case
                    }
                });
            }
        }).start();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        // A network that is still connecting also counts as available.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    public int hours;
    /**
     * Chooses between the cache and a download from the age of the last download, in whole hours
     * rounded down. Stored 10:00:00 and now 17:30:00 give 27,000,000 ms and 7 hours, so a download
     * starts if a network is up; at 15:59:00 the age is 5 hours and the cache is used. A missing
     * or unreadable stored time makes parsing throw, which gives 0 hours and sends control to
     * loadOrGetData. A stored time later than the clock gives negative hours and takes the
     * download branch.
     */
    public final void loadSplashData() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String currentdatetime = sdf.format(calendar.getTime());
        String storetime = store.getString("time_of_get_app_splash");

        Date d1 = null, d2 = null;
        try {
            d1 = sdf.parse(currentdatetime);
            d2 = sdf.parse(storetime);
            timeDefferencefor_api_call = d1.getTime() - d2.getTime();
            hours = (int) (timeDefferencefor_api_call / (1000 * 60 * 60));
        } catch (Exception e) {
            e.printStackTrace();
            hours = 0;
        }

        if (hours >= 0 && hours < 6) {
            loadOrGetData();
        } else if (isNetworkAvailable()) {
            fetchSplashFromServer();
        } else {
            loadOrGetData();
        }
    }

    public final void loadOrGetData() {
        String sp_dataApps = store.getString("splash1_json");

        if (!TextUtils.isEmpty(sp_dataApps)) {
            try {
                JSONObject jsonRootObject = new JSONObject(sp_dataApps);
                // optString returns "" for a missing key, so a link is replaced only when the
                // reply carries a nonempty one; otherwise AppConstants keeps its earlier value.
                if (jsonRootObject.optString("ac_link") != null && !TextUtils.isEmpty(jsonRootObject.optString("ac_link"))) {
                    AppConstants.moreAppsLink = jsonRootObject.optString("ac_link");
                }
                if (jsonRootObject.optString("privacy_link") != null && !TextUtils.isEmpty(jsonRootObject.optString("privacy_link"))) {
                    AppConstants.privacyLink = jsonRootObject.optString("privacy_link");
                }
                // Throws when "data" is missing or is not an array; the catch below then leaves
                // the lists and grid as they were. A later entry missing a field also throws,
                // leaving only the entries read before it.
                JSONArray jsonArray = jsonRootObject.getJSONArray("data");


                if (jsonArray.length() != 0) {

                    image_url.clear();
                    image_text.clear();
                    image_App_link.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String applicationName = jsonObject.getString("application_name");
                        String applicationLink = jsonObject.getString("application_link");
                        String icon = jsonObject.getString("icon");

                        System.out.println("photo_name -" + applicationName);
                        System.out.println("photo_link -" + applicationLink);
                        System.out.println("photo_icon -" + icon);
                        // "icon" is a file name appended to the server's icon base.
                        String imageUrl = AppConstants.iconBaseUrl + icon;
                        image_url.add(imageUrl);
                        image_text.add(applicationName);
                        image_App_link.add(applicationLink);
                    }


                    // The adapter is handed the static lists themselves. It is built on whichever
                    // thread called this method and attached only on the UI thread, because this
                    // method also runs from the download thread.
                    final MoreAppsAdapter adapter = new MoreAppsAdapter(MainActivity.this, image_App_link, image_url, image_text);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            moreAppsrecyclerView.setAdapter(adapter);
                        }
                    });
                } else {



                    // An empty list starts a download only if none has succeeded yet in this
                    // instance, so an empty reply cannot cause a loop of downloads.
                    if (!splash_Loading_values) {
                        fetchSplashFromServer();
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (!splash_Loading_values) {
            // With nothing cached, data is fetched whatever the stored time, unless a download
            // already succeeded in this instance.
            fetchSplashFromServer();
        }
    }







    @Override
    public void onBackPressed() {

    }

}
