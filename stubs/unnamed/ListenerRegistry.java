// Stand-in for Play Core app update: a plain fake, not the library.
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class ListenerRegistry {
    public final PlayCoreLogger logger = new PlayCoreLogger("AppUpdateListenerRegistry");
    public final Set<InstallState.Listener> listeners = new HashSet<>();

    /** Listens for install states while it has listeners. */
    public void refreshRegistration() {
        if (listeners.isEmpty()) UpdateService.registered.remove(this);
        else UpdateService.registered.add(this);
    }
}
