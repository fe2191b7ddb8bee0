/*
 * Previews and applies a brightness change to the shared picture in AppConstants.sourceBitmap. The
 * slider listener builds a colour matrix from the slider value and stores it as brightnessFilter,
 * but only tints the on-screen ImageView. Done then redraws the shared picture through that same
 * filter into a new bitmap and replaces the shared reference, so brightnessFilter is the only
 * state carried from sliding to saving. Back finishes without touching the picture or setting a
 * result.
 */
package independenceday.selfie.beautycamera.facemakeup.Activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import independenceday.selfie.beautycamera.facemakeup.R;

import unnamed.AppConstants;

/**
 * Brightness of the editor's base picture. The seek bar runs from 0 to 200 with 100 as the
 * unchanged picture; its offset from 100 is added to each colour channel. Done writes the result
 * back into AppConstants.sourceBitmap; Back leaves it as it was.
 */
public class AdjustActivity extends AppCompatActivity {
    public ImageView adjust_image, done, back;
    public SeekBar seekBar_brightness;
    /**
     * Null until the slider first moves; Done uses that to tell whether there is anything to
     * apply.
     */
    public ColorMatrixColorFilter brightnessFilter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adjust);

        adjust_image = findViewById(R.id.adjust_image);
        adjust_image.setImageBitmap(AppConstants.sourceBitmap);

        seekBar_brightness = findViewById(R.id.seekBar_brightness);
        seekBar_brightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The slider's 0..200 range gives an offset of -100..100. For example, progress
                // 150 gives +50, so a red of 200 becomes 250, and a red of 230 tops out at 255
                // because colour matrix results are clamped to 0..255.
                float offset = progress - 100;
                // Each colour channel keeps its own value and gets the offset from the fifth
                // column; the alpha row adds nothing, so transparency is kept.
                ColorMatrix matrix = new ColorMatrix(new float[]{
                        1, 0, 0, 0, offset,
                        0, 1, 0, 0, offset,
                        0, 0, 1, 0, offset,
                        0, 0, 0, 1, 0});
                brightnessFilter = new ColorMatrixColorFilter(matrix);
                // Only the preview changes while sliding.
                adjust_image.setColorFilter(brightnessFilter);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        back = findViewById(R.id.Iv_back_adjust);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        done = findViewById(R.id.ivDone);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap source = AppConstants.sourceBitmap;
                // If the slider never moved, the picture is left as it is but the screen still
                // reports RESULT_OK. A null shared picture is skipped the same way.
                if (brightnessFilter != null && source != null) {
                    // A fresh ARGB_8888 bitmap of the same size receives the filtered drawing, so
                    // the source bitmap is only read from.
                    Bitmap adjusted = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                    Paint paint = new Paint();
                    paint.setColorFilter(brightnessFilter);
                    new Canvas(adjusted).drawBitmap(source, 0, 0, paint);
                    AppConstants.sourceBitmap = adjusted;
                }
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }
}
