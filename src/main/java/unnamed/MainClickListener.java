/*
 * Click dispatcher for the home screen. Each instance carries an id from 0 to 7, and onClick runs
 * only that action. The actions open the privacy page, a share sheet, the store page, the premium
 * screen, the card list, the drawer, an email composer or a chat link. Ids outside 0 to 7 do
 * nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

import com.ixletro.engagement.wedding.savethedate.MainActivity;
import com.ixletro.engagement.wedding.savethedate.R;
import com.ixletro.engagement.wedding.savethedate.fragment_card_list.card_list;
import com.ixletro.engagement.wedding.savethedate.premium.premiuim_activity;

/** The home screen's clicks; the id picks the action. */
public class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int id;

    public MainClickListener(MainActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        MainActivity a = activity;
        // The package name builds both the shared store link and the rate link, so both follow the
        // installed app's id.
        String pkg = a.getPackageName();
        switch (id) {
            case 0: // privacy policy
                a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(a.getString(R.string.privacy_policy_url))));
                break;
            case 1: { // share the app
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + pkg);
                // createChooser shows the picker every time instead of a remembered default app.
                a.startActivity(Intent.createChooser(intent, "Share via"));
                break;
            }
            case 2: // rate
                // The market: scheme needs a store app to handle it; if none is installed,
                // startActivity throws ActivityNotFoundException.
                a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
                break;
            case 3:
                a.startActivity(new Intent(a, premiuim_activity.class));
                break;
            case 4:
                a.startActivity(new Intent(a, card_list.class));
                break;
            case 5:
                // START opens the drawer from the leading edge, which follows the layout
                // direction.
                a.drawerLayout.openDrawer(Gravity.START);
                break;
            case 6:
                // ACTION_SENDTO with a mailto: uri limits the choice to email apps.
                a.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Templates.supportEmail)));
                break;
            case 7:
                a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Templates.whatsappUrl)));
                break;
        }
    }
}
