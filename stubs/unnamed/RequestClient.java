// Stand-in for the Play in-app review API: a plain fake, not the library.
package unnamed;

import android.app.Activity;

/** The review request completes with no review to show (result null). */
public class RequestClient {
    public RequestClient(RequestSource source) {}

    public PlayTask request() { return done(); }

    public PlayTask launchReviewFlow(Activity activity, Object reviewInfo) { return done(); }

    static PlayTask done() {
        TaskSource source = new TaskSource();
        source.setResult(null);
        return source.task;
    }
}
