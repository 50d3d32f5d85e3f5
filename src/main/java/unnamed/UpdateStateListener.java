package unnamed;

import com.ixletro.engagement.wedding.savethedate.MainActivity;

/** Install states of the update: once it is downloaded, offer to install it. */
public class UpdateStateListener implements InstallState.Listener {
    final MainActivity activity;

    public UpdateStateListener(MainActivity activity) { this.activity = activity; }

    public void onStateUpdate(InstallState state) {
        if (state.installStatus() == InstallState.DOWNLOADED) activity.showUpdateSnackbar();
    }
}
