/*
 * Home screen that starts the photo flow and shows ads. The start button opens the system gallery;
 * the chosen image comes back to onActivityResult, which keeps its URI and decoded bitmap in
 * static fields and then opens CropActivity, which reads both. The album button opens MyCreation.
 * Alongside, onCreate loads an interstitial through InterstitialAdHelper and builds a native
 * content ad loader, while onResume and onPause create, show after a delay and destroy a Facebook
 * interstitial.
 */
package independenceday.selfie.beautycamera.facemakeup.Activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.internal.ads.zzadx;

import independenceday.selfie.beautycamera.facemakeup.R;
import independenceday.selfie.beautycamera.facemakeup.Splash_activity.Second_Start_Activity;

import java.io.IOException;
import java.util.List;

import unnamed.AdClient;
import unnamed.AdClientHolder;
import unnamed.AdListenerBridge;
import unnamed.AdLoaderBuilderCall;
import unnamed.AdLoaderBuilderRemote;
import unnamed.AdLoaderHandle;
import unnamed.AdRequest;
import unnamed.AdUtil;
import unnamed.AdapterCreator;
import unnamed.AppConstants;
import unnamed.ContentAdItem;
import unnamed.ContentAdListenerBridge;
import unnamed.ContentAdLoadedListener;
import unnamed.DrawableImage;
import unnamed.FbInterstitialListener;
import unnamed.HomeInterstitialListener;
import unnamed.InterstitialAdHelper;
import unnamed.NativeAdAssets;
import unnamed.NativeAdItem;
import unnamed.NativeAdLoadListener;
import unnamed.NativeAdSettings;
import unnamed.VideoSettings;

public class Home_activity extends AppCompatActivity {
    public LinearLayout start;
    public InterstitialAdHelper Intersti_ad_Camera;
    public LinearLayout myalbum;
    public InterstitialAd interstitialAd;
    /**
     * Static so CropActivity can read the picked image's URI; each successful pick overwrites it.
     */
    public static Uri selectedImageUri;
    /**
     * Created on the UI thread in onCreate, so adRunnable runs on that thread; onResume and
     * onPause use it and always come after onCreate.
     */
    public Handler handler;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_activity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        handler=new Handler();

        start = findViewById(R.id.start);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Request code 2 is the one onActivityResult handles. The interstitial is shown
                // right after the gallery opens, and only if it has already finished loading.
                startActivityForResult(i, 2);

                if (Intersti_ad_Camera != null) {
                    if (Intersti_ad_Camera.isLoaded()) {
                        Intersti_ad_Camera.show();
                    }
                }
            }
        });

        myalbum = findViewById(R.id.myalbum);
        myalbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Home_activity.this, MyCreation.class);
                startActivity(i);
                if (Intersti_ad_Camera != null) {
                    if (Intersti_ad_Camera.isLoaded()) {
                        Intersti_ad_Camera.show();
                    }
                }
            }
        });

        // The click listeners above read this field only when clicked, by which time onCreate has
        // set it; their null checks cover it being absent.
        Intersti_ad_Camera = new InterstitialAdHelper(this);
        Intersti_ad_Camera.setAdUnitId(getString(R.string.interstitial_full_screen));
        Intersti_ad_Camera.setAdListener(new HomeInterstitialListener(this));

        Intersti_ad_Camera.loadAd(new AdRequest.Builder().build());



        final String ad_unit_id = getString(R.string.Ad_mob_native_advance);

        // Build the native content ad loader step by step.
        AdUtil.checkNotNull(this, "context cannot be null");
        // Each builder step below has its own try, so a failed listener or options call only logs
        // a warning and the later steps still run.
        AdClient adClient = AdClientHolder.instance.client;
        AdapterCreator adapterCreator = new AdapterCreator();
        AdLoaderHandle adLoader = null;
        AdLoaderBuilderRemote builder = (AdLoaderBuilderRemote) new AdLoaderBuilderCall(adClient, this, ad_unit_id, adapterCreator).create(this, false);
        ContentAdLoadedListener contentAdLoadedListener = new ContentAdLoadedListener(this);
        try {
            builder.addContentAdListener(new ContentAdListenerBridge(contentAdLoadedListener));
        } catch (RemoteException e) {
            AdUtil.logWarning("Failed to add content ad listener", e);
        }
        VideoSettings.Builder videoOptionsBuilder = new VideoSettings.Builder();
        VideoSettings videoOptions = new VideoSettings(videoOptionsBuilder);

        NativeAdSettings.Builder adOptionsBuilder = new NativeAdSettings.Builder();
        adOptionsBuilder.videoSettings = videoOptions;
        NativeAdSettings adOptions1 = adOptionsBuilder.build();

        try {
            builder.setNativeAdOptions(new zzadx(adOptions1));
        } catch (RemoteException e) {
            AdUtil.logWarning("Failed to specify native ad options", e);
        }

        NativeAdLoadListener nativeAdLoadListener = new NativeAdLoadListener(this);
        try {
            builder.setAdListener(new AdListenerBridge(nativeAdLoadListener));
        } catch (RemoteException e) {
            AdUtil.logWarning("Failed to set AdListener.", e);
        }
        try {
            // If building throws, adLoader stays null and the check below skips loading, so the
            // screen still opens with no native ad.
            adLoader = new AdLoaderHandle(this, builder.build());
        } catch (RemoteException e) {
            AdUtil.logError("Failed to build AdLoader.", e);
        }

        if (adLoader != null) {
            adLoader.loadAd(new AdRequest.Builder().build());
        }

    }

    /**
     * Fills a native content ad view from an ad item. The asset views are registered first because
     * every setter below fetches its view back through the adView getters. The item must be a
     * ContentAdItem, or the cast throws. The ad object itself is attached last, after all assets
     * are set.
     */
    public static void populateNativeAdView(Home_activity picActivity, NativeAdItem nativeContentAd, NativeContentAdView adView) {
        // Set the ad asset views.
        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo));
        adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));

        ContentAdItem contentAd = (ContentAdItem) nativeContentAd;

        // A text asset that cannot be read from the ad is shown as empty.
        String headline;
        try {
            headline = contentAd.delegate.getHeadline();
        } catch (RemoteException e) {
            AdUtil.logError("", e);
            headline = null;
        }
        ((TextView) adView.getHeadlineView()).setText(headline);

        String body;
        try {
            body = contentAd.delegate.getBody();
        } catch (RemoteException e) {
            AdUtil.logError("", e);
            body = null;
        }
        ((TextView) adView.getBodyView()).setText(body);

        String callToAction;
        try {
            callToAction = contentAd.delegate.getCallToAction();
        } catch (RemoteException e) {
            AdUtil.logError("", e);
            callToAction = null;
        }
        ((TextView) adView.getCallToActionView()).setText(callToAction);

        // Starts as null, so a failed read leaves the advertiser text empty, just like the other
        // text assets.
        String advertiser = null;
        try {
            advertiser = contentAd.delegate.getAdvertiser();
        } catch (RemoteException e) {
            AdUtil.logError("", e);
        }
        ((TextView) adView.getAdvertiserView()).setText(advertiser);

        List<NativeAdAssets.Image> images = contentAd.images;


        // Only the first image is shown; with no images the image view keeps whatever it showed
        // from the layout.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(((DrawableImage) images.get(0)).drawable);
        }

        // The logo is optional and is hidden when missing.
        DrawableImage logoImage = contentAd.logo;

        if (logoImage == null) {
            // INVISIBLE keeps the logo's space in the layout, so the other views do not shift when
            // an ad has no logo.
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.drawable);
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeContentAd);
    }




    @Override
    public void onBackPressed() {
        // With no callbacks registered, the dispatcher falls back to the default back handling,
        // which finishes this activity; Second_Start_Activity is then opened.
        getOnBackPressedDispatcher().onBackPressed();
        Intent i = new Intent(Home_activity.this, Second_Start_Activity.class);
        startActivity(i);
    }

    @Override

    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        // Only request code 2, sent by the start button, is handled; any other code falls through
        // and does nothing.
        switch (requestCode) {
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    // The bitmap is decoded on the UI thread. If decoding throws, the crop screen
                    // does not open.
                    selectedImageUri = imageReturnedIntent.getData();
                    try {
                        AppConstants.selectedBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImageUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Image not loaded", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // The crop screen opens only after both static values are set, since
                    // CropActivity reads them in its onCreate.
                    Intent cropIntent = new Intent(Home_activity.this, CropActivity.class);
                    startActivity(cropIntent);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new ad object is made on every resume because onPause destroys the previous one.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial_1));
        interstitialAd.setAdListener(new FbInterstitialListener(this));

        interstitialAd.loadAd();
        // The ad is shown only if it finished loading within 3000 ms; one that loads later is not
        // shown by this runnable. Each resume posts another runnable, which onPause removes.
        handler.postDelayed(adRunnable,3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The pending runnable is removed before the ad is destroyed, so it cannot show a
        // destroyed ad or show one over another screen.
        handler.removeCallbacks(adRunnable);
        interstitialAd.destroy();
    }
    /**
     * The same Runnable instance is posted in onResume and removed in onPause; removeCallbacks
     * matches by instance, so replacing this field would leave old posts running.
     */
    public Runnable adRunnable = new Runnable() {
        @Override
        public void run() {

            // Second_Start_Activity.startPressed must be true at the moment this runs.
            if (Second_Start_Activity.startPressed == true && interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();

            }

        }
    };


}
