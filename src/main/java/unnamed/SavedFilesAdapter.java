/*
 * Feeds a RecyclerView with images from file paths: each row inflates item_saved_image, the holder
 * keeps its saved_image view, and each bind has Glide load the file at that position into it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixletro.engagement.wedding.savethedate.R;

import java.io.File;
import java.util.ArrayList;

/** The home grid: one image per saved file path. */
public class SavedFilesAdapter extends RecyclerView.Adapter<SavedFilesAdapter.Holder> {
    public final Context context;
    /**
     * Raw list read by index; each element must be a String path, since binding casts it, and the
     * row count follows its size.
     */
    public final ArrayList paths;
    public final int flag;

    public SavedFilesAdapter(Context context, ArrayList paths, int flag) {
        this.context = context;
        this.paths = paths;
        this.flag = flag;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_saved_image, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Glide.with(context).load(new File((String) paths.get(position))).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.saved_image);
        }
    }
}
