package unnamed;

import android.view.MotionEvent;
import android.view.View;

import independenceday.selfie.beautycamera.facemakeup.Activity.All_StrickerActivity;

/**
 * Touches on the editor's frame that no sticker takes: they hide the handles of every sticker.
 */
public class StickerTouchListener implements View.OnTouchListener {
    public final All_StrickerActivity activity;

    public StickerTouchListener(All_StrickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        activity.hideStickerControls();
        return true;
    }
}
