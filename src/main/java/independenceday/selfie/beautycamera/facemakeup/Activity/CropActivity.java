/*
 * Lets the user crop the picture chosen on the home screen and pass the result on to the sticker
 * screen. The image arrives through two static values from Home_activity: the URI that the crop
 * view loads and the decoded bitmap that rotation works on. Saving stores the crop in
 * AppConstants.sourceBitmap for the next screen to read.
 */
package independenceday.selfie.beautycamera.facemakeup.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.theartofdev.edmodo.cropper.CropImageView;

import independenceday.selfie.beautycamera.facemakeup.R;

import unnamed.AppConstants;

public class CropActivity extends AppCompatActivity {

    public CropImageView cropImageView;
    public ImageView save, back, rotate;
    /**
     * Static flag set to true when a crop is saved; this class never sets it back to false, so it
     * stays true for the rest of the process.
     */
    public static boolean Crop_Back_Press = false;
    public int rotationValue = 0;
    public Bitmap currentimg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Rotation works on this bitmap from Home_activity, while the view first loads the image
        // from the URI. It is null when no picture was decoded, and rotate then does nothing.
        currentimg = AppConstants.selectedBitmap;

        save = findViewById(R.id.ivSave);
        cropImageView = findViewById(R.id.cropImageView);
        cropImageView.setImageUriAsync(Home_activity.selectedImageUri);
        // Locks the crop window's shape, so the user can move and resize it but not change its
        // proportions.
        cropImageView.setFixedAspectRatio(true);


        back = findViewById(R.id.Iv_back);
        rotate = findViewById(R.id.ivRotate);


        rotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rotationValue = 90;
                Bitmap bmp = currentimg;
                if (bmp == null) {
                    return;
                }
                Matrix matrix = new Matrix();
                // Each tap rotates the last rotated bitmap, so turns add up: a 400x300 picture
                // becomes 300x400 on the first tap and is upright again after the fourth. The
                // filter flag smooths the resampled pixels.
                matrix.postRotate(rotationValue);
                int width = bmp.getWidth();
                int height = bmp.getHeight();
                currentimg = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, true);
                cropImageView.setImageBitmap(currentimg);
            }
        });


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstants.sourceBitmap = cropImageView.getCroppedImage();
                Intent returnIntent = new Intent();
                if (getParent() == null) {
                    setResult(Activity.RESULT_OK, returnIntent);
                } else {
                    getParent().setResult(Activity.RESULT_OK, returnIntent);
                }
                Crop_Back_Press = true;
                // This screen is not finished, so going back from the sticker screen returns to
                // the crop view.
                startActivity(new Intent(CropActivity.this, All_StrickerActivity.class));
            }
        });
    }


}
