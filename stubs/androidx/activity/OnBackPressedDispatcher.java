// Stand-in for androidx OnBackPressedDispatcher: the last added enabled callback handles a back press.
package androidx.activity;

import java.util.ArrayList;

public final class OnBackPressedDispatcher {
    final ArrayList<OnBackPressedCallback> callbacks = new ArrayList<>();

    /**
     * Ignores owner; androidx ties the callback to the owner's lifecycle.
     */
    public void addCallback(Object owner, OnBackPressedCallback callback) {
        callbacks.add(callback);
        callback.dispatcher = this;
    }

    public boolean hasEnabledCallbacks() {
        for (OnBackPressedCallback c : callbacks) if (c.isEnabled()) return true;
        return false;
    }

    public void onBackPressed() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            OnBackPressedCallback c = callbacks.get(i);
            if (c.isEnabled()) { c.handleOnBackPressed(); return; }
        }
    }
}
