package unnamed;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixletro.engagement.wedding.savethedate.R;

/** What the template fragments share: inflate the card layout and show the bundle's card on it. */
public final class CardViews {
    /** Text groups that the template colours paint in order: day-go label, names, event, date parts, quote. */
    static final int[][] GROUPS = {{R.id.daygo}, {R.id.name}, {R.id.event}, {R.id.day, R.id.date, R.id.month, R.id.year}, {R.id.edit_quotes}};

    /** position < 0: a template without its own design image and colours. */
    public static View show(BaseFragment fragment, LayoutInflater inflater, ViewGroup container, int layout, int position, Bundle b) {
        View v = inflater.inflate(layout, container, false);
        text(v, R.id.name, b.getString("edit_girl_name") + " & " + b.getString("edit_boys_name"));
        text(v, R.id.event, b.getString("edit_event"));
        text(v, R.id.day, b.getString("edit_day"));
        text(v, R.id.date, b.getString("edit_date"));
        text(v, R.id.month, b.getString("edit_month"));
        text(v, R.id.year, b.getString("edit_year"));
        text(v, R.id.daygo, Templates.dayGoLabels[Integer.parseInt(b.getString("edit_daygo"))]);
        text(v, R.id.edit_quotes, b.getString("edit_quotes"));
        String photo = b.getString("selectedImageUri", "");
        if (!photo.equals("")) {
            Glide.with(fragment.requireContext()).load(Uri.parse(photo)).into((ImageView) v.findViewById(R.id.photo));
        }
        if (position >= 0) {
            Glide.with(fragment.requireContext()).load(Templates.previews.get(position)).into((ImageView) v.findViewById(R.id.design));
            colour(v, (String) Templates.previewColors.get(position));
        }
        return v;
    }

    static void text(View v, int id, String s) {
        ((TextView) v.findViewById(id)).setText(s);
    }

    /** Comma-separated colours, one per text group; an entry that is no colour (e.g. "image_black") is skipped. */
    public static void colour(View v, String colours) {
        String[] list = colours.split(",");
        for (int i = 0; i < list.length && i < GROUPS.length; i++) {
            int c;
            try {
                c = Color.parseColor(list[i].trim());
            } catch (IllegalArgumentException e) {
                continue;
            }
            for (int id : GROUPS[i]) {
                ((TextView) v.findViewById(id)).setTextColor(c);
            }
        }
    }
}
