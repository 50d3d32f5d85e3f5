/*
 * One listener class serving two buttons of video_show, told apart by the id given at
 * construction; any id other than 0 or 1 does nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixletro.engagement.wedding.savethedate.video_data_activity.video_show;

public class VideoShowClickListener implements View.OnClickListener {
    public final video_show activity;
    public final int id;

    public VideoShowClickListener(video_show activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    // 0 order now (the WhatsApp chat), 1 back.
    @Override
    public void onClick(View view) {
        if (id == 0) {
            // Uri.parse throws on a null string, so whatsappUrl must be set before this tap.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Templates.whatsappUrl)));
        } else if (id == 1) {
            activity.onBackPressed();
        }
    }
}
