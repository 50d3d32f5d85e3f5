// Stand-in for androidx FragmentManager: the fragments added to one FragmentActivity.
package unnamed;

import java.util.ArrayList;

public final class FragmentManager {
    public final FragmentActivity activity;
    public final ArrayList<BaseFragment> fragments = new ArrayList<>();

    public FragmentManager(FragmentActivity activity) { this.activity = activity; }
}
