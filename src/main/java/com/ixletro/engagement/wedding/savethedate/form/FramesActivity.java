package com.ixletro.engagement.wedding.savethedate.form;

import android.content.Intent;
import android.os.Bundle;

import com.ixletro.engagement.wedding.savethedate.main_preview_activity;

import unnamed.DatabaseHelper;
import unnamed.FragmentActivity;

/**
 * Turns form_activity's extras into the card bundle, stores the card in userslist (a new row, or
 * in edit mode the row whose id came in "bundle") and opens main_preview_activity with it.
 */
public class FramesActivity extends FragmentActivity {
    // form_activity's extras, in the order of DatabaseHelper.FIELDS.
    static final String[] EXTRAS = {"selectedImageUri", "girl", "boy", "event", "date", "month", "day", "year", "dayGo", "quots"};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Bundle card = new Bundle();
        for (int i = 0; i < EXTRAS.length; i++) {
            card.putString(DatabaseHelper.FIELDS[i], in.getStringExtra(EXTRAS[i]));
        }
        String name = in.getStringExtra("girl") + " & " + in.getStringExtra("boy");
        DatabaseHelper helper = new DatabaseHelper(this, 0);
        int id;
        if (in.getIntExtra("data", 0) == 1) {
            id = in.getBundleExtra("bundle").getInt("id");
            helper.update(id, name, card);
        } else {
            id = (int) helper.insert(name, card);
        }
        helper.close();
        card.putInt("id", id);
        startActivity(new Intent(this, main_preview_activity.class)
                .putExtra("bundle", card).putExtra("position", in.getIntExtra("position", 0)));
        finish();
    }
}
