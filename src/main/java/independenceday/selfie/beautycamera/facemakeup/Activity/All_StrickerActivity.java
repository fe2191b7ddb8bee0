package independenceday.selfie.beautycamera.facemakeup.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.telritix.ClipSticker;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import independenceday.selfie.beautycamera.facemakeup.R;
import independenceday.selfie.beautycamera.facemakeup.View.HorizontalListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import unnamed.AppConstants;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import unnamed.DisplayImageOptions;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.FuzzyKeyMemoryCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import unnamed.ImageListAdapter;
import unnamed.ImageLoaderConfiguration;
import unnamed.ImageLoaderEngine;
import unnamed.ImageLoader;
import unnamed.InterstitialListener;
import com.nostra13.universalimageloader.utils.L;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import unnamed.StickerEntry;
import unnamed.StickerTouchListener;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;

/**
 * Single click listener for every button, swatch and sub-menu entry in the layout, dispatched by
 * view id in onClick. While resumed, it also owns one interstitial ad, which is checked once after
 * a fixed delay.
 */
public class All_StrickerActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Starts at 0 and is incremented before each sticker is added, so the first sticker gets view
     * id 1. hideStickerControls finds stickers again through these ids.
     */
    public int stickerId;
    /**
     * Rebuilt on every addStickerFromIntent call and passed to each new ClipSticker.
     */
    public DisplayImageOptions displayOptions;
    public FrameLayout frameLayout;
    /**
     * Asset folder names. Each is passed both to loadAssetList and to listAssetPaths, so adapter
     * rows and click positions refer to the same folder.
     */
    public final String btn_earring = "earrings";
    public static final String btn_blush = "blush";
    public  final String btn_eyes_boll = "eyes_boll";
    public  final String btn_hair_bobcut = "w_hair_bobcut";
    /**
     * Scratch list that each item click fills from the folder and then indexes by click position.
     * Each handler clears it again after the sticker is added.
     */
    public ArrayList<StickerEntry> list = new ArrayList<StickerEntry>();
    /**
     * Latest bitmap decoded from a picked asset. Every item handler overwrites it, and because it
     * is static it outlives this activity instance.
     */
    public  static Bitmap sticker_bitmap;
    public  static int stick_position = 0;
    public LinearLayout btn_hair,btn_eyes,btn_lips,btn_style,btn_color,btn_adjust,btn_opacity,btn_blush_on,btn_text;
    /**
     * Folder-prefixed asset paths filled by loadAssetList and handed to each new ImageListAdapter.
     * Every call replaces the reference, so an adapter keeps the list it was created with.
     */
    public ArrayList<String> listview_array;
    public ImageListAdapter imageListAdapter;
    public TextView w_style_crown,w_style_jewellery,w_style_sunglass,w_style_tattoo;
    public LinearLayout l1_color, l1_opacity;
    /**
     * Static flag set to true by the save button.
     */
    public static  boolean save= false;
    /**
     * These two lists receive the adapters. hlv_categorywise belongs to strip 1 (shown via
     * hl_categoryList1) and hlv_categorywise1 to strip 2 (shown via hl_categoryList2).
     */
    public HorizontalListView hlv_categorywise, hlv_categorywise1;
    public LinearLayout hl_categoryList1, hl_categoryList2;
    /**
     * Rewritten on each item click. The click position indexes it, so it relies on
     * AssetManager.list returning the same names in the same order as when loadAssetList filled
     * the adapter.
     */
    public String[] assetPaths;
    public ImageView crop_image;
    /**
     * Null until the first sticker is added. After that, the ClipClick constructor and
     * ClipClick.onClick set it. The swatch and opacity handlers catch the exception thrown while
     * it is still null and show a toast instead.
     */
    public ClipSticker currentEditSticker = null;
    public SeekBar seekBar_opacity;
    public LinearLayout l_style, l_eye_liner;
    public TextView w_eyes_liner,w_eye_boll,w_eyes_shadow,btn_earrings;
    public ImageView Iv_back_save,save_btn;
    /**
     * A new ad is created in every onResume and destroyed in every onPause, so each instance lives
     * for one resumed period.
     */
    public InterstitialAd interstitialAd;
    /**
     * Built on the thread that creates the activity, so the posted runnable runs on that same
     * thread.
     */
    public Handler handler = new Handler();

    /**
     * Shows the interstitial only once CropActivity.Crop_Back_Press is set and the ad has finished
     * loading. If the ad is not ready when this runs, nothing is shown and the runnable does not
     * retry.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Static flag read from CropActivity; this class never sets it.
            if (CropActivity.Crop_Back_Press) {
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
            }
        }
    };

    /**
     * Lists one asset folder and turns each entry into a path relative to the assets root, the
     * form AssetManager.open accepts. For example, folder "blush" holding "a.png" and "b.png"
     * gives "blush/a.png" and "blush/b.png".
     */
    public static String[] listAssetPaths(All_StrickerActivity context,String assets)
    {
        String[] paths = null;
        try {
            paths = context.getAssets().list(assets);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Rewrites the array in place, so the returned array is the same one list() produced.
        for (int i = 0; i <paths.length ; i++) {
            paths[i] = assets+"/"+paths[i];
        }
        return paths;
    }


    /**
     * Twenty-five swatches. Swatch color_n applies colorCodes[n-1] to the current sticker.
     */
    public ImageView color_1,color_2,color_3,color_4,color_5;
    public ImageView color_6,color_7,color_8,color_9,color_10;
    public ImageView color_11,color_12,color_13,color_14,color_15;
    public ImageView color_16,color_17,color_18,color_19,color_20;
    public ImageView color_21,color_22,color_23,color_24,color_25;
    /**
     * Swatch colors in order, parsed with Color.parseColor only when a swatch is clicked. Index
     * n-1 belongs to color_n, so reordering entries changes which color each swatch applies.
     */
    public String[] colorCodes = {"#f44336", "#e91e63", "#363f45", "#9b23af", "#6639b6","#2095f2", "#00bbd3",
            "#009587", "#00bbd3","#4bae4f", "#8ac249", "#ccdb38", "#fec006", "#fe9700", "#aa5747",
            "#5f7c8a", "#03a9f4", "#673ab7", "#28324e", "#571c56", "#2a7980","#382514", "#fd7400", "#be1103", "#fcae88"};

    /**
     * Binds every view and registers this activity as their click listener. The stickers
     * themselves are added later by item clicks. AppConstants.sourceBitmap must already hold the
     * photo when the activity starts.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all__stricker);


        crop_image = findViewById(R.id.crop_image);
        // Shows the shared source bitmap. onActivityResult reapplies it after AdjustActivity
        // returns.
        crop_image.setImageBitmap( AppConstants.sourceBitmap);

        btn_hair = findViewById(R.id.hair);
        btn_hair.setOnClickListener(this);

        btn_eyes = findViewById(R.id.eyes);
        btn_eyes.setOnClickListener(this);

        btn_lips = findViewById(R.id.lips);
        btn_lips.setOnClickListener(this);

        btn_style = findViewById(R.id.style);
        btn_style.setOnClickListener(this);

        btn_color = findViewById(R.id.color);
        btn_color.setOnClickListener(this);

        btn_adjust = findViewById(R.id.adjust);
        btn_adjust.setOnClickListener(this);

        btn_opacity = findViewById(R.id.opacity);
        btn_opacity.setOnClickListener(this);

        btn_blush_on=findViewById(R.id.blush_ons);
        btn_blush_on.setOnClickListener(this);

        hl_categoryList1 = findViewById(R.id.hlv_categorywise);
        hl_categoryList2 = findViewById(R.id.hlv_categorywise1);

        hlv_categorywise = findViewById(R.id.men_hairdesigner);
        hlv_categorywise1 = findViewById(R.id.men_hairdesigner1);

        frameLayout = findViewById(R.id.main_frame);
        // Touches on the frame itself, outside any sticker's own listeners, go to
        // StickerTouchListener, which is given this activity.
        frameLayout.setOnTouchListener(new StickerTouchListener(this));

        Iv_back_save = findViewById(R.id.Iv_back_save);
        // The back icon takes the same path as the system back key.
        Iv_back_save.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        // The color and opacity panels. Most handlers hide them first, so at most one is shown at
        // a time.
        l1_color = findViewById(R.id.l1_color);
        l1_opacity= findViewById(R.id.l1_opacity);


      /*Color Code of clipArt */

        color_1=findViewById(R.id.color_1);
        color_1.setOnClickListener(this);
        color_2=findViewById(R.id.color_2);
        color_2.setOnClickListener(this);
        color_3=findViewById(R.id.color_3);
        color_3.setOnClickListener(this);
        color_4=findViewById(R.id.color_4);
        color_4.setOnClickListener(this);
        color_5=findViewById(R.id.color_5);
        color_5.setOnClickListener(this);

        color_6=findViewById(R.id.color_6);
        color_6.setOnClickListener(this);
        color_7=findViewById(R.id.color_7);
        color_7.setOnClickListener(this);
        color_8=findViewById(R.id.color_8);
        color_8.setOnClickListener(this);
        color_9=findViewById(R.id.color_9);
        color_9.setOnClickListener(this);
        color_10=findViewById(R.id.color_10);
        color_10.setOnClickListener(this);

        color_11=findViewById(R.id.color_11);
        color_11.setOnClickListener(this);
        color_12=findViewById(R.id.color_12);
        color_12.setOnClickListener(this);
        color_13=findViewById(R.id.color_13);
        color_13.setOnClickListener(this);
        color_14=findViewById(R.id.color_14);
        color_14.setOnClickListener(this);
        color_15=findViewById(R.id.color_15);
        color_15.setOnClickListener(this);
        color_16=findViewById(R.id.color_16);
        color_16.setOnClickListener(this);
        color_17=findViewById(R.id.color_17);
        color_17.setOnClickListener(this);
        color_18=findViewById(R.id.color_18);
        color_18.setOnClickListener(this);
        color_19=findViewById(R.id.color_19);
        color_19.setOnClickListener(this);
        color_20=findViewById(R.id.color_20);
        color_20.setOnClickListener(this);
        color_21=findViewById(R.id.color_21);
        color_21.setOnClickListener(this);
        color_22=findViewById(R.id.color_22);
        color_22.setOnClickListener(this);
        color_23=findViewById(R.id.color_23);
        color_23.setOnClickListener(this);
        color_24=findViewById(R.id.color_24);
        color_24.setOnClickListener(this);
        color_25=findViewById(R.id.color_25);
        color_25.setOnClickListener(this);

        // No listener is attached here. The opacity case installs one each time the panel opens
        // with a sticker chosen.
        seekBar_opacity=findViewById(R.id.seekBar_opacity);

        // Style sub-menu, toggled by the style button. Its four entries each open strip 2 with one
        // folder.
        l_style=findViewById(R.id.style_list);
        w_style_crown=findViewById(R.id.w_style_crown);
        w_style_crown.setOnClickListener(this);
        w_style_jewellery=findViewById(R.id.w_style_jewellery);
        w_style_jewellery.setOnClickListener(this);
        w_style_sunglass=findViewById(R.id.w_style_sunglass);
        w_style_sunglass.setOnClickListener(this);
        w_style_tattoo=findViewById(R.id.w_style_tattoo);
        w_style_tattoo.setOnClickListener(this);

        // Eye sub-menu, shown by the eyes button. Its three entries open a folder in strip 2 or,
        // for the eyeball, in strip 1.
        l_eye_liner=findViewById(R.id.eye_liner_list);
        w_eyes_liner=findViewById(R.id.eye_list);
        w_eyes_liner.setOnClickListener(this);
        w_eye_boll=findViewById(R.id.eye_boll);
        w_eye_boll.setOnClickListener(this);
        w_eyes_shadow=findViewById(R.id.eye_shw);
        w_eyes_shadow.setOnClickListener(this);
        // Save runs the flatten, crop and write path in onClick.
        save_btn=findViewById(R.id.save);
        save_btn.setOnClickListener(this);

        // Earrings and text open their own folders: earrings in strip 2, text in strip 1.
        btn_earrings=findViewById(R.id.earrings);
        btn_earrings.setOnClickListener(this);
        btn_text=findViewById(R.id.text);
        btn_text.setOnClickListener(this);

    }


    /**
     * Each resume builds a fresh ad, starts loading it and posts the runnable 3000 ms later. The
     * runnable checks once and does not repeat, so an ad that loads after 3 seconds is not shown
     * during this resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial_2));
        // The listener is given this activity.
        interstitialAd.setAdListener(new InterstitialListener(this));

        // Load a new interstitial ad
        interstitialAd.loadAd();

        // Set the delay time
        handler.postDelayed(runnable, 3000);
    }

    /**
     * Undoes onResume in reverse: the pending check is cancelled before its ad is destroyed, so
     * the runnable cannot reach a destroyed ad.
     */
    @Override
    public void onPause() {
        super.onPause();
        // onResume makes a new ad and posts the check again.
        handler.removeCallbacks(runnable);
        // Releases this resume's ad; the next onResume replaces the field with a new one.
        interstitialAd.destroy();
    }

    /**
     * Set to true by every item click and never reset in this class. Because it is static, it
     * carries over to later instances of the activity. The color and opacity buttons check it
     * before opening their panels.
     */
    public static Boolean stickerChosen = false;


    /**
     * Request code 1 is used only by the adjust button. The image is reloaded from
     * AppConstants.sourceBitmap whatever resultCode is, so the view shows whatever AdjustActivity
     * left in that shared field.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case (1):
                crop_image.setImageBitmap( AppConstants.sourceBitmap);
                break;
        }
    }

    /**
     * Category cases follow one pattern: hide the other panels, show a strip, load the folder into
     * listview_array, attach a fresh adapter, and install an item listener that captures the same
     * folder name. Each case replaces the strip's previous item listener.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId()) {
            // Blush uses strip 1. Unlike lips and hair, it leaves the style and eye sub-menus as
            // they are.
            case R.id.blush_ons:
                l1_opacity.setVisibility(View.GONE);
                l1_color.setVisibility(View.GONE);
                hl_categoryList1.setVisibility(View.VISIBLE);
                hl_categoryList2.setVisibility(View.GONE);
                // Must run before the adapter is built, because the adapter receives the
                // listview_array reference that this call replaces.
                loadAssetList(btn_blush);
                imageListAdapter = new ImageListAdapter(listview_array, this);
                hlv_categorywise.setAdapter(imageListAdapter);
                hlv_categorywise.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                    {
                        // Set first, so the color and opacity panels become available as soon as
                        // any item is tapped.
                        stickerChosen = true;
                        // The folder is listed again at click time rather than reusing
                        // listview_array, so the paths here have no scheme.
                        assetPaths = listAssetPaths(All_StrickerActivity.this,btn_blush);
                        for (String path:assetPaths) {
                            boolean isFromAssets = true;
                            list.add(new StickerEntry("assets://" + path, isFromAssets));
                        }

                        // position is the tapped row. Because list was cleared after the previous
                        // pick and refilled just above, row 0 maps to the folder's first entry.
                        StickerEntry entry = list.get(position);
                        // Always true here, since every entry above is built with isFromAssets set
                        // to true.
                        if(entry.loadFromAssets)
                        {
                            // Opens by the relative path without the scheme. Try-with-resources
                            // closes the stream whether or not decoding succeeds.
                            try (InputStream in = getAssets().open(assetPaths[position])) {
                                sticker_bitmap = BitmapFactory.decodeStream(in);
                            } catch (Exception e) {
                                sticker_bitmap = BitmapFactory.decodeFile(entry.uri.replace("file://",""));
                            }
                            // This Intent is never started. It only carries the URI under the
                            // "nam" key, which addStickerFromIntent reads back.
                            Intent intent =  new Intent(All_StrickerActivity.this,All_StrickerActivity.class);
                            intent.putExtra("nam",entry.uri);
                            // Adds the sticker and makes it currentEditSticker through the
                            // ClipClick constructor.
                            addStickerFromIntent(intent);
                            // Closes the strip once a sticker is placed; the category button must
                            // be pressed again to pick another.
                            hl_categoryList1.setVisibility(View.GONE);
                            // Without this, the next click would append a second copy of the
                            // folder, and list.get(position) would still return entries from the
                            // first copy.
                            list.clear();
                        }
                    }
                });
                break;
            // Lips uses strip 1 and also closes the style and eye sub-menus, so only the strip
            // stays open.
            case R.id.lips:
                l_style.setVisibility(View.GONE);
                l1_opacity.setVisibility(View.GONE);
                l1_color.setVisibility(View.GONE);
                hl_categoryList1.setVisibility(View.VISIBLE);
                hl_categoryList2.setVisibility(View.GONE);
                l_eye_liner.setVisibility(View.GONE);
                // The folder literal here and in listAssetPaths below must match, or positions
                // would index a different folder.
                loadAssetList("w_lips_colors");
                imageListAdapter = new ImageListAdapter(listview_array, this);
                hlv_categorywise.setAdapter(imageListAdapter);
                hlv_categorywise.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        stickerChosen = true;
                        assetPaths = listAssetPaths(All_StrickerActivity.this,"w_lips_colors");
                        for (String path:assetPaths) {
                            boolean isFromAssets = true;
                            list.add(new StickerEntry("assets://" + path, isFromAssets));
                        }

                        StickerEntry entry = list.get(position);
                        if(entry.loadFromAssets)
                        {
                            try (InputStream in = getAssets().open(assetPaths[position])) {
                                sticker_bitmap = BitmapFactory.decodeStream(in);
                            } catch (Exception e) {
                                sticker_bitmap = BitmapFactory.decodeFile(entry.uri.replace("file://",""));
                            }
                            Intent intent =  new Intent(All_StrickerActivity.this,All_StrickerActivity.class);
                            intent.putExtra("nam",entry.uri);
                            addStickerFromIntent(intent);
                            hl_categoryList1.setVisibility(View.GONE);
                            list.clear();
                        }
                    }
                });

                break;
            // Hair uses strip 1 with the bob-cut folder. It leaves strip 2 as it is.
            case R.id.hair:
                l1_opacity.setVisibility(View.GONE);
                l_style.setVisibility(View.GONE);
                l1_color.setVisibility(View.GONE);
                hl_categoryList1.setVisibility(View.VISIBLE);
                l_eye_liner.setVisibility(View.GONE);
                loadAssetList(btn_hair_bobcut);
                imageListAdapter = new ImageListAdapter(listview_array, this);
                hlv_categorywise.setAdapter(imageListAdapter);
                hlv_categorywise.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        stickerChosen = true;
                        assetPaths = listAssetPaths(All_StrickerActivity.this,btn_hair_bobcut);
                        for (String path:assetPaths) {
                            boolean isFromAssets = true;
                            list.add(new StickerEntry("assets://" + path, isFromAssets));
                        }
                        StickerEntry entry = list.get(position);
                        if(entry.loadFromAssets)
                        {
                            try (InputStream in = getAssets().open(assetPaths[position])) {
                                sticker_bitmap = BitmapFactory.decodeStream(in);
                            } catch (Exception e) {
                                sticker_bitmap = BitmapFactory.decodeFile(entry.uri.replace("file://",""));
                            }
                            Intent intent =  new Intent(All_StrickerActivity.this,All_StrickerActivity.class);
                            intent.putExtra("nam",entry.uri);
                            addStickerFromIntent(intent);
                            hl_categoryList1.setVisibility(View.GONE);
                            list.clear();
                        }
                    }
                });

                break;
            // Opens the eye sub-menu only; no assets are listed until one of its three entries is
            // tapped.
            case R.id.eyes:
            l_eye_liner.setVisibility(View.VISIBLE);
                l1_color.setVisibility(View.GONE);
                l1_opacity.setVisibility(View.GONE);
                l_style.setVisibility(View.GONE);
                hl_categoryList1.setVisibility(View.GONE);
            break;
            // Earrings use strip 2 and its list, so the handler hides hl_categoryList2 after a
            // pick.
            case R.id.earrings:
                l1_color.setVisibility(View.GONE);
                l1_opacity.setVisibility(View.GONE);
                hl_categoryList2.setVisibility(View.VISIBLE);
                loadAssetList(btn_earring);
                imageListAdapter = new ImageListAdapter(listview_array, this);
                hlv_categorywise1.setAdapter(imageListAdapter);
                hlv_categorywise1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        stickerChosen = true;
                        assetPaths = listAssetPaths(All_StrickerActivity.this,btn_earring);
                        for (String path:assetPaths) {
                            boolean isFromAssets = true;
                            list.add(new StickerEntry("assets://" + path, isFromAssets));
                        }
                        StickerEntry entry = list.get(position);
                        if(entry.loadFromAssets)
                        {
                            try (InputStream in = getAssets().open(assetPaths[position])) {
                                sticker_bitmap = BitmapFactory.decodeStream(in);
                            } catch (Exception e) {
                                sticker_bitmap = BitmapFactory.decodeFile(entry.uri.replace("file://",""));
                            }
                            Intent intent =  new Intent(All_StrickerActivity.this,All_StrickerActivity.class);
                            intent.putExtra("nam",entry.uri);
                            addStickerFromIntent(intent);
                            hl_categoryList2.setVisibility(View.GONE);
                            list.clear();
                        }
                    }
                });
            break;

            // Toggles the style sub-menu. A second press closes it, while the strip and panels
            // hidden above stay hidden.
            case R.id.style:
                hl_categoryList1.setVisibility(View.GONE);
                l_eye_liner.setVisibility(View.GONE);
                l1_opacity.setVisibility(View.GONE);
                l1_color.setVisibility(View.GONE);
                if( l_style.getVisibility()==View.VISIBLE)
                {
                    l_style.setVisibility(View.GONE);
                }
                else
                {
                    l_style.setVisibility(View.VISIBLE);
                }
                break;
            // Closes every other panel, then opens the swatches only if a sticker has been picked.
            case R.id.color:
                l_eye_liner.setVisibility(View.GONE);
                l_style.setVisibility(View.GONE);
                hl_categoryList1.setVisibility(View.GONE);
                hl_categoryList2.setVisibility(View.GONE);
                l1_opacity.setVisibility(View.GONE);
                if(stickerChosen)
                {
                    l1_color.setVisibility(View.VISIBLE);
                    hl_categoryList1.setVisibility(View.GONE);
                }
                else
                {
                    Toast.makeText(this, "Please Add Stricker First", Toast.LENGTH_SHORT).show();
                    // Returning here has the same effect as the break below, since nothing follows
                    // the switch.
                    return;
                }
                break;
            // Style entries all use strip 2. The chosen folder replaces whatever earlier style
            // entry filled it.
            case R.id.w_style_crown:
                l1_opacity.setVisibility(View.GONE);
                l1_color.setVisibility(View.GONE);
                hl_categoryList2.setVisibility(View.VISIBLE);
                loadAssetList("w_style_crown");
                imageListAdapter = new ImageListAdapter(listview_array, this);
                hlv_categorywise1.setAdapter(imageListAdapter);
                hlv_categorywise1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        stickerChosen = true;
                        assetPaths = listAssetPaths(All_StrickerActivity.this,"w_style_crown");
                        for (String path : assetPaths) {
                            boolean isFromAssets = true;
                            list.add(new StickerEntry("assets://" + path, isFromAssets));
                        }
                        StickerEntry entry = list.get(position);
                        if (entry.loadFromAssets) {
                            try (InputStream in = getAssets().open(assetPaths[position])) {
                                sticker_bitmap = BitmapFactory.decodeStream(in);
                            } catch (Exception e) {
                                sticker_bitmap = BitmapFactory.decodeFile(entry.uri.replace("file://", ""));
                            }

                            Intent intent = new Intent(All_StrickerActivity.this, All_StrickerActivity.class);
                            intent.putExtra("nam", entry.uri);
                            addStickerFromIntent(intent);
                            hl_categoryList2.setVisibility(View.GONE);
                            list.clear();
                        }
                    }
                });
                break;
            case R.id.w_style_jewellery:
                l1_color.setVisibility(View.GONE);
                l1_opacity.setVisibility(View.GONE);
                hl_categoryList2.setVisibility(View.VISIBLE);
                loadAssetList("w_style_jewellery");
                imageListAdapter = new ImageListAdapter(listview_array, this);
                hlv_categorywise1.setAdapter(imageListAdapter);
                hlv_categorywise1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        stickerChosen = true;
                        assetPaths = listAssetPaths(All_StrickerActivity.this,"w_style_jewellery");
                        for (String path : assetPaths) {
                            boolean isFromAssets = true;
                            list.add(new StickerEntry("assets://" + path, isFromAssets));
                        }
                        StickerEntry entry = list.get(position);
                        if (entry.loadFromAssets) {
                            try (InputStream in = getAssets().open(assetPaths[position])) {
                                sticker_bitmap = BitmapFactory.decodeStream(in);
                            } catch (Exception e) {
                                sticker_bitmap = BitmapFactory.decodeFile(entry.uri.replace("file://", ""));
                            }

                            Intent intent = new Intent(All_StrickerActivity.this, All_StrickerActivity.class);
                            intent.putExtra("nam", entry.uri);
                            addStickerFromIntent(intent);
                            hl_categoryList2.setVisibility(View.GONE);
                            list.clear();
                        }
                    }
                });
                break;
            case R.id.w_style_sunglass:
                l1_color.setVisibility(View.GONE);
                l1_opacity.setVisibility(View.GONE);
                hl_categoryList2.setVisibility(View.VISIBLE);
                loadAssetList("w_style_sunglass");
                imageListAdapter = new ImageListAdapter(listview_array, this);
                hlv_categorywise1.setAdapter(imageListAdapter);
                hlv_categorywise1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        stickerChosen = true;
                        assetPaths = listAssetPaths(All_StrickerActivity.this,"w_style_sunglass");
                        for (String path : assetPaths) {
                            boolean isFromAssets = true;
                            list.add(new StickerEntry("assets://" + path, isFromAssets));
                        }
                        StickerEntry entry = list.get(position);
                        if (entry.loadFromAssets) {
                            try (InputStream in = getAssets().open(assetPaths[position])) {
                                sticker_bitmap = BitmapFactory.decodeStream(in);
                            } catch (Exception e) {
                                sticker_bitmap = BitmapFactory.decodeFile(entry.uri.replace("file://", ""));
                            }
                            Intent intent = new Intent(All_StrickerActivity.this, All_StrickerActivity.class);
                            intent.putExtra("nam", entry.uri);
                            addStickerFromIntent(intent);
                            hl_categoryList2.setVisibility(View.GONE);
                            list.clear();
                        }
                    }
                });
                break;
            case R.id.w_style_tattoo:
                l1_color.setVisibility(View.GONE);
                l1_opacity.setVisibility(View.GONE);
                hl_categoryList2.setVisibility(View.VISIBLE);
                // Folder literal shared with listAssetPaths below; both must name the same folder
                // for positions to line up.
                loadAssetList("w_style_tatto");
                imageListAdapter = new ImageListAdapter(listview_array, this);
                hlv_categorywise1.setAdapter(imageListAdapter);
                hlv_categorywise1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        stickerChosen = true;
                        assetPaths = listAssetPaths(All_StrickerActivity.this,"w_style_tatto");
                        for (String path : assetPaths) {
                            boolean isFromAssets = true;
                            list.add(new StickerEntry("assets://" + path, isFromAssets));
                        }
                        StickerEntry entry = list.get(position);
                        if (entry.loadFromAssets) {
                            try (InputStream in = getAssets().open(assetPaths[position])) {
                                sticker_bitmap = BitmapFactory.decodeStream(in);
                            } catch (Exception e) {
                                sticker_bitmap = BitmapFactory.decodeFile(entry.uri.replace("file://", ""));
                            }
                            Intent intent = new Intent(All_StrickerActivity.this, All_StrickerActivity.class);
                            intent.putExtra("nam", entry.uri);
                            addStickerFromIntent(intent);
                            hl_categoryList2.setVisibility(View.GONE);
                            list.clear();
                        }
                    }
                });
                break;
            // Request code 1 ties the result back to onActivityResult, which reloads the shared
            // source bitmap.
            case R.id.adjust:
                Intent i= new Intent(this,AdjustActivity.class);
                startActivityForResult(i,1);
                break;
            // Closes every other panel. The seek bar listener is installed only when a sticker has
            // been chosen and is replaced each time this runs.
            case R.id.opacity:
                l_eye_liner.setVisibility(View.GONE);
                l_style.setVisibility(View.GONE);
                hl_categoryList1.setVisibility(View.GONE);
                hl_categoryList2.setVisibility(View.GONE);
                l1_color.setVisibility(View.GONE);
                if(stickerChosen)
                {
                    l1_opacity.setVisibility(View.VISIBLE);
                    l1_color.setVisibility(View.GONE);
                    hl_categoryList1.setVisibility(View.GONE);
                    seekBar_opacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        // When Progress value changed.
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
                        {
                            try
                            {
                                // Maps progress to a 0 to 1 alpha, for example progress 50 gives
                                // 0.5f. The value is stored on the sticker and applied to its
                                // image view.
                                currentEditSticker.opacity = progress / 100f;
                                currentEditSticker.imageView.setAlpha(progress / 100f);
                            }
                            catch (Exception e)
                            {
                                // Reached while currentEditSticker is still null, so dragging the
                                // bar does nothing but show this toast.
                                Toast.makeText(All_StrickerActivity.this,"Please Add Stricker First", Toast.LENGTH_SHORT).show();
                            }
                        }
                        @Override public void onStartTrackingTouch(SeekBar seekBar)
                        {
                        }
                        @Override public void onStopTrackingTouch(SeekBar seekBar)
                        {
                        }
                    });
                }
                else
                {
                    Toast.makeText(this,"Please Add Stricker First", Toast.LENGTH_SHORT).show();
                }
                break;

            // Text stickers use strip 1, like blush and hair.
            case R.id.text:
                l1_color.setVisibility(View.GONE);
                l1_opacity.setVisibility(View.GONE);
                hl_categoryList1.setVisibility(View.VISIBLE);
                loadAssetList("text_sticker");
                imageListAdapter = new ImageListAdapter(listview_array, this);
                hlv_categorywise.setAdapter(imageListAdapter);
                hlv_categorywise.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        stickerChosen = true;
                        assetPaths = listAssetPaths(All_StrickerActivity.this,"text_sticker");
                        for (String path : assetPaths) {
                            boolean isFromAssets = true;
                            list.add(new StickerEntry("assets://" + path, isFromAssets));
                        }
                        StickerEntry entry = list.get(position);
                        if (entry.loadFromAssets) {
                            try (InputStream in = getAssets().open(assetPaths[position])) {
                                sticker_bitmap = BitmapFactory.decodeStream(in);
                            } catch (Exception e) {
                                sticker_bitmap = BitmapFactory.decodeFile(entry.uri.replace("file://", ""));
                            }

                            Intent intent = new Intent(All_StrickerActivity.this, All_StrickerActivity.class);
                            intent.putExtra("nam", entry.uri);
                            addStickerFromIntent(intent);
                            hl_categoryList1.setVisibility(View.GONE);
                            list.clear();
                        }
                    }
                });
                break;

            /* Colors of the selected sticker */

            case R.id.color_1:
                // Each swatch case applies one color to currentEditSticker. If there is no sticker
                // yet, the exception is caught and a toast is shown, so the swatches fail quietly
                // before the first pick.
                try {
                    currentEditSticker.setColor(Color.parseColor(colorCodes[0]));
                }
                catch (Exception e)
                {
                    Toast.makeText(this, "Please Select Stricker First", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.color_2:
                try {
                    currentEditSticker.setColor(Color.parseColor(colorCodes[1]));
                }
                catch (Exception e)
                {
                    Toast.makeText(this, "Please Select Stricker First", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.color_3:
                try {
                    currentEditSticker.setColor(Color.parseColor(colorCodes[2]));
                }
                catch (Exception e)
                {
                    Toast.makeText(this, "Please Select Stricker First", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.color_4:
                try {
                    currentEditSticker.setColor(Color.parseColor(colorCodes[3]));
                }
                catch (Exception e)
                {
                    Toast.makeText(this, "Please Select Stricker First", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.color_5:
                try {
                    currentEditSticker.setColor(Color.parseColor(colorCodes[4]));
                }
                catch (Exception e)
                {
                    Toast.makeText(this, "Please Select Stricker First", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.color_6:
                try {
                    currentEditSticker.setColor(Color.parseColor(colorCodes[5]));
                }
                catch (Exception e)
                {
                    Toast.makeText(this, "Please Select Stricker First", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.color_7:
                try {
                    currentEditSticker.setColor(Color.parseColor(colorCodes[6]));
                }
                catch (Exception e)
                {
                    Toast.makeText(this, "Please Select Stricker First", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.color_8:
                try {
                    currentEditSticker.setColor(Color.parseColor(colorCodes[7]));
                }
                catch (Exception e)
                {
                    Toast.makeText(this, "Please Select Stricker First", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.color_9:
                try {
                    currentEditSticker.setColor(Color.parseColor(colorCodes[8]));
                }
                catch (Exception e)
                {
                    Toast.makeText(this, "Please Select Stricker First", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.color_10:
                try {
                    currentEditSticker.setColor(Color.parseColor(colorCodes[9]));

                }
                catch (Exception e)
                {
                    Toast.makeText(this, "Please Select Stricker First", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.color_11:
                try {
                    currentEditSticker.setColor(Color.parseColor(colorCodes[10]));
                }
                catch (Exception e)
                {
                    Toast.makeText(this, "Please Select Stricker First", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.color_12:
                try {
                    currentEditSticker.setColor(Color.parseColor(colorCodes[11]));
                }
                catch (Exception e)
                {
                    Toast.makeText(this, "Please Select Stricker First", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.color_13:
                try {
                    currentEditSticker.setColor(Color.parseColor(colorCodes[12]));
                }
                catch (Exception e)
                {
                    Toast.makeText(this, "Please Select Stricker First", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.color_14:
                try {
                    currentEditSticker.setColor(Color.parseColor(colorCodes[13]));
                }
                catch (Exception e)
                {
                    Toast.makeText(this, "Please Select Stricker First", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.color_15:
                try {
                    currentEditSticker.setColor(Color.parseColor(colorCodes[14]));
                }
                catch (Exception e)
                {
                    Toast.makeText(this, "Please Select Stricker First", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.color_16:
                try {
                    currentEditSticker.setColor(Color.parseColor(colorCodes[15]));
                }
                catch (Exception e)
                {
                    Toast.makeText(this, "Please Select Stricker First", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.color_17:
                try {
                    currentEditSticker.setColor(Color.parseColor(colorCodes[16]));
                }
                catch (Exception e)
                {
                    Toast.makeText(this, "Please Select Stricker First", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.color_18:
                try {
                    currentEditSticker.setColor(Color.parseColor(colorCodes[17]));

                }
                catch (Exception e)
                {
                    Toast.makeText(this, "Please Select Stricker First", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.color_19:
                try {
                    currentEditSticker.setColor(Color.parseColor(colorCodes[18]));


                }
                catch (Exception e)
                {
                    Toast.makeText(this, "Please Select Stricker First", Toast.LENGTH_SHORT).show();
                }


                break;
            case R.id.color_20:
                try {
                    currentEditSticker.setColor(Color.parseColor(colorCodes[19]));
                }
                catch (Exception e)
                {
                    Toast.makeText(this, "Please Select Stricker First", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.color_21:
                try {
                    currentEditSticker.setColor(Color.parseColor(colorCodes[20]));
                }
                catch (Exception e)
                {
                    Toast.makeText(this, "Please Select Stricker First", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.color_22:
                try {
                    currentEditSticker.setColor(Color.parseColor(colorCodes[21]));
                }
                catch (Exception e)
                {
                    Toast.makeText(this, "Please Select Stricker First", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.color_23:
                try {
                    currentEditSticker.setColor(Color.parseColor(colorCodes[22]));
                }
                catch (Exception e)
                {
                    Toast.makeText(this, "Please Select Stricker First", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.color_24:
                try {
                    currentEditSticker.setColor(Color.parseColor(colorCodes[23]));
                }
                catch (Exception e)
                {
                    Toast.makeText(this, "Please Select Stricker First", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.color_25:
                try {
                    currentEditSticker.setColor(Color.parseColor(colorCodes[24]));
                }
                catch (Exception e)
                {
                    Toast.makeText(this, "Please Select Stricker First", Toast.LENGTH_SHORT).show();
                }
                break;

            // Eye-designer entries use strip 2, so a pick hides hl_categoryList2.
            case R.id.eye_list:
                l1_color.setVisibility(View.GONE);
                l1_opacity.setVisibility(View.GONE);
                hl_categoryList2.setVisibility(View.VISIBLE);
                loadAssetList("w_eyes_designer");
                imageListAdapter = new ImageListAdapter(listview_array, this);
                hlv_categorywise1.setAdapter(imageListAdapter);
                hlv_categorywise1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        stickerChosen = true;
                        assetPaths = listAssetPaths(All_StrickerActivity.this,"w_eyes_designer");
                        for (String path : assetPaths)
                        {
                            boolean isFromAssets = true;
                            list.add(new StickerEntry("assets://" + path, isFromAssets));
                        }
                        StickerEntry entry = list.get(position);
                        if (entry.loadFromAssets) {
                            try (InputStream in = getAssets().open(assetPaths[position])) {
                                sticker_bitmap = BitmapFactory.decodeStream(in);
                            } catch (Exception e) {
                                sticker_bitmap = BitmapFactory.decodeFile(entry.uri.replace("file://", ""));
                            }
                            Intent intent = new Intent(All_StrickerActivity.this, All_StrickerActivity.class);
                            intent.putExtra("nam", entry.uri);
                            addStickerFromIntent(intent);
                            hl_categoryList2.setVisibility(View.GONE);
                            list.clear();
                        }

                    }
                });


                break;
            // Eye-shadow entries also use strip 2, with the folder literal repeated in the
            // handler.
            case R.id.eye_shw:
                l1_color.setVisibility(View.GONE);
                l1_opacity.setVisibility(View.GONE);
                hl_categoryList2.setVisibility(View.VISIBLE);
                loadAssetList("eyesedow");
                imageListAdapter = new ImageListAdapter(listview_array, this);
                hlv_categorywise1.setAdapter(imageListAdapter);
                hlv_categorywise1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        stickerChosen = true;
                        assetPaths = listAssetPaths(All_StrickerActivity.this,"eyesedow");
                        for (String path : assetPaths) {
                            boolean isFromAssets = true;
                            list.add(new StickerEntry("assets://" + path, isFromAssets));
                        }
                        StickerEntry entry = list.get(position);
                        if (entry.loadFromAssets) {
                            try (InputStream in = getAssets().open(assetPaths[position])) {
                                sticker_bitmap = BitmapFactory.decodeStream(in);
                            } catch (Exception e) {
                                sticker_bitmap = BitmapFactory.decodeFile(entry.uri.replace("file://", ""));
                            }
                            Intent intent = new Intent(All_StrickerActivity.this, All_StrickerActivity.class);
                            intent.putExtra("nam", entry.uri);
                            addStickerFromIntent(intent);
                            hl_categoryList2.setVisibility(View.GONE);
                            list.clear();
                        }
                    }
                });
                break;

            // Eyeball is the one eye sub-menu entry that opens strip 1.
            case R.id.eye_boll:
                l1_color.setVisibility(View.GONE);
                l1_opacity.setVisibility(View.GONE);
                hl_categoryList1.setVisibility(View.VISIBLE);
                // Eyeball opens strip 1, and its handler hides strip 1 again after a pick.
                loadAssetList(btn_eyes_boll);
                imageListAdapter = new ImageListAdapter(listview_array, this);
                hlv_categorywise.setAdapter(imageListAdapter);
                hlv_categorywise.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        stickerChosen = true;
                        assetPaths = listAssetPaths(All_StrickerActivity.this,btn_eyes_boll);
                        for (String path : assetPaths)
                        {
                            boolean isFromAssets = true;
                            list.add(new StickerEntry("assets://" + path, isFromAssets));
                        }
                        StickerEntry entry = list.get(position);
                        if (entry.loadFromAssets) {
                            try (InputStream in = getAssets().open(assetPaths[position])) {
                                sticker_bitmap = BitmapFactory.decodeStream(in);
                            } catch (Exception e) {
                                sticker_bitmap = BitmapFactory.decodeFile(entry.uri.replace("file://", ""));
                            }
                            Intent intent = new Intent(All_StrickerActivity.this, All_StrickerActivity.class);
                            intent.putExtra("nam", entry.uri);
                            addStickerFromIntent(intent);
                            hl_categoryList1.setVisibility(View.GONE);
                            list.clear();
                        }
                    }
                });
                break;
            case R.id.save:

                // Handles are hidden first so they are not drawn into the saved image.
                hideStickerControls();

                save=true ;
                // The bitmap has the frame's current size and starts fully transparent. Drawing
                // the frame renders it and its children into it.
                Bitmap temp_bitmap = Bitmap.createBitmap(frameLayout.getWidth(), frameLayout.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(temp_bitmap);
                frameLayout.draw(c);
                int pixel;
                // Minimums start past the last index and maximums at -1, so the first opaque pixel
                // sets all four. If no pixel is opaque, max stays below min.
                int minX = temp_bitmap.getWidth();
                int minY = temp_bitmap.getHeight();
                int maxX = -1;
                int maxY = -1;
                // bounding box of all non-transparent pixels
                for(int y = 0; y < temp_bitmap.getHeight(); y++)
                {
                    for(int x = 0; x < temp_bitmap.getWidth(); x++)
                    {
                        pixel = temp_bitmap.getPixel(x, y);
                        // Takes the alpha byte, for example 0x80FF0000 gives 0x80. Any alpha above
                        // 0 counts as content.
                        if(((pixel >> 24) & 0xFF) > 0)
                        {
                            if(x < minX)
                                minX = x;
                            if(x > maxX)
                                maxX = x;
                            if(y < minY)
                                minY = y;
                            if(y > maxY)
                                maxY = y;
                        }
                    }
                }
                Bitmap bmp = null;
                // The crop size includes both edges, for example minX 10 and maxX 19 give a width
                // of 10. If nothing was opaque, bmp stays null.
                if((maxX >= minX) && (maxY >= minY))
                    bmp = Bitmap.createBitmap(temp_bitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);

                // Shared with other screens through AppConstants.
                AppConstants.croppedBitmap = bmp;


                File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Makeup Beauty Camera");
                folder.mkdirs();
                // The name is the current time to the second, for example yyyyMMdd_HHmmss followed
                // by ".jpeg".
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
                String date = simpleDateFormat.format(new Date());
                // Same location as dest, kept as a string for the media-scan URI and
                // savedImagePath.
                String path1 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Makeup Beauty Camera/" + date + ".jpeg";

                File dest = new File(folder, date + ".jpeg");
                dest.renameTo(dest);

                // Recorded before the write starts.
                AppConstants.savedImagePath=Environment.getExternalStorageDirectory().getAbsolutePath() + "/Makeup Beauty Camera/" + date + ".jpeg";

                // JPEG at quality 100. Try-with-resources closes the stream even if compress
                // throws.
                try (FileOutputStream out = new FileOutputStream(dest)) {
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                    File file = new File(path1);
                    Uri scanUri = Uri.fromFile(file);
                    // Asks the media scanner to index the new file so other apps can see it.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scanUri));

                } catch (Exception e) {
                    e.printStackTrace();
                    // An incomplete file is not kept as a creation.
                    dest.delete();
                    Toast.makeText(All_StrickerActivity.this, "Image not saved", Toast.LENGTH_SHORT).show();
                    break;
                }


                // ShareActivity opens only once the write succeeded.
                startActivity(new Intent(All_StrickerActivity.this,ShareActivity.class));

                break;
        }
    }

    /**
     * Builds an image-loader configuration and display options, then creates one ClipSticker from
     * the "nam" extra and adds it to the frame. The loader singleton takes the configuration only
     * when it has none yet, so later calls build it and discard it; only displayOptions changes
     * per call.
     */
    public void addStickerFromIntent(Intent data)
    {

        // Builder fields are set directly instead of through builder methods. The guarded checks
        // next to them repeat the overlap checks those methods would make.
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(this);
        if (config.taskExecutor != null || config.taskExecutorForCachedImages != null) {
            L.w("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
        }
        // Thread priority for the loader's worker threads, passed to
        // DefaultConfigurationFactory.createExecutor below.
        config.threadPriority = 3;

        // Read at the wrap step below, which puts the memory cache inside a FuzzyKeyMemoryCache.
        config.denyCacheImageMultipleSizesInMemory = true;

        HashCodeFileNameGenerator hashFileNameGenerator = new HashCodeFileNameGenerator();
        if (config.diskCache != null) {
            L.w("diskCache() and diskCacheFileNameGenerator() calls overlap each other");
        }
        // File names in the disk cache come from hash codes of the image keys.
        config.diskCacheFileNameGenerator = hashFileNameGenerator;
        if (config.diskCache != null) {
            L.w("diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
        }
        // 50 * 1024 * 1024 = 52,428,800 bytes. Because this is above 0, the LRU disk cache branch
        // below is taken.
        config.diskCacheSize = 50 * 1024 * 1024; // 50 Mb
        // LIFO makes the most recently queued load run first.
        QueueProcessingType processingType = QueueProcessingType.LIFO;
        if (config.taskExecutor != null || config.taskExecutorForCachedImages != null) {
            L.w("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
        }
        config.tasksProcessingType = processingType;
        // Passed on to BaseImageDecoder when the decoder is defaulted below.
        config.writeLogs = true;

        // Process-wide singleton whose configuration field decides whether this call's
        // configuration is used.
        ImageLoader imageLoader = ImageLoader.getInstance();

        // fill in the defaults the builder still lacks
        if (config.taskExecutor == null) {
            // Both executors use the builder's pool size with the priority and LIFO order set
            // above.
            config.taskExecutor = DefaultConfigurationFactory.createExecutor(config.threadPoolSize, config.threadPriority, config.tasksProcessingType);
        } else {
            // Marks a supplied executor as custom; here none is supplied, so this branch does not
            // run.
            config.customExecutor = true;
        }
        if (config.taskExecutorForCachedImages == null) {
            config.taskExecutorForCachedImages = DefaultConfigurationFactory.createExecutor(config.threadPoolSize, config.threadPriority, config.tasksProcessingType);
        } else {
            config.customExecutorForCachedImages = true;
        }
        // The reserve directory is "uil-images" in the first cache directory, or that directory
        // itself if the folder cannot be created. The main directory is chosen the same way from
        // the second cache directory.
        if (config.diskCache == null) {
            if (config.diskCacheFileNameGenerator == null) {
                config.diskCacheFileNameGenerator = new HashCodeFileNameGenerator();
            }
            Context context = config.context;
            FileNameGenerator fileNameGenerator = config.diskCacheFileNameGenerator;
            long diskCacheSize = config.diskCacheSize;
            int diskCacheFileCount = config.diskCacheFileCount;
            // This call and the one below differ only in their boolean argument.
            File cacheDir = StorageUtils.getCacheDirectory(context, false);
            File reserveDir = new File(cacheDir, "uil-images");
            if (!reserveDir.exists() && !reserveDir.mkdir()) {
                reserveDir = cacheDir;
            }
            DiskCache diskCache = null;
            // With the 50 MB size set above, this builds an LruDiskCache. If its constructor
            // throws IOException, diskCache stays null and the unlimited cache below is used
            // instead.
            if (diskCacheSize > 0L || diskCacheFileCount > 0) {
                File individualCacheDir = StorageUtils.getCacheDirectory(context, true);
                File imagesDir = new File(individualCacheDir, "uil-images");
                File targetDir = !imagesDir.exists() && !imagesDir.mkdir() ? individualCacheDir : imagesDir;
                try {
                    diskCache = new LruDiskCache(targetDir, reserveDir, fileNameGenerator, diskCacheSize, diskCacheFileCount);
                } catch (IOException e) {
                    L.e(e);
                }
            }
            if (diskCache == null) {
                diskCache = new UnlimitedDiskCache(StorageUtils.getCacheDirectory(context, true), reserveDir, fileNameGenerator);
            }
            config.diskCache = diskCache;
        }
        if (config.memoryCache == null) {
            int memoryCacheSize = config.memoryCacheSize;
            // A size of 0 means one eighth of the maximum heap, for example 268,435,456 bytes
            // gives 33,554,432.
            int cacheSize = memoryCacheSize == 0 ? (int) (Runtime.getRuntime().maxMemory() / 8L) : memoryCacheSize;
            config.memoryCache = new LruMemoryCache(cacheSize);
        }
        if (config.denyCacheImageMultipleSizesInMemory) {
            // Wraps the cache so that keys the fuzzy comparator treats as equal replace each
            // other.
            config.memoryCache = new FuzzyKeyMemoryCache(config.memoryCache, MemoryCacheUtils.createFuzzyKeyComparator());
        }
        // A downloader and decoder are created only when the builder has none; the decoder takes
        // writeLogs.
        if (config.downloader == null) {
            config.downloader = new BaseImageDownloader(config.context);
        }
        if (config.decoder == null) {
            config.decoder = new BaseImageDecoder(config.writeLogs);
        }
        if (config.defaultDisplayImageOptions == null) {
            config.defaultDisplayImageOptions = new DisplayImageOptions.Builder().build();
        }
        // Freezes the filled builder into the configuration offered to the singleton.
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration(config);
        // Locks on the singleton so two threads cannot both install a configuration. After the
        // first success, later calls take the else branch.
        synchronized (imageLoader) {
            if (imageLoader.configuration == null) {
                L.d("Initialize ImageLoader with configuration");
                imageLoader.engine = new ImageLoaderEngine(configuration);
                imageLoader.configuration = configuration;
            } else {
                L.w("Try to initialize ImageLoader which had already been initialized before. To re-init ImageLoader with new configuration call ImageLoader.destroy() at first.");
            }
        }

        // Stickers are cached in memory and on disk, show the launcher icon while loading, honor
        // EXIF orientation and decode as ARGB_8888.
        DisplayImageOptions.Builder builder=new DisplayImageOptions.Builder();
        builder.cacheInMemory = true;
        builder.imageResOnLoading = R.mipmap.ic_launcher;
        builder.cacheOnDisk = true;
        builder.considerExifParams = true;
        Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
        if (bitmapConfig == null) {
            throw new IllegalArgumentException("bitmapConfig can't be null");
        }
        builder.decodingOptions.inPreferredConfig = bitmapConfig;
        displayOptions=builder.build();



        String imgUri = data.getStringExtra("nam");

        // Hides the handles of the stickers already on the frame before the new one is added.
        hideStickerControls();

        // Incremented before use, so ids start at 1 and each sticker added by this instance gets a
        // new id.
        stickerId = stickerId + 1;




        // The sticker loads its image from the URI using the display options built above.
        ClipSticker clipStricker =new ClipSticker(this, displayOptions,imgUri);

        clipStricker.opacity = 255;
        clipStricker.imageView.setAlpha(clipStricker.opacity);
        // The unique id lets hideStickerControls find this sticker again with findViewById.
        clipStricker.setId(this.stickerId);
        frameLayout.addView(clipStricker);
        // The ClipClick constructor already makes this sticker currentEditSticker, so a new
        // sticker is the edit target without being tapped.
        clipStricker.setOnClickListener(new ClipClick(clipStricker));
        return;
    }

    /**
     * Walks the frame's children and hides the seven handle views of each ClipSticker. Each one is
     * fetched by id, so the lookup depends on ids from stickerId being unique in the view tree.
     */
    public final void hideStickerControls()
    {
        for (int i = 0; i < frameLayout.getChildCount(); i++)
        {
            if (frameLayout.getChildAt(i) instanceof ClipSticker)
            {
                // findViewById returns the first view in the activity's tree with this id, which
                // is this child when ids are unique.
                ClipSticker clipStricker = findViewById(frameLayout.getChildAt(i).getId());
                clipStricker.closeButton.setVisibility(View.GONE);
                clipStricker.rotateButton.setVisibility(View.GONE);
                clipStricker.zoomButton.setVisibility(View.GONE);
                clipStricker.flipButton.setVisibility(View.GONE);
                clipStricker.rightButton.setVisibility(View.GONE);
                clipStricker.bottomButton.setVisibility(View.GONE);
                clipStricker.outRingButton.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Fills a new listview_array with folder-prefixed paths, for example "w_lips_colors/x.png". If
     * listing fails or returns null, the new list stays empty and the strip shows no items.
     */
    public final void loadAssetList(String path) {
        listview_array = new ArrayList<String>();
        listview_array.clear();
        AssetManager assetManager = getResources().getAssets();
        String[] names = null;
        try {
            names = assetManager.list(path);
            if(null != names) {
                for(int i=0;i<names.length;i++) {
                    // add asset path to the collection
                    listview_array.add(path + "/" + names[i]);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * One listener per sticker, bound to it at creation. Constructing it and clicking its sticker
     * both make that sticker the target of the color and opacity controls.
     */
    public class ClipClick implements View.OnClickListener {
        public final ClipSticker clip;

        public ClipClick(ClipSticker imgView) {
            this.clip = imgView;
            // Runs at creation, so the newest sticker becomes currentEditSticker before any tap.
            currentEditSticker = imgView;
        }

        @Override
        public void onClick(View v) {
            currentEditSticker = clip;
            // Moves the tapped sticker to the end of the frame's child order, so it draws above
            // the others.
            currentEditSticker.bringToFront();

            // Hides the handles of every sticker, including the one just tapped.
            hideStickerControls();
        }
    }

}
