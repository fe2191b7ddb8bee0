/*
 * Binds a list of other apps to RecyclerView rows, each showing a name and an icon fetched by
 * Universal Image Loader, and opening the app's link on tap. The three parallel lists are read at
 * the same index. The count comes from names, so links and imageUrls must be at least as long. The
 * image loader is a process-wide singleton, which this constructor configures with defaults if it
 * is not yet set up.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import independenceday.selfie.beautycamera.facemakeup.R;

import java.util.ArrayList;

/**
 * Other apps from the server's list: icon and name; a tap opens the app's link. Index i of the
 * three lists is the same app.
 */
public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.Holder> {

    public Context context;
    public ArrayList<String> links;
    public ArrayList<String> imageUrls;
    public ArrayList<String> names;

    public MoreAppsAdapter(Context context, ArrayList<String> links, ArrayList<String> imageUrls, ArrayList<String> names) {
        this.context = context;
        this.links = links;
        this.imageUrls = imageUrls;
        this.names = names;
        // Initialising the shared loader only when it is not yet set up keeps a second adapter
        // from initialising it again.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
    }

    /**
     * Holds the row's icon and name views so binding does not look them up each time.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;

        public Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.more_app_icon);
            name = view.findViewById(R.id.more_app_name);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_more_app, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        holder.name.setText(names.get(position));
        // An icon that cannot be loaded leaves the view blank.
        ImageLoader.getInstance().displayImage(imageUrls.get(position), holder.icon);
        // The listener captures the position bound here. On tap, the link is parsed as a Uri and
        // handed to whatever app handles ACTION_VIEW for it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(links.get(position))));
            }
        });
    }

    @Override
    public int getItemCount() {
        return names.size();
    }
}
