// Stand-in for androidx FragmentActivity (with its ComponentActivity part): the app's one base activity (fragments, results, back dispatch).
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.activity.OnBackPressedDispatcher;
import java.util.HashMap;

public class FragmentActivity extends Activity {
    public final FragmentController mFragments = new FragmentController();
    public final Lazy backDispatcherLazy = new Lazy();
    /** Request code -> fragment that started it; the activity's own requests are not in here. */
    final HashMap<Integer, BaseFragment> fragmentRequests = new HashMap<>();

    public final class FragmentController {
        final FragmentManager manager = new FragmentManager(FragmentActivity.this);
        public FragmentManager getSupportFragmentManager() { return manager; }
    }

    public static final class Lazy {
        final OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher();
        public Object getValue() { return dispatcher; }
    }

    void startForFragment(BaseFragment fragment, Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
        // Stored under the raw request code, where the library encodes fragment requests in the
        // high bits so they cannot clash with the activity's own.
        fragmentRequests.put(requestCode, fragment);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        fragmentRequests.remove(requestCode);
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        BaseFragment fragment = fragmentRequests.remove(requestCode);
        if (fragment != null) fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (backDispatcherLazy.dispatcher.hasEnabledCallbacks()) backDispatcherLazy.dispatcher.onBackPressed();
        else super.onBackPressed();
    }
}
