// Stand-in for Play Core app update: a plain fake, not the library.
package unnamed;

import android.app.Activity;
import android.content.Context;

public class UpdateManager {
    public final Context context;
    public final UpdateService updateService = new UpdateService();
    public final ListenerRegistry listenerRegistry = new ListenerRegistry();

    public UpdateManager(Context context) { this.context = context; }

    /** Records the flow; true when the info allows that update type. */
    public boolean startUpdateFlowForResult(UpdateInfo info, int type, Activity activity, int requestCode) {
        UpdateService.flowType = type;
        UpdateService.flowRequestCode = requestCode;
        return info.isUpdateTypeAllowed(type);
    }

    public PlayTask completeUpdate() {
        UpdateService.completeCount++;
        TaskSource source = new TaskSource();
        source.setResult(null);
        return source.task;
    }
}
