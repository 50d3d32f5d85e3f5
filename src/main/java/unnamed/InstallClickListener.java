package unnamed;

import android.view.View;
import com.ixletro.engagement.wedding.savethedate.MainActivity;

/** Clicks by id: 3 = the update bar's Install, which completes the downloaded update. */
public class InstallClickListener implements View.OnClickListener {
    final int id;
    final MainActivity activity;

    public InstallClickListener(int id, MainActivity activity) {
        this.id = id;
        this.activity = activity;
    }

    public void onClick(View v) {
        switch (id) {
            case 3:
                activity.appUpdateManager.completeUpdate();
                break;
        }
    }
}
