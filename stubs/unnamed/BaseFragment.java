// Stand-in for androidx Fragment: a view maker hosted by FragmentActivity that gets the results of the requests it starts.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseFragment {
    FragmentActivity host;
    int containerId;
    View view;

    public View onCreateView(LayoutInflater inflater, ViewGroup container) { return null; }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    public void startActivityForResult(Intent intent, int requestCode) { host.startForFragment(this, intent, requestCode); }

    public FragmentActivity getHostActivity() { return host; }

    public Context requireContext() { return host; }

    public View getView() { return view; }
}
