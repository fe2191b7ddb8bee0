/*
 * Drives the sticker editor's tool buttons under Robolectric: colour and opacity refuse to open
 * until a sticker exists, Adjust returns a brightened picture only on Done, and Save writes a
 * trimmed JPEG and then opens the share screen. setUp puts a 200x200 gray picture in the static
 * AppConstants.sourceBitmap before building the editor, because the editor reads its base picture
 * from there. Tests that need another picture replace that field and build a second editor.
 * addSticker repeats the user's path: Blush, then the first item of the strip.
 */
package independenceday.selfie.beautycamera.facemakeup.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.telritix.ClipSticker;

import independenceday.selfie.beautycamera.facemakeup.R;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class EditorToolsTest {
    All_StrickerActivity editor;

    @Before
    public void setUp() {
        // stickerChosen is static, so a value left by an earlier test would let colour and opacity
        // open without a sticker.
        All_StrickerActivity.stickerChosen = false;
        AppConstants.sourceBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        AppConstants.sourceBitmap.eraseColor(Color.GRAY);
        editor = Robolectric.buildActivity(All_StrickerActivity.class).setup().get();
    }

    void click(int id) {
        editor.findViewById(id).performClick();
    }

    /** Adds a sticker the way the app does: Blush, then the first picture of the strip. */
    ClipSticker addSticker() {
        click(R.id.blush_ons);
        // Tapping position 0 adds the sticker; idling the main looper runs the work posted by the
        // tap, so currentEditSticker is set on return.
        editor.hlv_categorywise.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return editor.currentEditSticker;
    }

    @Test
    public void colourNeedsStickerThenTints() {
        click(R.id.color);
        assertEquals("Please Add Stricker First", ShadowToast.getTextOfLatestToast());
        assertNotEquals(View.VISIBLE, editor.l1_color.getVisibility());
        ClipSticker sticker = addSticker();
        click(R.id.color);
        assertEquals(View.VISIBLE, editor.l1_color.getVisibility());
        click(R.id.color_7);
        // color_7 is the seventh swatch, so it maps to colorCodes[6]; the tint's colour int is
        // kept in the image view's tag.
        assertEquals(Color.parseColor(editor.colorCodes[6]), sticker.imageView.getTag());
    }

    @Test
    public void opacityNeedsStickerThenFades() {
        click(R.id.opacity);
        assertEquals("Please Add Stricker First", ShadowToast.getTextOfLatestToast());
        assertNotEquals(View.VISIBLE, editor.l1_opacity.getVisibility());
        ClipSticker sticker = addSticker();
        click(R.id.opacity);
        assertEquals(View.VISIBLE, editor.l1_opacity.getVisibility());
        editor.seekBar_opacity.setProgress(50);
        // Progress 50 gives alpha 0.5, so opacity equals the progress divided by 100.
        assertEquals(0.5f, sticker.imageView.getAlpha(), 0.001f);
    }

    /**
     * Checks the Adjust request (request code 1, AdjustActivity) and builds the screen from the
     * same intent; the screen must show the very bitmap object in AppConstants.sourceBitmap, not a
     * copy.
     */
    AdjustActivity openAdjust(ShadowActivity.IntentForResult req) {
        assertEquals(1, req.requestCode);
        assertEquals(AdjustActivity.class.getName(), req.intent.getComponent().getClassName());
        AdjustActivity adjust = Robolectric.buildActivity(AdjustActivity.class, req.intent).setup().get();
        assertSame(AppConstants.sourceBitmap, ((BitmapDrawable) adjust.adjust_image.getDrawable()).getBitmap());
        return adjust;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void adjustBrightensOnDoneAndBackKeepsPicture() {
        Bitmap before = AppConstants.sourceBitmap;
        click(R.id.adjust);
        ShadowActivity.IntentForResult req = shadowOf(editor).getNextStartedActivityForResult();
        AdjustActivity adjust = openAdjust(req);
        ((SeekBar) adjust.findViewById(R.id.seekBar_brightness)).setProgress(50);
        // Back must finish with RESULT_CANCELED and leave the shared picture untouched, even after
        // the slider has moved.
        adjust.findViewById(R.id.Iv_back_adjust).performClick();
        assertTrue(adjust.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(adjust).getResultCode());
        assertSame(before, AppConstants.sourceBitmap);

        // A fresh AdjustActivity is built from the same request, as if the user opened Adjust
        // again.
        adjust = openAdjust(req);
        ((SeekBar) adjust.findViewById(R.id.seekBar_brightness)).setProgress(150);
        adjust.findViewById(R.id.ivDone).performClick();
        assertTrue(adjust.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(adjust).getResultCode());
        int gray = Color.red(Color.GRAY);
        // Color.GRAY has red 136, so progress 150 on Done must make the pixel's red 186.
        assertEquals(gray + 50, Color.red(AppConstants.sourceBitmap.getPixel(10, 10)));
        // Delivering RESULT_OK back to the editor makes it show the new shared bitmap on its base
        // image view.
        shadowOf(editor).receiveResult(req.intent, Activity.RESULT_OK, null);
        ImageView base = editor.findViewById(R.id.crop_image);
        assertSame(AppConstants.sourceBitmap, ((BitmapDrawable) base.getDrawable()).getBitmap());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w900dp-h1000dp")
    public void saveWritesTrimmedFrameAndOpensShare() throws Exception {
        // a wide picture, so the sticker (placed from the screen size) reaches past it
        AppConstants.sourceBitmap = Bitmap.createBitmap(200, 50, Bitmap.Config.RGB_565);
        editor = Robolectric.buildActivity(All_StrickerActivity.class).setup().get();
        ClipSticker sticker = addSticker();
        click(R.id.save);
        assertEquals(View.GONE, sticker.closeButton.getVisibility());
        assertEquals(View.GONE, sticker.rotateButton.getVisibility());
        String name = AppConstants.savedImagePath.substring(AppConstants.savedImagePath.lastIndexOf('/') + 1);
        // The file name is eight digits, an underscore, six digits and ".jpeg".
        assertTrue(name, name.matches("\\d{8}_\\d{6}\\.jpeg"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Makeup Beauty Camera/" + name).getPath(), AppConstants.savedImagePath);
        Bitmap saved = BitmapFactory.decodeStream(new FileInputStream(AppConstants.savedImagePath));

        // bounds of the frame's drawn, non-transparent pixels
        View frame = editor.findViewById(R.id.main_frame);
        // Draws the whole frame into an ARGB bitmap and finds the box around every pixel whose
        // alpha is above 0. The saved JPEG must be exactly that box, so the save trims the
        // transparent margin. For example, if drawn pixels run from x=100 to x=299, the saved
        // width is 299-100+1 = 200.
        int w = frame.getWidth(), h = frame.getHeight();
        Bitmap drawn = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        frame.draw(new Canvas(drawn));
        int[] px = new int[w * h];
        drawn.getPixels(px, 0, w, 0, 0, w, h);
        int minX = w, maxX = -1, minY = h, maxY = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (Color.alpha(px[y * w + x]) > 0) {
                    minX = Math.min(minX, x); maxX = Math.max(maxX, x);
                    minY = Math.min(minY, y); maxY = Math.max(maxY, y);
                }
            }
        }
        assertEquals(maxX - minX + 1, saved.getWidth());
        assertEquals(maxY - minY + 1, saved.getHeight());
        assertEquals(ShareActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        // After writing, the editor broadcasts a media scan for the saved file's path.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(new File(AppConstants.savedImagePath)), scan.getData());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void failedSaveOpensNoShareScreen() {
        // a fully transparent picture and no sticker: nothing to write
        AppConstants.sourceBitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        editor = Robolectric.buildActivity(All_StrickerActivity.class).setup().get();
        click(R.id.save);
        assertFalse(new File(AppConstants.savedImagePath).exists());
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }
}
