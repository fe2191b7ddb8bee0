package independenceday.selfie.beautycamera.facemakeup.Splash_activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSettings;

import independenceday.selfie.beautycamera.facemakeup.MainActivity;
import independenceday.selfie.beautycamera.facemakeup.R;

import unnamed.InterstitialListener;
import unnamed.bp;
import unnamed.yo;

/**
 * Splash screen shown for five seconds before MainActivity opens.
 */
public class SpleshActivity extends AppCompatActivity {

    /**
     * Interstitial Splash ad unit.
     */
    public bp interstitialHelper ;

    public SpleshActivity() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splesh);

        // Registers this device as an ad test device, using the id from resources.
        AdSettings.addTestDevice(getResources().getString(R.string.device_id));
        this.interstitialHelper = new bp(this);
        this.interstitialHelper.d(getString(R.string.interstitial_full_screen));
        this.interstitialHelper.c(new InterstitialListener(this));
        this.interstitialHelper.b(new yo.a().a());
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // After 5000 ms MainActivity starts and interstitialHelper.f() is called only when a()
        // returns true. The splash then finishes, so Back from MainActivity does not return here.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                Intent i = new Intent(SpleshActivity.this, MainActivity.class);
                startActivity(i);
                if (interstitialHelper != null && interstitialHelper.a()) {
                    interstitialHelper.f();
                }
                finish();
            }
        }, 5000);


    }

}
