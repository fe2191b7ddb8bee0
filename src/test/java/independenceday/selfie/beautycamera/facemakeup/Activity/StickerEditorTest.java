/*
 * Exercises the sticker editor's strips, sticker loading and the handles around a placed sticker
 * on a 50x50 base picture. setUp clears the ImageLoader singleton's configuration, so each test
 * starts without a configured loader. Helpers tap strip items with real touch events, drag handles
 * with a single move, and idle the main looper after each action. Placed stickers are children of
 * frameLayout, and currentEditSticker tracks the selected one.
 */
package independenceday.selfie.beautycamera.facemakeup.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.telritix.ClipSticker;

import independenceday.selfie.beautycamera.facemakeup.R;
import independenceday.selfie.beautycamera.facemakeup.View.HorizontalListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AppConstants;
import unnamed.ImageLoader;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerEditorTest {
    All_StrickerActivity a;

    @Before
    public void setUp() {
        ImageLoader.getInstance().configuration = null;
        AppConstants.sourceBitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        a = Robolectric.buildActivity(All_StrickerActivity.class).setup().get();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** Down at (x, y), a move by (dx, dy), up. */
    void drag(View v, float x, float y, float dx, float dy) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        idle();
    }

    /** Opens a strip-1 category and taps its item at position. */
    ClipSticker add(int category, int position) {
        click(category);
        View item = a.hlv_categorywise.getChildAt(position);
        // Taps the horizontal centre of the item at y=10, reusing one event for down and up.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, (item.getLeft() + item.getRight()) / 2f, 10, 0);
        a.hlv_categorywise.dispatchTouchEvent(down);
        down.setAction(MotionEvent.ACTION_UP);
        a.hlv_categorywise.dispatchTouchEvent(down);
        return a.currentEditSticker;
    }

    static Bitmap shown(ClipSticker s) {
        Drawable d = s.imageView.getDrawable();
        // Returns null until a BitmapDrawable is shown, which keeps the polling loops waiting.
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    static void assertHandles(int visibility, ClipSticker s) {
        // All seven handles must share the given visibility.
        for (View v : new View[] {s.closeButton, s.rotateButton, s.zoomButton, s.rightButton, s.bottomButton, s.flipButton, s.outRingButton}) {
            assertEquals(visibility, v.getVisibility());
        }
    }

    static FrameLayout.LayoutParams lp(ClipSticker s) {
        return (FrameLayout.LayoutParams) s.getLayoutParams();
    }

    @Test
    public void eachCategoryFillsItsStripFromItsFolder() throws Exception {
        // Eyes and style open their holders, and opening style closes the eyes holder; a second
        // tap on style closes it.
        click(R.id.eyes);
        assertEquals(View.VISIBLE, a.l_eye_liner.getVisibility());
        click(R.id.style);
        assertEquals(View.VISIBLE, a.l_style.getVisibility());
        assertEquals(View.GONE, a.l_eye_liner.getVisibility());
        click(R.id.style);
        assertEquals(View.GONE, a.l_style.getVisibility());

        // The first five categories fill strip 1 and the rest fill strip 2. Each asset folder must
        // hold exactly two files, and the adapter items are "folder/file" asset paths.
        int[] ids = {R.id.blush_ons, R.id.lips, R.id.hair, R.id.text, R.id.eye_boll, R.id.earrings, R.id.eye_list,
                R.id.eye_shw, R.id.w_style_crown, R.id.w_style_jewellery, R.id.w_style_sunglass, R.id.w_style_tattoo};
        String[] folders = {"blush", "w_lips_colors", "w_hair_bobcut", "text_sticker", "eyes_boll", "earrings",
                "w_eyes_designer", "eyesedow", "w_style_crown", "w_style_jewellery", "w_style_sunglass", "w_style_tatto"};
        for (int i = 0; i < ids.length; i++) {
            click(ids[i]);
            View holder = i < 5 ? a.hl_categoryList1 : a.hl_categoryList2;
            HorizontalListView strip = i < 5 ? a.hlv_categorywise : a.hlv_categorywise1;
            assertEquals(folders[i], View.VISIBLE, holder.getVisibility());
            String[] files = a.getAssets().list(folders[i]);
            assertEquals(2, files.length);
            assertEquals(2, strip.getChildCount());
            for (int j = 0; j < 2; j++) {
                assertEquals(folders[i] + "/" + files[j], strip.getAdapter().getItem(j));
                Bitmap thumb = ((BitmapDrawable) ((android.widget.ImageView) strip.getChildAt(j)).getDrawable()).getBitmap();
                // Each thumbnail must match the asset decoded directly.
                assertTrue(thumb.sameAs(BitmapFactory.decodeStream(a.getAssets().open(folders[i] + "/" + files[j]))));
            }
            // The second item starts at or after the first item's right edge, so items do not
            // overlap.
            assertTrue(strip.getChildAt(1).getLeft() >= strip.getChildAt(0).getRight());
            // Hides the holder so each category starts from the same hidden state.
            holder.setVisibility(View.GONE);
        }
    }

    @Test
    public void tappedItemBecomesStickerLoadedFromItsAsset() throws Exception {
        ClipSticker first = add(R.id.blush_ons, 1);
        assertEquals(View.GONE, a.hl_categoryList1.getVisibility());
        // The first sticker gets id 1 and sits at child index 1 of the frame.
        assertEquals(1, first.getId());
        assertSame(first, a.frameLayout.getChildAt(1));
        Bitmap asset = BitmapFactory.decodeStream(a.getAssets().open("blush/" + a.getAssets().list("blush")[1]));
        // the loader's threads decode it; the main thread shows it
        long end = System.currentTimeMillis() + 5000;
        while (!asset.sameAs(shown(first)) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            idle();
        }
        Bitmap bitmap = shown(first);
        assertTrue(asset.sameAs(bitmap));
        assertEquals(0xFFF06292, bitmap.getPixel(32, 32));
        // The blush picture is pink at its centre and transparent at (9, 9).
        assertEquals(0, bitmap.getPixel(9, 9));

        // the same picture again comes from the memory cache, at once
        ClipSticker second = add(R.id.blush_ons, 1);
        // The same asset again yields the identical Bitmap object with no waiting. The new sticker
        // gets id 2, and only it shows handles.
        assertSame(bitmap, shown(second));
        assertEquals(2, second.getId());
        assertSame(second, a.frameLayout.getChildAt(2));
        assertHandles(View.GONE, first);
        assertHandles(View.VISIBLE, second);
    }

    @Test
    public void eyeballPickClosesItsStripAndUntintedImageKeepsColours() {
        ClipSticker s = add(R.id.eye_boll, 0);
        // Picking an eyeball item closes strip 1 as well.
        assertEquals(View.GONE, a.hl_categoryList1.getVisibility());

        Bitmap red = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        // Without a tint, setImage draws its bitmap's colours unchanged.
        s.setImage(red);
        Bitmap drawn = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        Drawable d = s.imageView.getDrawable();
        d.setBounds(0, 0, 4, 4);
        d.draw(new Canvas(drawn));
        assertEquals(Color.RED, drawn.getPixel(1, 1));
    }

    @Test
    public void handlesMoveResizeRotateFlipCloseAndSelect() {
        ClipSticker s1 = add(R.id.hair, 0);
        ClipSticker s = add(R.id.hair, 1);
        idle();
        // Dragging by minus the margins moves the sticker to the frame's origin. A further drag of
        // 10000 to the right leaves leftMargin at 0, so that move is not applied.
        drag(s.imageView, 0, 0, -lp(s).leftMargin, -lp(s).topMargin);
        assertEquals(0, lp(s).leftMargin);
        assertEquals(0, lp(s).topMargin);
        drag(s.imageView, 0, 0, 10000, 0);
        assertEquals(0, lp(s).leftMargin);

        int w = s.getWidth();
        // A 20-pixel zoom drag grows width and height by 40. A 2000-pixel drag leaves the size
        // unchanged.
        drag(s.zoomButton, 0, 0, 20, 0);
        assertEquals(w + 40, lp(s).width);
        assertEquals(w + 40, lp(s).height);
        drag(s.zoomButton, 0, 0, 2000, 0);
        assertEquals(w + 40, s.getWidth());
        // The right handle adds twice the drag to the width and moves leftMargin by minus the
        // drag, so the sticker grows evenly about its centre: 15 gives +30 and a margin of -15.
        drag(s.rightButton, 0, 0, 15, 0);
        assertEquals(w + 70, lp(s).width);
        assertEquals(-15, lp(s).leftMargin);
        // A -1000 drag on the right handle leaves the width unchanged.
        drag(s.rightButton, 0, 0, -1000, 0);
        assertEquals(w + 70, s.getWidth());
        // The bottom handle grows the height by 30, from w+40 to w+70, and moves topMargin to -15.
        drag(s.bottomButton, 0, 0, 0, 15);
        assertEquals(w + 70, lp(s).height);
        assertEquals(-15, lp(s).topMargin);

        int[] loc = new int[2];
        a.frameLayout.getLocationOnScreen(loc);
        // Screen coordinates of the sticker's centre, used as the pivot for the rotate handle.
        float cx = loc[0] + lp(s).leftMargin + s.getWidth() / 2, cy = loc[1] + lp(s).topMargin + s.getHeight() / 2;
        // The touch moves from 50 right of the centre to 50 above it; with y pointing down that is
        // -90 degrees, stored as 270.
        drag(s.rotateButton, cx + 50, cy, -50, -50);
        assertEquals(270f, s.getRotation(), 0f);

        // Flip mirrors only the image view by toggling scaleX between -1 and 1.
        s.flipButton.performClick();
        assertEquals(-1f, s.imageView.getScaleX(), 0f);
        s.flipButton.performClick();
        assertEquals(1f, s.imageView.getScaleX(), 0f);
        // taps on a frozen sticker do nothing, and flipping works again after
        s.setFreeze(true);
        s.flipButton.performClick();
        s.flipButton.performClick();
        assertEquals(1f, s.imageView.getScaleX(), 0f);
        s.setFreeze(false);
        s.flipButton.performClick();
        assertEquals(-1f, s.imageView.getScaleX(), 0f);

        // A tap on the other sticker selects it, moves it to the last child and gives it the
        // handles.
        drag(s1.imageView, 0, 0, 0, 0);
        assertSame(s1, a.currentEditSticker);
        assertSame(s1, a.frameLayout.getChildAt(a.frameLayout.getChildCount() - 1));
        assertHandles(View.VISIBLE, s1);
        assertHandles(View.GONE, s);
        // Colour now applies to the newly selected sticker.
        click(R.id.color_1);
        assertEquals(Color.parseColor(a.colorCodes[0]), s1.imageView.getTag());

        View frame = a.frameLayout;
        // A touch in the frame's bottom-right corner, which no sticker takes, reaches
        // StickerTouchListener and hides the handles.
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, frame.getWidth() - 1, frame.getHeight() - 1, 0));
        assertHandles(View.GONE, s1);

        s.closeButton.performClick();
        // Close removes the sticker from the frame, leaving two children.
        assertEquals(-1, a.frameLayout.indexOfChild(s));
        assertEquals(2, a.frameLayout.getChildCount());
    }
}
