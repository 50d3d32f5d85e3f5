/*
 * Completion listener for a review-info request. When the task succeeds with a result, it passes
 * that result to the owning screen's review client, which launches the review flow.
 */
package unnamed;

import android.app.Activity;
import com.ixletro.engagement.wedding.savethedate.save_activity;
import com.ixletro.engagement.wedding.savethedate.video_data_activity.video_show;

/** The review request's end (20 save_activity, 21 video_show): a review to show launches its flow. */
public class CompletionListener implements PlayTask.OnCompleteListener {
    final int id;
    final Activity activity;

    public CompletionListener(int id, Activity activity) {
        this.id = id;
        this.activity = activity;
    }

    public void onComplete(PlayTask task) {
        if (!task.isSuccessful() || task.getResult() == null) return;
        // Id 20 casts the activity to save_activity and any other id casts it to video_show, so a
        // mismatched activity throws ClassCastException.
        RequestClient client = id == 20 ? ((save_activity) activity).reviewManager : ((video_show) activity).reviewManager;
        client.launchReviewFlow(activity, task.getResult());
    }
}
