/*
 * Shows the rows of the userslist table as a single-column list and, when ads are on, fills the
 * main layout with an adaptive banner. onCreate reads the position from the launching intent and
 * copies every row into UserItem objects. It hands that list and the position to a UserAdapter.
 * The create button forwards the same position to AdActivity. The banner view is kept in a field
 * so the destroy, pause and resume callbacks can forward to it; with ads off it stays null and
 * those callbacks only reach the framework.
 */
package com.ixletro.engagement.wedding.savethedate.form;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixletro.engagement.wedding.savethedate.MyApplication;
import com.ixletro.engagement.wedding.savethedate.R;

import java.util.ArrayList;

import unnamed.AppPrefs;
import unnamed.AdRequestBuilder;
import unnamed.AdSizeFactory;
import unnamed.BannerAdListener;
import unnamed.BannerAdRequest;
import unnamed.BannerAdView;
import unnamed.DatabaseHelper;
import unnamed.UserAdapter;
import unnamed.UserItem;
import unnamed.FragmentActivity;

public class creat_card extends FragmentActivity {
    /**
     * Position from the launching intent, 0 when the extra is absent. It is passed both to
     * AdActivity and to the adapter.
     */
    public int position;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creat_card);

        position = getIntent().getIntExtra("position",0);
        findViewById(R.id.back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.create).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(creat_card.this, AdActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("email", "sn");
                startActivity(intent);
            }
        });

        recyclerView= findViewById(R.id.recyclerView);
        // A grid with a span count of 1 lays the items out as one vertical column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(gridLayoutManager);

        DatabaseHelper databaseHelper = new DatabaseHelper(this, 0);
        SQLiteDatabase db = databaseHelper.getReadableDatabase();


        String query = "SELECT * FROM userslist";
        Cursor cursor = db.rawQuery(query, null);
         items = new ArrayList<>();

        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Columns are read by index, so this relies on the first column of userslist
                // holding the integer id and the second the name.
                int id = cursor.getInt(0);
                String name = cursor.getString(1);

                UserItem item = new UserItem();
                item.id = id;
                item.name = name;
                items.add(item);
            }
            // The cursor and the helper are closed once every row has been copied, so the adapter
            // works only from the items list, never from the database.
            cursor.close();
        }
        databaseHelper.close();

        UserAdapter adapter = new UserAdapter();
        adapter.context = this;
        // items is assigned on the class, not on this instance, so every UserAdapter sees this
        // list. It is set before setAdapter so the first layout pass already has the data.
        UserAdapter.items = items;
        adapter.position = position;
        recyclerView.setAdapter(adapter);


        if (AppPrefs.adsStatus().equals("on")) {
            MyApplication.adFlag = false;
            mainLayout = findViewById(R.id.main);
            adView = new BannerAdView(this);
            Display display = this.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float density = outMetrics.density;

            float adWidthPixels = mainLayout.getWidth();

            // The layout has no width yet during onCreate, so fall back to the screen width
            if (adWidthPixels == 0) { adWidthPixels = outMetrics.widthPixels; }

            // Converts pixels to density-independent units and truncates the result: 1080 px at
            // density 2.75 gives 392.7, stored as 392.
            int adWidth = (int) (adWidthPixels / density);

            AdSizeFactory adSize = AdSizeFactory.anchoredAdaptive(this, adWidth);

            adView.setAdSize(adSize);
            adView.setAdUnitId(AppPrefs.preferences.getString("AdmobBanner", ""));
            // Whatever the main layout held is removed, so the banner becomes its only child.
            mainLayout.removeAllViews();
            mainLayout.addView(adView);

            AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
            BannerAdRequest adRequest = new BannerAdRequest(adRequestBuilder);

            //LOAD ADS
            adView.loadAd(adRequest);

            adView.setAdListener(new BannerAdListener());

            findViewById(R.id.banner_bottom).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.banner_bottom).setVisibility(View.GONE);
        }
    }
    public RecyclerView recyclerView;
    public ArrayList<UserItem> items;
    public BannerAdView adView;
    public RelativeLayout mainLayout;
    @Override
    public final void onDestroy() {
        // adView is created only when ads are on, so this check covers the ads-off case in all
        // three lifecycle methods.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
