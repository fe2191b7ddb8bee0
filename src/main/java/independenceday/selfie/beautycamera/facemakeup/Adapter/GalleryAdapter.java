/*
 * Backs a grid of saved pictures, turning each file path into a thumbnail whose height is a third
 * of the screen width. Each getView decodes the file twice: once for its size alone, then at a
 * reduced sample size chosen so the decoded image still fills the cell.
 */
package independenceday.selfie.beautycamera.facemakeup.Adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * MyCreation's grid: one square thumbnail per saved image path.
 */
public class GalleryAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<String> paths;

    public GalleryAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled ImageView is reused; its layout params and bitmap are set again below, so no
        // earlier row's picture stays.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // Three columns across the screen.
        int size = context.getResources().getDisplayMetrics().widthPixels / 3;
        imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Decodes at the largest power-of-two reduction that still covers the cell.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(paths.get(position), options);
        options.inSampleSize = 1;
        // Doubles the sample size while halving once more would keep both sides at or above the
        // cell size. For example, a 4000x3000 photo with a 360 px cell goes 1, 2, 4, 8 and stops
        // there because 4000/16 = 250 < 360, so it decodes at 500x375. An unreadable file leaves
        // outWidth at -1, so the loop never runs and the second decode gives null.
        while (options.outWidth / (options.inSampleSize * 2) >= size && options.outHeight / (options.inSampleSize * 2) >= size) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        imageView.setImageBitmap(BitmapFactory.decodeFile(paths.get(position), options));
        return imageView;
    }
}
