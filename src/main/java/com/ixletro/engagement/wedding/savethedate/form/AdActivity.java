package com.ixletro.engagement.wedding.savethedate.form;

import android.content.Intent;
import android.os.Bundle;

import unnamed.FragmentActivity;

/**
 * The interstitial step between creat_card and form_activity. The ad stand-in has no interstitial
 * to show, so it goes straight on with the same position.
 */
public class AdActivity extends FragmentActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, form_activity.class).putExtra("position", getIntent().getIntExtra("position", 0)));
        finish();
    }
}
