/*
 * Routes taps reported by a RecyclerItemClickListener on the preview screen. Only id 21 acts; taps
 * with any other id are ignored.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ixletro.engagement.wedding.savethedate.main_preview_activity;

public final class ItemClickHandler implements RecyclerItemClickListener.OnItemClickListener {
    public final int id;
    public final main_preview_activity activity;

    public ItemClickHandler(int id, main_preview_activity activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (id == 21) {
            // The tapped template with the same card: the preview starts again on that position.
            Intent intent = new Intent(activity, main_preview_activity.class);
            intent.putExtra("position", position);
            intent.putExtra("bundle", activity.launchBundle);
            activity.startActivity(intent);
            // Finishing the current preview keeps each tap from stacking one more preview onto the
            // back stack.
            activity.finish();
        }
    }
}
