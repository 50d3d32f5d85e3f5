// Stand-in for androidx FragmentTransaction (BackStackRecord): add/replace a fragment's view in its container, run on commit.
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import java.util.ArrayList;

public final class BackStackRecord {
    public final FragmentManager manager;
    final ArrayList<Runnable> ops = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) { this.manager = manager; }

    /** op 1 = add, 2 = replace (the container's earlier fragments go first). */
    public BackStackRecord doAddOp(int containerViewId, BaseFragment fragment, String tag, int op) {
        ops.add(() -> run(containerViewId, fragment, op));
        return this;
    }

    /** Commit: runs the operations at once. */
    public int commitInternal(boolean allowStateLoss) {
        for (Runnable r : ops) r.run();
        ops.clear();
        return -1;
    }

    void run(int id, BaseFragment fragment, int op) {
        FragmentActivity activity = manager.activity;
        ViewGroup container = activity.findViewById(id);
        if (op == 2) {
            for (BaseFragment old : new ArrayList<>(manager.fragments)) {
                if (old.containerId != id) continue;
                manager.fragments.remove(old);
                if (old.view != null) container.removeView(old.view);
            }
        }
        fragment.host = activity;
        fragment.containerId = id;
        manager.fragments.add(fragment);
        fragment.view = fragment.onCreateView(LayoutInflater.from(activity), container);
        if (fragment.view != null) container.addView(fragment.view);
    }
}
