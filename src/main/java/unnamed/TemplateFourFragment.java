/*
 * Fragment that reuses template_three through CardViews.show with -1 as position, then recolours
 * it by variant: the root background and a five-colour list handed to CardViews.colour.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixletro.engagement.wedding.savethedate.R;

public final class TemplateFourFragment extends BaseFragment {
    public final int variant;
    public final Bundle args;

    public TemplateFourFragment(int variant, Bundle args) {
        this.variant = variant;
        this.args = args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View v = CardViews.show(this, inflater, container, R.layout.template_three, -1, args);
        // Variant 0: gold on cream; variant 1: white on dark.
        v.setBackgroundColor(variant == 0 ? 0xFFF6EBD9 : 0xFF303030);
        // Both choices test only variant == 0, so every other value, not just 1, takes the dark
        // branch.
        CardViews.colour(v, variant == 0 ? "#8A6D3B,#8A6D3B,#8A6D3B,#8A6D3B,#8A6D3B" : "#FFFFFF,#FFFFFF,#FFFFFF,#FFFFFF,#FFFFFF");
        return v;
    }
}
