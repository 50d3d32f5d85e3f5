// Stand-in for androidx FragmentManager: the fragments added to one d8.
package unnamed;

import java.util.ArrayList;

public final class zs0 {
    public final d8 activity;
    public final ArrayList<BaseFragment> fragments = new ArrayList<>();

    public zs0(d8 activity) { this.activity = activity; }
}
