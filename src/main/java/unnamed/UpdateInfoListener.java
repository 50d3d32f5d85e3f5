package unnamed;

import com.ixletro.engagement.wedding.savethedate.MainActivity;

/** An available update that may be installed flexibly starts the flexible flow (request 123). */
public class UpdateInfoListener implements PlayTask.OnSuccessListener {
    final MainActivity activity;

    public UpdateInfoListener(MainActivity activity) { this.activity = activity; }

    public void onSuccess(Object result) {
        UpdateInfo info = (UpdateInfo) result;
        if (info.updateAvailability() == UpdateInfo.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(UpdateInfo.FLEXIBLE)) {
            activity.appUpdateManager.startUpdateFlowForResult(info, UpdateInfo.FLEXIBLE, activity, 123);
        }
    }
}
