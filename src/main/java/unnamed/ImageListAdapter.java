/*
 * Supplies one fixed-size ImageView per asset path for a strip of sticker choices, decoding the
 * full asset image on every getView call. Positions map straight onto the paths list, and each
 * item id is its position.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Thumbnails of sticker pictures for a strip, one per asset path ("folder/file").
 */
public class ImageListAdapter extends BaseAdapter {
    public ArrayList<String> paths;
    public Context context;

    public ImageListAdapter(ArrayList<String> paths, Context context) {
        this.paths = paths;
        this.context = context;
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
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // The cell is 64 dp in pixels, with an eighth of it as padding on each side. At density 2
        // that is a 128 px cell with 16 px padding, leaving 96 px for the picture.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        imageView.setPadding(size / 8, size / 8, size / 8, size / 8);
        // If an asset cannot be opened, its stack trace is printed and the view is still returned.
        try {
            InputStream in = context.getAssets().open(paths.get(position));
            imageView.setImageBitmap(BitmapFactory.decodeStream(in));
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageView;
    }
}
