/*
 * Shows a splash screen for 5000 ms while an interstitial ad loads, then opens MainActivity, shows
 * the interstitial if it is ready and finishes itself. The delayed step runs through a Handler
 * created with the activity, and onDestroy clears that Handler so leaving early opens nothing.
 */
package independenceday.selfie.beautycamera.facemakeup.Splash_activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSettings;

import independenceday.selfie.beautycamera.facemakeup.MainActivity;
import independenceday.selfie.beautycamera.facemakeup.R;

import unnamed.AdRequest;
import unnamed.InterstitialAdHelper;
import unnamed.InterstitialListener;

public class SpleshActivity extends AppCompatActivity {

    /**
     * Interstitial Splash ad unit.
     */
    public InterstitialAdHelper interstitialHelper ;
    /**
     * Created with the activity on the main thread, so the delayed runnable runs there as well.
     */
    public Handler handler = new Handler();

    public SpleshActivity() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splesh);

        // Registers the device id from resources as a test device with the ad library.
        AdSettings.addTestDevice(getResources().getString(R.string.device_id));
        this.interstitialHelper = new InterstitialAdHelper(this);
        this.interstitialHelper.setAdUnitId(getString(R.string.interstitial_full_screen));
        this.interstitialHelper.setAdListener(new InterstitialListener(this));
        // Loading starts at creation, which leaves the whole 5000 ms delay before isLoaded is
        // checked.
        this.interstitialHelper.loadAd(new AdRequest.Builder().build());
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // After 5000 ms MainActivity starts and interstitialHelper.show() is called only when
        // isLoaded() returns true. The splash then finishes, so Back from MainActivity does not
        // return here.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                Intent i = new Intent(SpleshActivity.this, MainActivity.class);
                startActivity(i);
                if (interstitialHelper != null && interstitialHelper.isLoaded()) {
                    interstitialHelper.show();
                }
                finish();
            }
        }, 5000);


    }

    /**
     * Leaving the splash early cancels the pending start of MainActivity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

}
