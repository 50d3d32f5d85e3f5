package com.ixletro.engagement.wedding.savethedate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixletro.engagement.wedding.savethedate.premium.premiuim_activity;

import unnamed.FragmentActivity;

/** The premium barrier before saving, shown as a dialog over the preview. */
public class premium_dialog_activty extends FragmentActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_dialog);
        findViewById(R.id.premium).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(premium_dialog_activty.this, premiuim_activity.class), 12);
            }
        });
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the plans: the preview's onActivityResult(11) saves when a plan was bought there.
        if (requestCode == 12) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
