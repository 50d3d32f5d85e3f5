// Stand-in for Play Core app update: a plain fake, not the library.
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/** Answers "no update" unless a test offers one; only tests call the static test methods. */
public class UpdateService {
    public static final PlayCoreLogger LOGGER = new PlayCoreLogger("AppUpdateService");
    static final Set<ListenerRegistry> registered = new HashSet<>();
    public static UpdateInfo offered;
    public static int flowType = -1, flowRequestCode = -1, completeCount;
    public UpdateServiceConnection connection = new UpdateServiceConnection();

    public static void offerTestUpdate(int allowedType) { offered = new UpdateInfo(UpdateInfo.UPDATE_AVAILABLE, allowedType); }

    /** Tells the registered listeners of an install state, on the main thread. */
    public static void reportTestInstallState(int status) {
        InstallState state = new InstallState(status);
        for (ListenerRegistry r : new ArrayList<>(registered))
            for (InstallState.Listener l : new ArrayList<>(r.listeners))
                TaskExecutors.MAIN_THREAD.execute(() -> l.onStateUpdate(state));
    }

    public static void clearTestState() {
        offered = null;
        flowType = flowRequestCode = -1;
        completeCount = 0;
        for (ListenerRegistry r : registered) r.listeners.clear();
        registered.clear();
    }
}
