/*
 * Fragment for template_eight whose whole view comes from CardViews.show, given this fragment, the
 * layout, and the template position and card bundle passed to the constructor.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixletro.engagement.wedding.savethedate.R;

public final class TemplateEightFragment extends BaseFragment {
    public final int position;
    public final Bundle args;

    public TemplateEightFragment(int position, Bundle args) {
        this.position = position;
        this.args = args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return CardViews.show(this, inflater, container, R.layout.template_eight, position, args);
    }
}
