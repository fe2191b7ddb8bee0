/*
 * Follows the path from Home's Start button through the gallery pick to CropActivity and on into
 * the sticker editor. Pictures pass between screens through the static fields
 * AppConstants.selectedBitmap and sourceBitmap and Home_activity.selectedImageUri, so setUp clears
 * all three. picture() writes a 300x200 PNG whose left half is red and right half blue, which
 * makes crop and rotate results checkable by pixel. pick() replays a gallery result with request
 * code 2 and returns whatever activity Home starts next, or null if none.
 */
package independenceday.selfie.beautycamera.facemakeup.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import independenceday.selfie.beautycamera.facemakeup.R;
import independenceday.selfie.beautycamera.facemakeup.Splash_activity.Second_Start_Activity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppConstants;

/**
 * The empty FrameworkMedia shadow replaces Robolectric's MediaStore shadow, so getBitmap decodes
 * the real file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PhotoPickCropTest.FrameworkMedia.class)
public class PhotoPickCropTest {
    /** Robolectric's MediaStore shadow returns a blank 100x100 bitmap; this lets the real getBitmap decode. */
    @Implements(MediaStore.Images.Media.class)
    public static class FrameworkMedia {
    }

    Home_activity home;

    @Before
    public void setUp() {
        AppConstants.selectedBitmap = null;
        AppConstants.sourceBitmap = null;
        Home_activity.selectedImageUri = null;
        home = Robolectric.buildActivity(Home_activity.class).setup().get();
    }

    /** A 300x200 picture, red on its left half and blue on its right, in a file. */
    Uri picture() throws Exception {
        // nanoTime keeps each picture's file name distinct within a test.
        File f = new File(home.getCacheDir(), "pick" + System.nanoTime() + ".png");
        FileOutputStream out = new FileOutputStream(f);
        Bitmap b = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        Canvas c = new Canvas(b);
        // The clip limits drawColor to x 150..299, painting only the right half blue.
        c.clipRect(150, 0, 300, 200);
        c.drawColor(Color.BLUE);
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return Uri.fromFile(f);
    }

    /** Start, then the picker answers with the given result; returns what opened. */
    Intent pick(int result, Uri uri) {
        home.findViewById(R.id.start).performClick();
        // Start first launches an ordinary activity; it is discarded so the next call returns the
        // picker request.
        shadowOf(home).getNextStartedActivity();
        ShadowActivity.IntentForResult req = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, req.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, req.intent.getData());
        assertEquals(2, req.requestCode);
        shadowOf(home).receiveResult(req.intent, result, new Intent().setData(uri));
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void pickOpensCropAndCancelOpensNothing() throws Exception {
        // A cancelled pick must start nothing.
        assertNull(pick(Activity.RESULT_CANCELED, picture()));
        Uri uri = picture();
        Intent crop = pick(Activity.RESULT_OK, uri);
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(uri, Home_activity.selectedImageUri);
        // The selected bitmap keeps the file's full 300x200 size; no scaling happens before the
        // crop screen.
        assertEquals(300, AppConstants.selectedBitmap.getWidth());
        assertEquals(200, AppConstants.selectedBitmap.getHeight());
    }

    @Test
    public void unreadablePictureOpensNoCropAndRotateWithoutPictureDoesNothing() throws Exception {
        // A stale bitmap is left in selectedBitmap; a pick of a missing file must still open no
        // crop screen.
        Bitmap earlier = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        AppConstants.selectedBitmap = earlier;
        assertNull(pick(Activity.RESULT_OK, Uri.fromFile(new File(home.getCacheDir(), "gone.png"))));

        AppConstants.selectedBitmap = null;
        // With no picture, rotate must leave currentimg null rather than fail.
        CropActivity crop = Robolectric.buildActivity(CropActivity.class).setup().get();
        crop.findViewById(R.id.ivRotate).performClick();
        assertNull(crop.currentimg);
    }

    @Test
    public void albumAndBack() {
        home.findViewById(R.id.myalbum).performClick();
        assertEquals(MyCreation.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Back on Home finishes it and returns to Second_Start_Activity.
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertEquals(Second_Start_Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    Bitmap shown(CropActivity crop) {
        return ((BitmapDrawable) crop.cropImageView.getDrawable()).getBitmap();
    }

    @Test
    public void cropSavesCentredSquareAndRotates() throws Exception {
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, pick(Activity.RESULT_OK, picture())).setup().get();
        // The crop screen fills its view after the UI thread starts; the loop sleeps and idles the
        // main looper until a drawable appears, for at most five seconds.
        long end = System.currentTimeMillis() + 5000;
        while (crop.cropImageView.getDrawable() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(300, shown(crop).getWidth());
        // Pixel 299 being blue shows the full width is displayed.
        assertEquals(Color.BLUE, shown(crop).getPixel(299, 0));
        Bitmap original = crop.currentimg;

        // Save keeps the centred square: from 300x200 it takes x 50..249. Source x 149 (red) lands
        // at crop x 99, and source x 150 (blue) at crop x 100.
        crop.findViewById(R.id.ivSave).performClick();
        Bitmap saved = AppConstants.sourceBitmap;
        assertEquals(200, saved.getWidth());
        assertEquals(200, saved.getHeight());
        assertEquals(Color.RED, saved.getPixel(99, 100));
        assertEquals(Color.BLUE, saved.getPixel(100, 100));
        Intent editor = shadowOf(crop).getNextStartedActivity();
        assertEquals(All_StrickerActivity.class.getName(), editor.getComponent().getClassName());
        All_StrickerActivity sticker = Robolectric.buildActivity(All_StrickerActivity.class, editor).setup().get();
        // The editor must show the exact bitmap object the crop screen stored.
        assertSame(saved, ((BitmapDrawable) ((ImageView) sticker.findViewById(R.id.crop_image)).getDrawable()).getBitmap());

        // One rotate gives a quarter turn, swapping the shown size to 200x300.
        crop.findViewById(R.id.ivRotate).performClick();
        assertEquals(200, shown(crop).getWidth());
        assertEquals(300, shown(crop).getHeight());
        crop.findViewById(R.id.ivSave).performClick();
        // A portrait picture saves as a 200x200 square as well.
        assertEquals(200, AppConstants.sourceBitmap.getWidth());
        assertEquals(200, AppConstants.sourceBitmap.getHeight());
        // Three more quarter turns make four in all, so the pixels match the original again.
        for (int i = 0; i < 3; i++) {
            crop.findViewById(R.id.ivRotate).performClick();
        }
        assertTrue(original.sameAs(shown(crop)));

        crop.findViewById(R.id.Iv_back).performClick();
        assertTrue(crop.isFinishing());
    }
}
