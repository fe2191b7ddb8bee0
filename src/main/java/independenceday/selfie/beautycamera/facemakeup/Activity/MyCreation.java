/*
 * Lists saved images from a folder under external storage in a grid, opens a tapped image in a
 * full-screen dialog, and runs a rate-the-app prompt schedule. onCreate first updates the
 * persisted "dialog_count" counter and may schedule the prompt, then rebuilds the shared static
 * path list and binds it to the grid. The three nested listeners handle the prompt's buttons. They
 * write "isRated" and "dialog_count" back, which decides whether a later onCreate schedules the
 * prompt again.
 */
package independenceday.selfie.beautycamera.facemakeup.Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import independenceday.selfie.beautycamera.facemakeup.Adapter.GalleryAdapter;
import independenceday.selfie.beautycamera.facemakeup.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.AppConstants;
import unnamed.PathHelper;
import unnamed.RateDialogRunnable;

public class MyCreation extends AppCompatActivity {

    /**
     * Static, so it outlives the activity: onCreate empties and refills it, and the item-click
     * handler reads from it by grid position.
     */
    public static ArrayList<String> creationPaths = new ArrayList<>();
    /**
     * In-memory copy of the stored "dialog_count". RateNowListener increments this copy before
     * saving it, so onCreate must have loaded it first.
     */
    public static int dialogCount;
    public static int selectedIndex;
    public GridView gridView;
    public GalleryAdapter adapter;
    public ImageView backButton;

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), Home_activity.class);
        // CLEAR_TASK together with NEW_TASK empties the current task before the home screen
        // starts, so back from there does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Read before the check below, so the value that decides scheduling is the one the
        // previous visit stored.
        dialogCount = AppConstants.getInt(this, "dialog_count");
        if (dialogCount == 1 && !isFinishing()) {
            // Only a stored count of 1 schedules RateDialogRunnable, 2000 ms later on this
            // thread's looper. The isFinishing check skips it when the activity is already
            // closing.
            new Handler().postDelayed(new RateDialogRunnable(this), 2000);
        }
        // Once rated, the prompt counter cycles through 1..5
        if (getSharedPreferences(getPackageName(), MODE_PRIVATE).getBoolean("isRated", false)) {
            dialogCount++;
            // Trace while rated: a visit reading 1 schedules the prompt and saves 2. Visits
            // reading 2, 3 and 4 save 3, 4 and 5. A read of 5 gives 6, which wraps to 1 here, so
            // the fifth visit after a prompt schedules it again.
            if (dialogCount == 6) {
                dialogCount = 1;
            }
            AppConstants.putInt(this, "dialog_count", dialogCount);
        }
        gridView = findViewById(R.id.lv_my_creation);
        adapter = new GalleryAdapter(this, creationPaths);
        // Emptied before the scan, so a repeat visit does not append the same paths a second time
        // to the static list.
        creationPaths.clear();
        StringBuilder builder = new StringBuilder();
        builder.append(Environment.getExternalStorageDirectory().getPath());
        builder.append("/");
        File[] listFile = new File(PathHelper.appendAndBuild(builder, "Makeup Beauty Camera", "/")).listFiles();
        if (listFile != null) {
            // Walks the listing from its last entry to its first, so paths are added in reverse
            // listing order. File.listFiles itself guarantees no order, and it returns null when
            // the folder is missing or unreadable.
            for (int i = listFile.length - 1; i >= 0; i--) {
                String path = listFile[i].toString();
                File file = new File(path);
                // Keeps files over 1024 bytes whose path contains ".jpg", ".png" or ".jpeg" as a
                // substring. For example, a 500-byte "a.jpg" is skipped and a 2000-byte "b.png" is
                // kept.
                if (file.length() > 1024 && (file.toString().contains(".jpg") || file.toString().contains(".png") || file.toString().contains(".jpeg"))) {
                    creationPaths.add(path);
                }
                System.out.println(path);
            }
        } else {
            System.out.println("Empty Folder");
        }
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long j) {
                if (adapter != null) {
                    // Stored before the dialog is built, because the line that loads the image
                    // looks up the path through this index.
                    selectedIndex = position;
                    Dialog dialog = new Dialog(MyCreation.this, android.R.style.Theme_Translucent);
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    MyCreation.this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    // FEATURE_NO_TITLE must be requested before setContentView.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    dialog.setContentView(R.layout.activity_full_image_disply);
                    dialog.getWindow().setLayout(displayMetrics.widthPixels, displayMetrics.heightPixels);
                    dialog.setCanceledOnTouchOutside(true);
                    ((ImageView) dialog.findViewById(R.id.iv_image)).setImageURI(Uri.parse(MyCreation.creationPaths.get(MyCreation.selectedIndex)));
                    dialog.show();
                    return;
                }
                throw null;
            }
        });
        this.backButton = findViewById(R.id.Iv_back_creation);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyCreation.this.onBackPressed();
            }
        });
    }

    public static class RateNowListener implements View.OnClickListener {

        public final MyCreation creation;
        public final Dialog dialog;

        @Override
        public void onClick(View view) {
            if (this.creation != null) {
                String packageName = "independenceday.selfie.beautycamera.facemakeup";
                StringBuilder sb = new StringBuilder();
                sb.append("https://play.google.com/store/apps/details?id=");
                sb.append(packageName);
                Uri uri = Uri.parse(sb.toString());
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    this.creation.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this.creation, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
                // Runs whether or not the store opened. For example, a prompt shown at a stored 1
                // leaves 2 saved with isRated true, so onCreate's five-visit cycle takes over.
                MyCreation.dialogCount++;
                AppConstants.putInt(this.creation, "dialog_count", MyCreation.dialogCount);
                AppConstants.putBoolean(this.creation, "isRated", true);
                this.dialog.dismiss();
                return;
            }
            throw null;
        }

        public RateNowListener(MyCreation creation, Dialog dialog) {
            this.creation = creation;
            this.dialog = dialog;
        }
    }

    /**
     * Decline handler: same reset as LaterListener, plus clearing AppConstants.rateDialogEnabled,
     * which is the only difference between the two.
     */
    public static class NotNowListener implements View.OnClickListener {

        public final MyCreation creation;
        public final Dialog dialog;

        @Override
        public void onClick(View view) {
            AppConstants.rateDialogEnabled = false;
            AppConstants.putBoolean(creation, "isRated", false);
            // With isRated false, onCreate never increments, so this stored 1 makes every later
            // onCreate schedule the prompt.
            AppConstants.putInt(creation, "dialog_count", 1);
            this.dialog.cancel();
        }

        public NotNowListener(MyCreation creation, Dialog dialog) {
            this.creation = creation;
            this.dialog = dialog;
        }
    }

    public static class LaterListener implements View.OnClickListener {

        public final MyCreation creation;
        public final Dialog dialog;

        @Override
        public void onClick(View view) {
            AppConstants.putBoolean(creation, "isRated", false);
            AppConstants.putInt(creation, "dialog_count", 1);
            this.dialog.cancel();
        }

        public LaterListener(MyCreation creation, Dialog dialog) {
            this.creation = creation;
            this.dialog = dialog;
        }
    }
}
