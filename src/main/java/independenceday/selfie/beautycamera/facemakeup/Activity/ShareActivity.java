/*
 * Shows the image at AppConstants.savedImagePath, opens it full screen on tap, and shares it
 * through SEND intents aimed at one app package or a system chooser. Two interstitials run
 * alongside. One is loaded through InterstitialAdHelper in onCreate and shown from the home
 * button. The other, a com.facebook.ads interstitial, is created on every resume, shown by a
 * delayed runnable and destroyed on pause. onCreate also runs the same "dialog_count"/"isRated"
 * prompt schedule as the gallery screen. The nested listeners handle the full-image view and the
 * prompt buttons.
 */
package independenceday.selfie.beautycamera.facemakeup.Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.facebook.ads.InterstitialAd;

import independenceday.selfie.beautycamera.facemakeup.R;

import java.io.File;

import unnamed.AdHelperListener;
import unnamed.AdRequest;
import unnamed.AppConstants;
import unnamed.FbAdListener;
import unnamed.InterstitialAdHelper;
import unnamed.ShareRateRunnable;

public class ShareActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Runs 3 seconds after each onResume. It shows the ad only when All_StrickerActivity.save is
     * set and the ad has finished loading by then; each post checks once.
     */
    public Runnable adRunnable = new Runnable() {
        @Override
        public void run() {
            if (All_StrickerActivity.save && ShareActivity.this.interstitialAd != null && ShareActivity.this.interstitialAd.isAdLoaded()) {
                ShareActivity.this.interstitialAd.show();
            }
        }
    };
    public ImageView backButtonSave;
    /**
     * A separate static from MyCreation.dialogCount, though both are saved under the same
     * "dialog_count" key through AppConstants.putInt.
     */
    public static int dialogCount;
    /**
     * Built in onCreate from savedImagePath; every app-specific share branch turns it into a
     * content URI.
     */
    public File file;
    public ImageView finalImage;
    /**
     * Created when the activity is constructed on the main thread, so adRunnable runs on the UI
     * thread.
     */
    public Handler handler = new Handler();
    public InterstitialAd interstitialAd;
    public InterstitialAdHelper interstitialHelper;
    public ImageView homeButton;
    public ImageView iv_Hike;
    public ImageView iv_facebook;
    public ImageView iv_instragram;
    public ImageView iv_more;
    public ImageView iv_twitter;
    public ImageView iv_whatsapp;
    public Intent share;
    public TextView textView;

    /**
     * The back and home buttons and every share icon are wired to this one method; the view id
     * picks the branch.
     */
    @Override
    public void onClick(View view) {
        this.share = new Intent("android.intent.action.SEND");
        this.share.setType("image/*");
        StringBuilder sb = new StringBuilder();
        sb.append("Makeup Beauty Camera");
        sb.append(" Created By : ");
        sb.append("https://play.google.com/store/apps/details?id=");
        sb.append("independenceday.selfie.beautycamera.facemakeup");
        this.share.putExtra("android.intent.extra.TEXT", sb.toString());
        this.share.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(AppConstants.savedImagePath)));
        // The default branch sits among the cases, but Java takes it only for ids no case names,
        // so such clicks do nothing.
        switch (view.getId()) {
            case R.id.Iv_back_save:
                // Back opens All_StrickerActivity as a new instance and closes this screen.
                startActivity(new Intent(getApplicationContext(), All_StrickerActivity.class));
                finish();
                return;
            case R.id.Iv_home:
                Intent creationsIntent = new Intent(this, MyCreation.class);
                // Home opens MyCreation in a cleared task, then shows the helper interstitial only
                // if it reports loaded. finish() below closes this screen either way.
                creationsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(creationsIntent);
                if (this.interstitialHelper != null && this.interstitialHelper.isLoaded()) {
                    this.interstitialHelper.show();
                }
                finish();
                return;
            default:
                return;
            case R.id.iv_Hike:
                // Content URI from the FileProvider authority that this app declares, built from
                // the file set in onCreate.
                Uri hikeUri = FileProvider.getUriForFile(this, "independenceday.selfie.beautycamera.facemakeup.provider", this.file);
                Intent hikeIntent = new Intent("android.intent.action.SEND");
                hikeIntent.setType("image/*");
                StringBuilder sb2 = new StringBuilder();
                sb2.append("Makeup Beauty Camera");
                sb2.append(" Created By : ");
                sb2.append("https://play.google.com/store/apps/details?id=");
                sb2.append("independenceday.selfie.beautycamera.facemakeup");
                hikeIntent.putExtra("android.intent.extra.TEXT", sb2.toString());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    hikeIntent.putExtra("android.intent.extra.STREAM", hikeUri);
                } else {
                    hikeIntent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(AppConstants.savedImagePath)));
                }
                try {
                    // setPackage limits delivery to that one package. If it is not installed,
                    // startActivity throws ActivityNotFoundException, which the catch below turns
                    // into a toast.
                    hikeIntent.setPackage("com.bsb.hike");
                    startActivity(hikeIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Hike doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            // Same steps as the iv_Hike branch: caption text, content or file URI by API level,
            // then a package-bound send. Only the package and the toast text differ.
            case R.id.iv_facebook:
                Uri facebookUri = FileProvider.getUriForFile(this, "independenceday.selfie.beautycamera.facemakeup.provider", this.file);
                Intent facebookIntent = new Intent("android.intent.action.SEND");
                facebookIntent.setType("image/*");
                StringBuilder sb3 = new StringBuilder();
                sb3.append("Makeup Beauty Camera");
                sb3.append(" Created By : ");
                sb3.append("https://play.google.com/store/apps/details?id=");
                sb3.append("independenceday.selfie.beautycamera.facemakeup");
                facebookIntent.putExtra("android.intent.extra.TEXT", sb3.toString());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    facebookIntent.putExtra("android.intent.extra.STREAM", facebookUri);
                } else {
                    facebookIntent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(AppConstants.savedImagePath)));
                }
                try {
                    facebookIntent.setPackage("com.facebook.katana");
                    startActivity(facebookIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            // Mirrors the iv_Hike branch, with a different package passed to setPackage and its
            // own toast when that package is absent.
            case R.id.iv_instragram:
                Uri instagramUri = FileProvider.getUriForFile(this, "independenceday.selfie.beautycamera.facemakeup.provider", this.file);
                Intent instagramIntent = new Intent("android.intent.action.SEND");
                instagramIntent.setType("image/*");
                StringBuilder sb4 = new StringBuilder();
                sb4.append("Makeup Beauty Camera");
                sb4.append(" Created By : ");
                sb4.append("https://play.google.com/store/apps/details?id=");
                sb4.append("independenceday.selfie.beautycamera.facemakeup");
                instagramIntent.putExtra("android.intent.extra.TEXT", sb4.toString());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    instagramIntent.putExtra("android.intent.extra.STREAM", instagramUri);
                } else {
                    instagramIntent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(AppConstants.savedImagePath)));
                }
                try {
                    instagramIntent.setPackage("com.instagram.android");
                    startActivity(instagramIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Instragram doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.iv_more:
                FileProvider.getUriForFile(this, "independenceday.selfie.beautycamera.facemakeup.provider", this.file);
                Intent moreIntent = new Intent("android.intent.action.SEND");
                moreIntent.setType("image/*");
                StringBuilder sb5 = new StringBuilder();
                sb5.append("Makeup Beauty Camera");
                sb5.append(" Create By : ");
                sb5.append("https://play.google.com/store/apps/details?id=");
                sb5.append("independenceday.selfie.beautycamera.facemakeup");
                moreIntent.putExtra("android.intent.extra.TEXT", sb5.toString());
                // Always a content URI, whatever the API level, built from a fresh File of
                // savedImagePath using the application context.
                moreIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(getApplicationContext(), "independenceday.selfie.beautycamera.facemakeup.provider", new File(AppConstants.savedImagePath)));
                startActivity(Intent.createChooser(moreIntent, "Share Image using"));
                return;
            // Mirrors the iv_Hike branch; the case id and the package passed to setPackage are the
            // only inputs that change.
            case R.id.iv_tiwetter:
                Uri twitterUri = FileProvider.getUriForFile(this, "independenceday.selfie.beautycamera.facemakeup.provider", this.file);
                Intent twitterIntent = new Intent("android.intent.action.SEND");
                twitterIntent.setType("image/*");
                StringBuilder sb6 = new StringBuilder();
                sb6.append("Makeup Beauty Camera");
                sb6.append(" Created By : ");
                sb6.append("https://play.google.com/store/apps/details?id=");
                sb6.append("independenceday.selfie.beautycamera.facemakeup");
                twitterIntent.putExtra("android.intent.extra.TEXT", sb6.toString());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    twitterIntent.putExtra("android.intent.extra.STREAM", twitterUri);
                } else {
                    twitterIntent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(AppConstants.savedImagePath)));
                }
                try {
                    twitterIntent.setPackage("com.twitter.android");
                    startActivity(twitterIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Twitter doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            // Mirrors the iv_Hike branch for one more package; a failed start falls to the toast
            // in the catch.
            case R.id.iv_whatsapp:
                Uri whatsappUri = FileProvider.getUriForFile(this, "independenceday.selfie.beautycamera.facemakeup.provider", this.file);
                Intent whatsappIntent = new Intent("android.intent.action.SEND");
                whatsappIntent.setType("image/*");
                StringBuilder sb7 = new StringBuilder();
                sb7.append("Makeup Beauty Camera");
                sb7.append(" Created By : ");
                sb7.append("https://play.google.com/store/apps/details?id=");
                sb7.append("independenceday.selfie.beautycamera.facemakeup");
                whatsappIntent.putExtra("android.intent.extra.TEXT", sb7.toString());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    whatsappIntent.putExtra("android.intent.extra.STREAM", whatsappUri);
                } else {
                    whatsappIntent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(AppConstants.savedImagePath)));
                }
                try {
                    whatsappIntent.setPackage("com.whatsapp");
                    startActivity(whatsappIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_share);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.backButtonSave = findViewById(R.id.Iv_back_save);
        this.backButtonSave.setOnClickListener(this);
        this.homeButton = findViewById(R.id.Iv_home);
        this.homeButton.setOnClickListener(this);
        this.finalImage = findViewById(R.id.finalimg);
        // The preview loads straight from the saved path string, the same source FullImageListener
        // uses.
        this.finalImage.setImageURI(Uri.parse(AppConstants.savedImagePath));
        this.finalImage.setOnClickListener(new FullImageListener(this));
        this.textView = findViewById(R.id.tvFinalImagePath);
        // The selected state is what lets a TextView with marquee ellipsizing scroll, so a long
        // path can move across the screen.
        this.textView.setSelected(true);
        this.textView.setText(AppConstants.savedImagePath);
        this.iv_whatsapp = findViewById(R.id.iv_whatsapp);
        this.iv_whatsapp.setOnClickListener(this);
        this.iv_facebook = findViewById(R.id.iv_facebook);
        this.iv_facebook.setOnClickListener(this);
        this.iv_instragram = findViewById(R.id.iv_instragram);
        this.iv_instragram.setOnClickListener(this);
        this.iv_Hike = findViewById(R.id.iv_Hike);
        this.iv_Hike.setOnClickListener(this);
        this.iv_more = findViewById(R.id.iv_more);
        this.iv_more.setOnClickListener(this);
        this.iv_twitter = findViewById(R.id.iv_tiwetter);
        this.iv_twitter.setOnClickListener(this);
        // The blink animation starts once here on the home button, drawing attention to it.
        this.homeButton.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink));
        // Requested once per onCreate; the home branch checks its loaded state only at tap time
        // and does not wait for it.
        this.interstitialHelper = new InterstitialAdHelper(this);
        this.interstitialHelper.setAdUnitId(getString(R.string.interstitial_full_screen));
        this.interstitialHelper.setAdListener(new AdHelperListener(this));
        this.interstitialHelper.loadAd(new AdRequest.Builder().build());
        // Must be set before any share click, since the app-specific branches pass it to
        // FileProvider.getUriForFile.
        this.file = new File(AppConstants.savedImagePath);
        // Read with a default of 1, so a first launch with nothing stored schedules the prompt.
        // Unlike MyCreation, this reads the package-named preferences directly.
        dialogCount = getSharedPreferences(getPackageName(), MODE_PRIVATE).getInt("dialog_count", 1);
        if (dialogCount == 1 && !isFinishing()) {
            new Handler().postDelayed(new ShareRateRunnable(this), 2000);
        }
        // Once rated, the prompt counter cycles through 1..5
        if (getSharedPreferences(getPackageName(), MODE_PRIVATE).getBoolean("isRated", false)) {
            dialogCount++;
            // Same wrap as on the gallery screen: while rated, a stored 5 becomes 6 and resets to
            // 1, so the prompt is scheduled on every fifth visit.
            if (dialogCount == 6) {
                dialogCount = 1;
            }
            AppConstants.putInt(this, "dialog_count", dialogCount);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new ad is created and loaded on every resume; onPause destroys the previous one.
        this.interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial_2));
        this.interstitialAd.setAdListener(new FbAdListener(this));
        this.interstitialAd.loadAd();
        // Each resume posts one check, 3 seconds out, which onPause removes.
        this.handler.postDelayed(this.adRunnable, 3000L);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removed before destroy so that adRunnable cannot call show() on the ad destroyed on the
        // next line.
        this.handler.removeCallbacks(this.adRunnable);
        // onPause always follows an onResume, so interstitialAd has been assigned by the time this
        // runs.
        this.interstitialAd.destroy();
    }

    /**
     * Full-screen viewer for savedImagePath, built like MyCreation's grid-click dialog:
     * translucent, sized to the display and closed by an outside touch.
     */
    public static class FullImageListener implements View.OnClickListener {

        public final ShareActivity activity;

        @Override
        public void onClick(View view) {
            Dialog dialog = new Dialog(this.activity, android.R.style.Theme_Translucent);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // FEATURE_NO_TITLE has to come before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialog.setContentView(R.layout.activity_full_image_disply);
            // The window is sized after setContentView to the display's pixel width and height
            // read above.
            dialog.getWindow().setLayout(displayMetrics.widthPixels, displayMetrics.heightPixels);
            dialog.setCanceledOnTouchOutside(true);
            ((ImageView) dialog.findViewById(R.id.iv_image)).setImageURI(Uri.parse(AppConstants.savedImagePath));
            dialog.show();
        }

        public FullImageListener(ShareActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Accept handler for this screen's prompt. It increments ShareActivity.dialogCount, not
     * MyCreation's, but writes the same two keys.
     */
    public static class RateNowListener implements View.OnClickListener {

        public final ShareActivity activity;

        public final Dialog dialog;

        @Override
        public void onClick(View view) {
            if (this.activity != null) {
                String packageName = "independenceday.selfie.beautycamera.facemakeup";
                StringBuilder sb = new StringBuilder();
                sb.append("https://play.google.com/store/apps/details?id=");
                sb.append(packageName);
                Uri uri = Uri.parse(sb.toString());
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    this.activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
                // For example, a prompt shown at a stored 1 leaves 2 saved with isRated true, so
                // onCreate's five-visit cycle begins.
                ShareActivity.dialogCount++;
                AppConstants.putInt(this.activity, "dialog_count", ShareActivity.dialogCount);
                AppConstants.putBoolean(this.activity, "isRated", true);
                this.dialog.dismiss();
                return;
            }
            throw null;
        }

        public RateNowListener(ShareActivity activity, Dialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }
    }

    /**
     * Decline: resets isRated to false and the count to 1, and clears
     * AppConstants.rateDialogEnabled. LaterListener does the same except for that flag.
     */
    public static class NotNowListener implements View.OnClickListener {

        public final ShareActivity activity;
        public final Dialog dialog;

        @Override
        public void onClick(View view) {
            AppConstants.rateDialogEnabled = false;
            AppConstants.putBoolean(this.activity, "isRated", false);
            // With isRated false, onCreate never increments, so this stored 1 schedules the prompt
            // on every later visit.
            AppConstants.putInt(this.activity, "dialog_count", 1);
            this.dialog.cancel();
        }

        public NotNowListener(ShareActivity activity, Dialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }
    }

    public static class LaterListener implements View.OnClickListener {

        public final ShareActivity activity;
        public final Dialog dialog;

        @Override
        public void onClick(View view) {
            AppConstants.putBoolean(this.activity, "isRated", false);
            AppConstants.putInt(this.activity, "dialog_count", 1);
            // cancel() runs any OnCancelListener set on the dialog before dismissing it.
            this.dialog.cancel();
        }

        public LaterListener(ShareActivity activity, Dialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }
    }
}
