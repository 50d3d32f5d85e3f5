/*
 * Selection handler for the premium screen's three plan boxes. Each box gets an instance naming
 * itself and the other two boxes. A click restyles all three boxes and stores the chosen plan id
 * in the activity's locale, which ClickAction then buys.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.ixletro.engagement.wedding.savethedate.R;
import com.ixletro.engagement.wedding.savethedate.premium.premiuim_activity;

/** Highlights the chosen plan box (green stroke, its mark shown), greys the other two, selects its plan id. */
public class PlanClickListener implements View.OnClickListener {
    public final premiuim_activity activity;
    public final View chosen, other1, other2;
    /**
     * index 0, 1 or 2 picks the 7, 28 or 365 day id from planIds, so it must match the box's own
     * plan.
     */
    public final int index;

    public PlanClickListener(premiuim_activity activity, View chosen, View other1, View other2, int index) {
        this.activity = activity;
        this.chosen = chosen;
        this.other1 = other1;
        this.other2 = other2;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        mark(chosen, "#3D953E", View.VISIBLE);
        mark(other1, "#E2E2E2", View.GONE);
        mark(other2, "#E2E2E2", View.GONE);
        activity.locale = BillingCallbacks.planIds()[index];
    }

    private void mark(View box, String color, int visibility) {
        ((GradientDrawable) box.getBackground()).setStroke(2, Color.parseColor(color));
        int id = box.getId();
        // Maps each box to its mark: day7 to r_7, day28 to r_28, and any other box to r_365.
        activity.findViewById(id == R.id.day7 ? R.id.r_7 : id == R.id.day28 ? R.id.r_28 : R.id.r_365).setVisibility(visibility);
    }
}
