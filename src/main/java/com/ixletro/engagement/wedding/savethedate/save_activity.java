/*
 * Shows the snapshot that the preview screen left in Templates.previewBitmap and offers save and
 * share actions on it. Each button gets its own SaveClickListener with a different code from 0 to
 * 9, so one listener class serves all ten buttons. When AppPrefs.adsStatus() is on, an adaptive
 * banner is built in code and put into the main layout, and the pause, resume and destroy
 * overrides pass the activity lifecycle on to that banner. onCreate ends by starting a review
 * request whose completion goes to CompletionListener.
 */
package com.ixletro.engagement.wedding.savethedate;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import unnamed.AppPrefs;
import unnamed.AdRequestBuilder;
import unnamed.AdSizeFactory;
import unnamed.BannerAdListener;
import unnamed.BannerAdRequest;
import unnamed.BannerAdView;
import unnamed.CompletionListener;
import unnamed.RequestClient;
import unnamed.RequestSource;
import unnamed.SaveClickListener;
import unnamed.Templates;
import unnamed.FragmentActivity;

public class save_activity extends FragmentActivity {
public ImageView imageView;
public CardView pngCard,jpegCard,creationCard;

    /**
     * Set only in the ads-on branch of onCreate.
     */
    public BannerAdView bannerAd;
    public RelativeLayout mainLayout;

    public RequestClient reviewManager;
    public static final int DEFAULT_INDEX=0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);
        imageView = findViewById(R.id.image);
        jpegCard = findViewById(R.id.jpeg);
        pngCard = findViewById(R.id.png);
        creationCard = findViewById(R.id.creation);
        // This relies on the preview screen storing the bitmap before it starts this activity.
        imageView.setImageBitmap(Templates.previewBitmap);
        jpegCard.setOnClickListener(new SaveClickListener(this,1));
        pngCard.setOnClickListener(new SaveClickListener(this,2));
        creationCard.setOnClickListener(new SaveClickListener(this,3));
        findViewById(R.id.home).setOnClickListener(new SaveClickListener(this,4));
        findViewById(R.id.whatsapp).setOnClickListener(new SaveClickListener(this,5));
        findViewById(R.id.facebook).setOnClickListener(new SaveClickListener(this,6));
        findViewById(R.id.instagram).setOnClickListener(new SaveClickListener(this,7));
        findViewById(R.id.twitter).setOnClickListener(new SaveClickListener(this,8));
        findViewById(R.id.more).setOnClickListener(new SaveClickListener(this,9));
        findViewById(R.id.back).setOnClickListener(new SaveClickListener(this,0));


        if (AppPrefs.adsStatus().equals("on"))
        {
            MyApplication.adFlag = false;

            mainLayout=findViewById(R.id.main);
            bannerAd = new BannerAdView(save_activity.this);
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            // Banner width in dp is pixels divided by density, for example 1080 / 2.75 = 392.
            float density = outMetrics.density;
            // During onCreate the layout has usually not been measured yet, so getWidth often
            // returns 0 and the display width below is used instead.
            float adWidthPixels = mainLayout.getWidth();

            if (adWidthPixels == 0) {
                adWidthPixels = outMetrics.widthPixels;

            }
            int adWidth = (int) (adWidthPixels / density);
            AdSizeFactory adSize = AdSizeFactory.anchoredAdaptive(this, adWidth);
            bannerAd.setAdSize(adSize);
            bannerAd.setAdUnitId(AppPrefs.preferences.getString("AdmobBanner",""));
            // Clearing the container first leaves the banner as its only child.
            mainLayout.removeAllViews();
            mainLayout.addView(bannerAd);
            BannerAdRequest adRequest = new BannerAdRequest(new AdRequestBuilder());
            bannerAd.loadAd(adRequest);
            bannerAd.setAdListener(new BannerAdListener());

            findViewById(R.id.banner_bottom).setVisibility(View.VISIBLE);

        } else {
            findViewById(R.id.banner_bottom).setVisibility(View.GONE);

        }

        Context context = getApplicationContext();
        // If no application context is available, the activity itself is used as the context.
        if (context == null) {
            context = this;

        }
        reviewManager = new RequestClient(new RequestSource(context));
        reviewManager.request().addOnCompleteListener(new CompletionListener(20,this));

    }
    @Override
    public final void onPause() {
        // bannerAd stays null when ads were off, so each lifecycle hook checks it before passing
        // the call on.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }

    }

    @Override
    public final void onDestroy() {
        // The banner is released before the activity's own teardown runs.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }
}
