/*
 * Fragment for template_three built by CardViews.show with the card bundle and -1 in place of the
 * template position its sibling fragments pass.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixletro.engagement.wedding.savethedate.R;

public final class TemplateThreeFragment extends BaseFragment {
    public final Bundle args;

    public TemplateThreeFragment(Bundle args) {
        this.args = args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return CardViews.show(this, inflater, container, R.layout.template_three, -1, args);
    }
}
