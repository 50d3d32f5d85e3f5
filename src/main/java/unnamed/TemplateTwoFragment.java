/*
 * Fragment for template_two built by CardViews.show with position and card bundle; variant 1
 * afterwards reorders the row that holds the photo.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixletro.engagement.wedding.savethedate.R;

public final class TemplateTwoFragment extends BaseFragment {
    public final int position, variant;
    public final Bundle args;

    public TemplateTwoFragment(int position, int variant, Bundle args) {
        this.position = position;
        this.variant = variant;
        this.args = args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View v = CardViews.show(this, inflater, container, R.layout.template_two, position, args);
        if (variant == 1) {
            // Variant 1 puts the photo right of the texts.
            ViewGroup row = v.findViewById(R.id.row);
            View photo = v.findViewById(R.id.photo);
            // Removing first is required, as addView throws for a view that still has a parent;
            // addView without an index then appends the photo as the row's last child.
            row.removeView(photo);
            row.addView(photo);
        }
        return v;
    }
}
