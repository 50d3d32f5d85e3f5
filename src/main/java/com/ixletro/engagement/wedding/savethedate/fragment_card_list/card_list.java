/*
 * Shows a screen of card tabs: a pager filled by friends_card_tab_adapter is linked to a
 * TabLayout, and an adaptive banner is added at the bottom when the stored ads status is "on".
 * onCreate wires the tabs and the pager in both directions. A page-change callback moves the tab
 * strip, a tab-selected listener moves the pager, and an observer on the adapter lets the mediator
 * rebuild its tabs when the data changes. The banner created there is then paused, resumed and
 * destroyed with the activity. Back starts MainActivity without calling the superclass handler.
 */
package com.ixletro.engagement.wedding.savethedate.fragment_card_list;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.ixletro.engagement.wedding.savethedate.MainActivity;
import com.ixletro.engagement.wedding.savethedate.MyApplication;
import com.ixletro.engagement.wedding.savethedate.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdRequestBuilder;
import unnamed.AdSizeFactory;
import unnamed.AppPrefs;
import unnamed.BannerAdListener;
import unnamed.BannerAdRequest;
import unnamed.BannerAdView;
import unnamed.FragmentActivity;
import unnamed.IndexedCallback;
import unnamed.MediatorAdapterObserver;
import unnamed.TabLayoutMediator;
import unnamed.TabLayoutOnPageChangeCallback;
import unnamed.ViewPagerOnTabSelectedListener;
import unnamed.friends_card_tab_adapter;

public class card_list extends FragmentActivity {
    public TabLayout tabLayout;
    public ViewPager2 viewPager2;
    public RelativeLayout adLay;
    /**
     * Stays null when ads are off, which is why the lifecycle methods check it before pause,
     * resume and destroy.
     */
    public BannerAdView adView;
    public static final int DEFAULT_INDEX = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_list);
        // Routes through onBackPressed, so the on-screen back button also opens MainActivity.
        findViewById(R.id.back).setOnClickListener(view -> {
            onBackPressed();
        });
        tabLayout = findViewById(R.id.tabLayout);
        viewPager2 = findViewById(R.id.viewPager);
        friends_card_tab_adapter adapter = new friends_card_tab_adapter(this);
         viewPager2.setAdapter(adapter);
        // Link the tabs with the pager pages
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager2, new IndexedCallback(27));
        // The attach rules require the pager to have its adapter already, so setAdapter must come
        // before this block or the second check throws.
        if (mediator.attached) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        // Stores the pager's adapter on the mediator as part of the test; later steps register on
        // it and read tabs from it.
        if ((mediator.adapter = viewPager2.getAdapter()) == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mediator.attached = true;
        TabLayoutOnPageChangeCallback pageChangeCallback = new TabLayoutOnPageChangeCallback(tabLayout);
        ((List) viewPager2.mExternalPageChangeCallbacks.mCallbacks).add(pageChangeCallback);
        // Selecting a tab moves the pager. The contains check keeps an equal listener from being
        // registered twice.
        ViewPagerOnTabSelectedListener tabSelectedListener = new ViewPagerOnTabSelectedListener(viewPager2, true);
        ArrayList selectedListeners = tabLayout.selectedListeners;
        if (!selectedListeners.contains(tabSelectedListener)) {
            selectedListeners.add(tabSelectedListener);
        }
        // Registering on the adapter's observable lets the mediator hear data changes after this
        // first build.
        MediatorAdapterObserver adapterObserver = new MediatorAdapterObserver(2, mediator);
        mediator.adapter.mObservable.registerObserver(adapterObserver);
        // Creates the tab entries from the adapter's current items, so it must run after the
        // adapter is stored on the mediator.
        mediator.populateTabsFromPagerAdapter();
        // Moves the tab indicator to the pager's current item, so the strip matches the page shown
        // at start.
        tabLayout.setScrollPosition(viewPager2.getCurrentItem(), 0, true, true, true);

        // Any status other than "on" hides the banner area, and adView then stays null.
        if (AppPrefs.adsStatus().equals("on")) {
            MyApplication.adFlag = false;
            adLay = findViewById(R.id.main);
            adView = new BannerAdView(this);
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float density = outMetrics.density;
            // Before layout the container usually reports 0 width, so the full screen width is
            // used instead. Pixels divided by density give dp; for example, 1080 px at density
            // 2.625 gives 411 dp after truncation.
            float adWidthPixels = adLay.getWidth();
            if (adWidthPixels == 0) {
                adWidthPixels = outMetrics.widthPixels;
            }
            int adWidth = (int) (adWidthPixels / density);
            adView.setAdSize(AdSizeFactory.anchoredAdaptive(this, adWidth));
            adView.setAdUnitId(AppPrefs.preferences.getString("AdmobBanner", ""));
            // Clears the container so this banner is its only child.
            adLay.removeAllViews();
            adLay.addView(adView);
            AdRequestBuilder adRequest = new AdRequestBuilder();
            BannerAdRequest adRequest1 = new BannerAdRequest(adRequest);
            adView.loadAd(adRequest1);
            adView.setAdListener(new BannerAdListener());
            findViewById(R.id.banner_bottom).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.banner_bottom).setVisibility(View.GONE);
        }
    }
    @Override
    public final void onBackPressed() {
        // The activity is not finished here, so it stays on the back stack under the new
        // MainActivity.
        Intent returnIntent = new Intent(this, MainActivity.class);
        startActivity(returnIntent);
    }
    @Override
    public final void onDestroy() {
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
