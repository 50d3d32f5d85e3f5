package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.ixletro.engagement.wedding.savethedate.MainActivity;

/** Shows the splash for about two seconds, then opens the home screen and finishes the splash. */
public class SplashThread extends Thread {
    public final Activity activity;

    public SplashThread(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            sleep(2000);
        } catch (InterruptedException e) {
        }
        activity.runOnUiThread(() -> {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        });
    }
}
