// Stand-in for androidx Fragment: a view maker hosted by d8 that gets the results of the requests it starts.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseFragment {
    d8 host;
    int containerId;
    View view;

    public View onCreateView(LayoutInflater inflater, ViewGroup container) { return null; }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    public void startActivityForResult(Intent intent, int requestCode) { host.startForFragment(this, intent, requestCode); }

    public d8 getHostActivity() { return host; }

    public Context requireContext() { return host; }

    public View getView() { return view; }
}
