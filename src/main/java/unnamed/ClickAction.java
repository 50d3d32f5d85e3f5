/*
 * Click handler for the premium screen's continue button; it starts a subscription through that
 * screen's purchase manager.
 */
package unnamed;

import android.view.View;

import com.ixletro.engagement.wedding.savethedate.premium.premiuim_activity;

/** 4: the premium screen's continue buys the selected plan. */
public class ClickAction implements View.OnClickListener {
    public final int id;
    public final premiuim_activity activity;

    public ClickAction(int id, premiuim_activity activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // locale holds the plan id set by PlanClickListener, so the purchase targets whichever
        // plan box was tapped last.
        activity.purchaseManager.subscribe(activity, activity.locale);
    }
}
