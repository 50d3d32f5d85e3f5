/*
 * Click handler tied to one reel position; its id chooses what a click does.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ixletro.engagement.wedding.savethedate.video_data_activity.video_reeels_activity;
import com.ixletro.engagement.wedding.savethedate.video_data_activity.video_show;

public class ReelClickListener implements View.OnClickListener {
    public final video_reeels_activity activity;
    public final int position, id;

    public ReelClickListener(video_reeels_activity activity, int position, int id) {
        this.activity = activity;
        // position is fixed at construction, so a holder rebound to another reel needs a new
        // listener.
        this.position = position;
        this.id = id;
    }

    // id 1: the reel's action opens that video on its own screen.
    @Override
    public void onClick(View view) {
        if (id == 1) {
            Intent intent = new Intent(activity, video_show.class);
            // The path is sent along with its position, so video_show receives both the file and
            // its index in the shared list.
            intent.putExtra("video_path", (String) Templates.videos.get(position));
            intent.putExtra("position", position);
            activity.startActivity(intent);
        }
    }
}
