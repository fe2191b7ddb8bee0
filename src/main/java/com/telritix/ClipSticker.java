/*
 * Builds a movable sticker: a FrameLayout that inflates its own layout, loads an image into its
 * inner ImageView through the shared ImageLoader, then places itself near the screen centre. The
 * image comes from the memory cache, from a cached bitmap run through a post-processing task, or
 * from a queued load task. Touch listeners on the image and on the control buttons move, resize,
 * rotate, flip and remove the sticker. They do this by rewriting the container's
 * FrameLayout.LayoutParams size and margins, or its rotation. The listeners share the downX/downY,
 * centre and initial* fields, so each gesture's ACTION_DOWN must fill them before its ACTION_MOVE
 * reads them. While frozen is true, every listener returns before it changes the sticker.
 */
package com.telritix;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;


import independenceday.selfie.beautycamera.facemakeup.Activity.All_StrickerActivity;
import independenceday.selfie.beautycamera.facemakeup.R;

import java.util.concurrent.locks.ReentrantLock;

import unnamed.DisplayImageOptions;
import unnamed.ImageLoader;
import unnamed.ImageLoaderConfiguration;
import unnamed.ImageLoadingInfo;
import unnamed.ImageSize;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.utils.L;
import unnamed.LoadAndDisplayImageTask;
import unnamed.ProcessAndDisplayImageTask;
import unnamed.LoadTaskRouter;

@SuppressLint("NewApi")
public class ClipSticker extends FrameLayout {

  /**
   * Gesture anchors shared by all touch listeners, whose meaning depends on the gesture that last
   * saw ACTION_DOWN. The move listener stores the finger's offset from the margins, the zoom,
   * right and bottom listeners store raw touch coordinates, and the rotate listener stores the
   * touch vector from the centre with y pointing up.
   */
  public int downX, downY, centerX, centerY;
  public Activity activity;
  public FrameLayout parentLayout;
  public FrameLayout container;
  /**
   * Control handles found in R.layout.clipsticker after inflation; the move listener makes all
   * seven visible on ACTION_DOWN.
   */
  public Button rotateButton, zoomButton, rightButton, bottomButton, outRingButton, closeButton,
          flipButton;
  public LayoutInflater inflater;
  // vars for zooming feature
  public int initialWidth, initialHeight, initialLeftMargin, initialRightMargin, initialTopMargin;
  // vars for rotation feature
  public float startRotation;
  // vars for get the screen size
  public int screenSize[];
  /**
   * screenWidth and screenHeight come from the resource display metrics and are used only by
   * setLocation, while screenSize (window display metrics) sets the resize limits.
   */
  public int screenWidth;
  public int screenHeight;
  public ImageView imageView;
  /**
   * Applied to the image view's alpha in setImage; getOpacity reads that alpha back rather than
   * this field.
   */
  public float opacity = 1.0F;
  public boolean frozen = false;
  /**
   * Kept from the first setImage call only; later calls show this bitmap again and ignore their
   * argument.
   */
  public Bitmap stickerBitmap;

  @SuppressLint("WrongConstant")
  public ClipSticker(Activity act, DisplayImageOptions op, String imageUri) {
    super(act);

    // get screen width and screen height
    DisplayMetrics displayMetrics = act.getResources().getDisplayMetrics();
    screenWidth = displayMetrics.widthPixels;
    screenHeight = displayMetrics.heightPixels;

    activity = act;
    DisplayMetrics metrics = new DisplayMetrics();
    act.getWindowManager().getDefaultDisplay().getMetrics(metrics);

    // add the screen size
    screenSize = new int[] {metrics.widthPixels, metrics.heightPixels};

    container = this;
    downX = 0;
    downY = 0;
    centerX = 0;
    centerY = 0;

    inflater = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.clipsticker, this, true);

    // set Layout params
    int halfwidth = screenSize[0] / 2;
    // Both sides use the screen width, so the sticker starts as a square of half the screen width,
    // for example 540x540 on a 1080-pixel-wide display.
    int halfheight = screenSize[0] / 2;
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(halfwidth, halfheight);
    // These FrameLayout.LayoutParams must be set before setLocation and the listeners cast
    // getLayoutParams back to that type.
    container.setLayoutParams(params);

    // set ImageView
    imageView = findViewById(R.id.stikerimage);
    // The tag always holds the current tint as an Integer; setImage casts it back and passes it to
    // setColor, so nothing else should be stored here. White multiplies each channel by one, so an
    // untinted sticker keeps its colours.
    imageView.setTag(Color.WHITE);

    // Buttons for Show && Hide of the sticker controls
    closeButton = findViewById(R.id.close);
    rotateButton = findViewById(R.id.rotate);
    zoomButton = findViewById(R.id.zoom);
    rightButton = findViewById(R.id.right);
    bottomButton = findViewById(R.id.bottom);
    flipButton = findViewById(R.id.flip);
    outRingButton = findViewById(R.id.outring);

    // load and set the remote image to the imageView
    ImageLoader imageLoader = ImageLoader.getInstance();
    ImageViewAware imageAware = new ImageViewAware(imageView);
    // Reading the configuration directly means the ImageLoader must already be initialised;
    // otherwise construction fails with IllegalStateException.
    ImageLoaderConfiguration configuration = imageLoader.configuration;
    if (configuration == null) {
      throw new IllegalStateException("ImageLoader must be init with configuration before using");
    }
    ImageLoadingListener listener = imageLoader.defaultListener;
    // Per-call options win; a null argument falls back to the configuration's default display
    // options.
    DisplayImageOptions options = op == null ? configuration.defaultDisplayImageOptions : op;
    if (TextUtils.isEmpty(imageUri)) {
      // With an empty URI nothing is loaded: the view's cache key entry is dropped, and the
      // empty-URI placeholder is shown if one is set. The resource id is preferred over the
      // drawable.
      imageLoader.engine.cacheKeysForImageAwares.remove(imageAware.getId());
      if (options.imageForEmptyUri != null || options.imageResForEmptyUri != 0) {
        Resources resources = imageLoader.configuration.resources;
        imageAware.setImageDrawable(options.imageResForEmptyUri != 0
            ? resources.getDrawable(options.imageResForEmptyUri) : options.imageForEmptyUri);
      } else {
        imageAware.setImageDrawable(null);
      }
    } else {
      // target size: the view size, else the memory cache limits, else the screen size
      DisplayMetrics resourceMetrics = configuration.resources.getDisplayMetrics();
      // A non-positive memory cache limit means "unset", so the display size is used for that
      // dimension instead.
      int maxWidth = configuration.maxImageWidthForMemoryCache <= 0
          ? resourceMetrics.widthPixels : configuration.maxImageWidthForMemoryCache;
      int maxHeight = configuration.maxImageHeightForMemoryCache <= 0
          ? resourceMetrics.heightPixels : configuration.maxImageHeightForMemoryCache;
      // If the view reports no positive size, the cache limits or display size become the target
      // size instead.
      int viewWidth = imageAware.getWidth();
      int targetWidth = viewWidth > 0 ? viewWidth : maxWidth;
      int viewHeight = imageAware.getHeight();
      int targetHeight = viewHeight > 0 ? viewHeight : maxHeight;
      ImageSize targetSize = new ImageSize(targetWidth, targetHeight);
      // The key joins the URI and target size, for example "sticker.png_540x960", so one URI
      // loaded at different sizes is cached separately.
      String memoryCacheKey =
          imageUri + "_" + targetSize.width + "x" + targetSize.height;
      // Maps this view's id to the key it is now showing; the empty-URI branch removes the same
      // entry.
      imageLoader.engine.cacheKeysForImageAwares.put(imageAware.getId(), memoryCacheKey);
      Bitmap cachedBitmap = imageLoader.configuration.memoryCache.get(memoryCacheKey);
      // A recycled bitmap can no longer be drawn, so it is treated the same as a cache miss.
      if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
        L.d("Load image from memory cache [%s]", memoryCacheKey);
        if (options.postProcessor != null) {
          // One lock per URI is created lazily and stored in uriLocks, so tasks for the same URI
          // started from here share that lock.
          ReentrantLock uriLock = imageLoader.engine.uriLocks.get(imageUri);
          if (uriLock == null) {
            uriLock = new ReentrantLock();
            imageLoader.engine.uriLocks.put(imageUri, uriLock);
          }
          ImageLoadingInfo loadingInfo = new ImageLoadingInfo(imageUri, imageAware, targetSize,
              memoryCacheKey, options, listener, null, uriLock);
          Handler handler = ImageLoader.defineHandler(options);
          ProcessAndDisplayImageTask processTask =
              new ProcessAndDisplayImageTask(imageLoader.engine, cachedBitmap, loadingInfo, handler);
          // Synchronous options run the task on the calling thread, here inside the constructor,
          // before the listeners are attached.
          if (options.isSyncLoading) {
            processTask.run();
          } else {
            // The cached-image executor is created on demand, so it has to be ensured before the
            // task is queued.
            imageLoader.engine.initExecutorsIfNeed();
            imageLoader.engine.taskExecutorForCachedImages.execute(processTask);
          }
        } else {
          options.displayer.display(cachedBitmap, imageAware, LoadedFrom.MEMORY_CACHE);
        }
      } else {
        // On a miss, the loading placeholder is shown first, preferring the resource id. Without a
        // placeholder, the view is cleared only when resetViewBeforeLoading is set.
        if (options.imageOnLoading != null || options.imageResOnLoading != 0) {
          Resources resources = imageLoader.configuration.resources;
          imageAware.setImageDrawable(options.imageResOnLoading != 0
              ? resources.getDrawable(options.imageResOnLoading) : options.imageOnLoading);
        } else if (options.resetViewBeforeLoading) {
          imageAware.setImageDrawable(null);
        }
        ReentrantLock uriLock = imageLoader.engine.uriLocks.get(imageUri);
        if (uriLock == null) {
          uriLock = new ReentrantLock();
          imageLoader.engine.uriLocks.put(imageUri, uriLock);
        }
        ImageLoadingInfo loadingInfo = new ImageLoadingInfo(imageUri, imageAware, targetSize,
            memoryCacheKey, options, listener, null, uriLock);
        Handler handler = ImageLoader.defineHandler(options);
        LoadAndDisplayImageTask loadTask = new LoadAndDisplayImageTask(imageLoader.engine, loadingInfo, handler);
        if (options.isSyncLoading) {
          loadTask.run();
        } else {
          // Asynchronous loads go through taskDistributor wrapped in LoadTaskRouter rather than
          // straight onto an executor.
          imageLoader.engine.taskDistributor.execute(new LoadTaskRouter(imageLoader.engine, loadTask));
        }
      }
    }
    // set Move Listener
    imageView.setOnTouchListener(new MoveTouchListener());
    // set zooming Listener
    zoomButton.setOnTouchListener(new ZoomTouchListener());
    // set right Listener
    rightButton.setOnTouchListener(new RightDragListener());
    // set bottom Listener
    bottomButton.setOnTouchListener(new BottomDragListener());
    // rotate Listener
    rotateButton.setOnTouchListener(new RotateTouchListener());
    // close Listener
    closeButton.setOnClickListener(new ImageDelete());
    // flip Listener
    flipButton.setOnClickListener(new ImageFlip());
    // The view has no parent yet at this point, so setLocation leaves parentLayout null; the
    // listeners read getParent() again on each event.
    setLocation();
  }

  /**
   * Equals opacity once setImage has applied it to the image view.
   */
  public float getOpacity() {
    return imageView.getAlpha();
  }

  /**
   * LightingColorFilter(color, 0) multiplies each channel by that channel of color divided by 255.
   * For example, 0xFFFF0000 keeps red and removes green and blue, while white leaves the image
   * unchanged. A drawable must already be set on the image view. The colour is stored in the tag
   * so setImage can reapply it, and the container's long-click listener is then triggered.
   */
  public void setColor(int color) {

            imageView.getDrawable().setColorFilter(null);
            imageView.getDrawable().setColorFilter(new LightingColorFilter(color, 0));
            imageView.setTag(color);
            container.performLongClick();
    }


  public void setFreeze(boolean isFreezed) {
    this.frozen = isFreezed;
  }

  public void setImage(Bitmap bitmap) {
    if (stickerBitmap == null) {
      stickerBitmap = bitmap;

      // On the first call only, a new ARGB bitmap the size of the sticker is built, and the
      // sticker's silhouette is painted into it in grey.
      Bitmap fillBitmap =
          Bitmap.createBitmap(stickerBitmap.getWidth(), stickerBitmap.getHeight(),
              Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(fillBitmap);

      int[] offsetXY = new int[2];
      // extractAlpha returns an alpha-only mask plus, in offsetXY, where the mask's origin lies
      // relative to the bitmap; drawing the mask with maskPaint colours it with that paint's
      // colour.
      Bitmap alphaMask = bitmap.extractAlpha(new Paint(), offsetXY);
      Paint maskPaint = new Paint();

      maskPaint.setColor(0xff555555);
      Bitmap fillAlpha =
          Bitmap.createScaledBitmap(alphaMask, alphaMask.getWidth(), alphaMask.getHeight(), false);
      canvas.drawBitmap(fillAlpha, offsetXY[0], offsetXY[1], maskPaint);
      // The mask is released once drawn, because only the canvas copy is kept.
      alphaMask.recycle();
    }
    imageView.setImageBitmap(stickerBitmap);
    imageView.setBackgroundResource(0);
    imageView.setAlpha(opacity);
    // Reapplies the tint stored in the tag, so a newly set bitmap keeps the current colour; this
    // relies on the tag always being an Integer.
    setColor((Integer) imageView.getTag());
    container.performLongClick();
  }

  public void setOnDoubleTapListener(final DoubleTapListener doubleTapListener) {

  }

  /**
   * The image id is derived from the container's id, for example a container id of 5 gives 10005,
   * so each sticker's image gets its own id.
   */
  @SuppressLint({"ResourceType"}) public void setImageId() {
    imageView.setId(container.getId() + 10000);
  }

  /**
   * Puts the top-left corner 400 px left of and above the screen centre; on a 1080x1920 screen
   * that gives a left margin of 140 and a top margin of 560. On screens narrower than 800 px the
   * left margin is negative.
   */
  public void setLocation() {
    parentLayout = (FrameLayout) getParent();
    LayoutParams params = (LayoutParams) container.getLayoutParams();
    params.topMargin = screenHeight / 2 - 400;
    params.leftMargin = screenWidth / 2 - 400;
    container.setLayoutParams(params);
  }

  /**
   * Touch Listener to move on screen
   */
  public class MoveTouchListener implements OnTouchListener {

    /**
     * The detector is given every event after the move handling; its double-tap callback returns
     * false.
     */
    public final GestureDetector gestureDetector =
        new GestureDetector(activity, new DoubleTapSuppressor());

    /**
     * {@inheritDoc}
     */
    @SuppressLint("WrongConstant")
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
      // When frozen, returning true still consumes the event, so it does not reach views
      // underneath.
      if (frozen) return frozen;
      final FrameLayout.LayoutParams layoutParams =
          (FrameLayout.LayoutParams) container.getLayoutParams();
      switch (motionEvent.getAction()) {
        case MotionEvent.ACTION_DOWN:
          // Each touch-down on the image fires the container's click and shows every control
          // handle.
          container.performClick();
          closeButton.setVisibility(View.VISIBLE);
          rotateButton.setVisibility(View.VISIBLE);
          zoomButton.setVisibility(View.VISIBLE);
          flipButton.setVisibility(VISIBLE);
          outRingButton.setVisibility(View.VISIBLE);
          rightButton.setVisibility(View.VISIBLE);
          bottomButton.setVisibility(VISIBLE);
          // The offset between the finger and the margins is stored so the sticker keeps its grab
          // point. For example, raw x 300 with left margin 200 gives downX 100, and a later raw x
          // of 350 sets the margin to 250.
          downX = (int) (motionEvent.getRawX() - layoutParams.leftMargin);
          downY = (int) (motionEvent.getRawY() - layoutParams.topMargin);
          break;
        case MotionEvent.ACTION_MOVE:

          int x_cord = (int) motionEvent.getRawX();
          int y_cord = (int) motionEvent.getRawY();
          parentLayout = (FrameLayout) getParent();
          // A new margin is accepted only while at least half the sticker stays inside the parent
          // on that axis. Each axis is checked on its own, so hitting one edge still allows
          // movement along the other.
          if (x_cord - downX > -(container.getWidth() * 1 / 2)) {
            if (x_cord - downX < parentLayout.getWidth() - container.getWidth() / 2) {
              layoutParams.leftMargin = x_cord - downX;
            }
          }
          if (y_cord - downY > -(container.getHeight() * 1 / 2)) {
            if (y_cord - downY < parentLayout.getHeight() - container.getHeight() / 2) {
              layoutParams.topMargin = y_cord - downY;
            }
          }
          layoutParams.rightMargin = -1000;
          layoutParams.bottomMargin = -1000;
          container.setLayoutParams(layoutParams);
          break;
        default:
          break;
      }
      container.invalidate();
      // The detector is fed after the layout change, and the listener always returns true so the
      // rest of the gesture keeps coming here.
      gestureDetector.onTouchEvent(motionEvent);
      return true;
    }

    public class DoubleTapSuppressor extends GestureDetector.SimpleOnGestureListener {
      /**
       * Called when a double tap has occurred, but has not yet been
       * confirmed to not be a triple tap.
       *
       * @param e The down motion event of the double tap.
       */
      @Override public boolean onDoubleTap(MotionEvent e) {
        return false;
      }
    }
  }

  /**
   * Touch Listener to scale the view
   */
  @SuppressLint("NewApi")
  public class ZoomTouchListener implements OnTouchListener {
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
      if (frozen) return frozen;

      final int x_cord = (int) motionEvent.getRawX();
      final int y_cord = (int) motionEvent.getRawY();
      final FrameLayout.LayoutParams params =
          (FrameLayout.LayoutParams) container.getLayoutParams();
      switch (motionEvent.getAction()) {
        case MotionEvent.ACTION_DOWN:
          // Records the touch-down point, the current size and the margins that each move is
          // measured from.
          downX = x_cord;
          downY = y_cord;
          initialWidth = container.getWidth();
          initialHeight = container.getHeight();
          container.getLocationOnScreen(new int[2]);
          initialLeftMargin = params.leftMargin;
          initialTopMargin = params.topMargin;
          break;
        case MotionEvent.ACTION_MOVE:
          // Direction of the drag in degrees, shifted into 0-360.
          float rawAngle =
              (float) Math.toDegrees(Math.atan2(y_cord - downY, x_cord - downX));
          if (rawAngle < 0) {
            rawAngle += 360f;
          }
          // distance movement for width
          int diff_up_x = x_cord - downX;
          // distance movement for height
          int diff_up_y = y_cord - downY;

          // manage the distance after rotation
          double r = Math.sqrt(diff_up_x * diff_up_x + diff_up_y * diff_up_y);
          // The drag is projected onto the sticker's rotated x axis, and the width grows by twice
          // that amount. Unrotated, a drag of 30 right and 40 down gives r 50, an angle of about
          // 53.13, ed_x 30 and a width of initialWidth plus 60. The height term is then (int)(50 ×
          // sin 53.13) × 2 = 80.
          int ed_x = (int) (r * Math.cos(Math.toRadians(rawAngle - container.getRotation())));
          int mWidth = 2 * ed_x + initialWidth;
          double rotatedR = Math.sqrt(ed_x * ed_x + diff_up_y * diff_up_y);
          int nHeight =
              (int) (rotatedR * Math.sin(Math.toRadians(rawAngle - container.getRotation()))) * 2;
          int fuHeight = nHeight + initialHeight;

          //maintain maxwidth and height
          if (mWidth > screenSize[0] / 6 && mWidth < screenSize[0] / 2 + screenSize[0] && fuHeight > screenSize[0] / 6 && fuHeight < screenSize[0]/2+screenSize[0]) {
            params.width = mWidth;
            params.leftMargin = initialLeftMargin - 0;
            params.height = mWidth;
            params.topMargin = initialTopMargin - 0;
          }
          // Called even when the limits reject the move, so the unchanged params are simply
          // applied again.
          container.setLayoutParams(params);
          break;
      }
      container.invalidate();
      return true; //true in order to capture more events
    }
  }

  /**
   * Touch Listener to rotate the view
   */
  @SuppressLint("NewApi")
  public class RotateTouchListener implements OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
      if (frozen) return frozen;
      final FrameLayout.LayoutParams lParams =
          (FrameLayout.LayoutParams) container.getLayoutParams();
      parentLayout = (FrameLayout) getParent();
      int loc[] = new int[2];
      parentLayout.getLocationOnScreen(loc);
      // Touch coordinates are made relative to the parent, which is the same space the margins
      // use.
      int x = (int) event.getRawX() - loc[0];
      int y = (int) event.getRawY() - loc[1];
      switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
          startRotation = container.getRotation();
          // The centre is the margins plus half this view's own size; downY is inverted so y
          // points up, matching atan2's usual orientation.
          centerX = lParams.leftMargin + (getWidth() / 2);
          centerY = lParams.topMargin + (getHeight() / 2);
          downX = x - centerX;
          downY = centerY - y;
          break;
        case MotionEvent.ACTION_MOVE:
          // a is the touch-down angle around the centre and b is the current one. With y pointing
          // up, a clockwise drag makes a - b positive, which setRotation also treats as clockwise.
          // For example, down to the right of the centre (0°) and a move to below it (-90°) gives
          // +90.
          double a = Math.toDegrees(Math.atan2(downY, downX));
          double b = Math.toDegrees(Math.atan2(centerY - y, x - centerX));
          int angle = (int) (a - b);
          //Normalize to 0 - 360 range
          if (angle < 0) angle += 360;
          // The container is drawn through a hardware layer while it is being rotated.
          container.setLayerType(View.LAYER_TYPE_HARDWARE, null);
          // Rotation is added to the value captured at touch-down and wrapped to 0-360 so it does
          // not keep growing.
          container.setRotation((startRotation + angle) % 360);
          break;
        default:
          break;
      }
      container.invalidate();
      return true;
    }
  }

  /**
   * Button Listener to delete the view
   */
  public class ImageDelete implements OnClickListener {
    @Override public void onClick(View view) {
      if (frozen) return;
      // The parent's click runs before the sticker removes itself; the parent must be a
      // FrameLayout or the cast fails.
      parentLayout = (FrameLayout) getParent();
      parentLayout.performClick();
      parentLayout.removeView(container);

    }
  }

  /**
   * Button Listener to flip the image
   */
  @SuppressLint("NewApi")
  public class ImageFlip implements OnClickListener {
    /**
     * Toggles between 1, which mirrors the image horizontally, and 2, which restores it and resets
     * the count to 0. Only the image view is mirrored, not the control handles.
     */
    public int clicks = 0;

    @Override public void onClick(final View view) {
      if (frozen) return;
      clicks++;

      parentLayout = (FrameLayout) getParent();
      parentLayout.performClick();
      if (clicks == 1) {
        imageView.setScaleX(-1f);
      }
      if (clicks == 2) {
        imageView.setScaleX(1f);
        clicks = 0;
      }
    }
  }

  /**
   * Button Listener to right out button
   */
  public class RightDragListener implements OnTouchListener {
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
      if (frozen) return frozen;

      final int x_cord = (int) motionEvent.getRawX();
      final FrameLayout.LayoutParams params =
          (FrameLayout.LayoutParams) container.getLayoutParams();
      switch (motionEvent.getAction()) {
        case MotionEvent.ACTION_DOWN:
          downX = x_cord;
          initialWidth = container.getWidth();
          initialHeight = container.getHeight();
          container.getLocationOnScreen(new int[2]);
          initialLeftMargin = params.leftMargin;
          initialRightMargin = params.rightMargin;
          break;
        case MotionEvent.ACTION_MOVE:
          // Width changes by twice the drag while the left margin moves the opposite way by the
          // drag, so the sticker grows evenly about its centre. For example, width 400 and a drag
          // of +50 gives width 500 with the left margin 50 smaller. The size limits match the zoom
          // limits.
          int width = initialWidth + (x_cord - downX) * 2;
          if (width > screenSize[0] / 6 && width < screenSize[0] / 2 + screenSize[0]) {
            params.width = width;
            params.leftMargin = initialLeftMargin - (x_cord - downX);
          }
          container.setLayoutParams(params);
          break;
      }
      container.invalidate();
      return true; //true in order to capture more events
    }
  }

  /**
   * Button Listener to bottom out button
   */

  public class BottomDragListener implements OnTouchListener {
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
      // The touched view's id is written to All_StrickerActivity.stick_position on every event,
      // even when frozen, before any other check.
      All_StrickerActivity.stick_position = view.getId();
      if (frozen) return frozen;

      final int y_cord = (int) motionEvent.getRawY();
      final FrameLayout.LayoutParams params =
          (FrameLayout.LayoutParams) container.getLayoutParams();
      switch (motionEvent.getAction()) {
        case MotionEvent.ACTION_DOWN:
          downY = y_cord;
          initialHeight = container.getHeight();
          container.getLocationOnScreen(new int[2]);
          initialTopMargin = params.topMargin;
          break;
        case MotionEvent.ACTION_MOVE:
          // Same symmetric rule vertically: height changes by twice the drag and the top margin
          // moves up by the drag, keeping the vertical centre fixed.
          int height = initialHeight + (y_cord - downY) * 2;
          if (height > screenSize[0] / 6 && height < screenSize[0] / 2 + screenSize[0]) {
            params.height = height;
            params.topMargin = initialTopMargin - (y_cord - downY);
          }
          container.setLayoutParams(params);
          break;
      }
      container.invalidate();
      return true;
    }
  }

  public interface DoubleTapListener {

  }
}
