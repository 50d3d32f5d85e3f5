/*
 * Shows a subscription screen with three plans (7, 28 and 365 days) that the user can pick before
 * continuing. Prices come from cached preference texts. If any of the three is stored as empty, a
 * PlayBillingClient is connected instead, with a BillingStateListener that receives this activity.
 * A SubscriptionManager is then set up with the three plan ids, connected and given a
 * BillingCallback, and it is released in onDestroy. The 28-day card starts selected, and each
 * PlanClickListener gets the tapped card, the two others and a plan index.
 */
package com.ixletro.engagement.wedding.savethedate.premium;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;

import com.ixletro.engagement.wedding.savethedate.R;

import java.util.ArrayList;

import com.google.common.collect.ImmutableList;

import unnamed.AppPrefs;
import unnamed.BackPressHandler;
import unnamed.FragmentActivity;
import unnamed.BillingCallback;
import unnamed.BillingStateListener;
import unnamed.ClickAction;
import unnamed.IndexedCallback;
import unnamed.PendingPurchasesOptions;
import unnamed.PlanClickListener;
import unnamed.PlayBillingClient;
import unnamed.ProductDetailsListener;
import unnamed.ProductDetailsQuery;
import unnamed.ProductListBuilder;
import unnamed.ProductQueryBuilder;
import unnamed.SubscriptionManager;

public class premiuim_activity extends FragmentActivity {
    public TextView price7Text;
    public TextView price28Text;
    public TextView price365Text;

    /**
     * Assigned at the end of subscription setup in onCreate; onDestroy checks it for null before
     * releasing.
     */
    public SubscriptionManager purchaseManager;
    /**
     * Assigned only in the onCreate branch where a cached price text is empty, yet launchPurchase
     * always queries through it.
     */
    public PlayBillingClient billingClient;
    public final ArrayList productIds = new ArrayList<>();;
    public static final int DEFAULT_VALUE = 0;
    public String locale = AppPrefs.plan28DayId();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premiuim_english);

        price7Text = findViewById(R.id.price_7);
        price28Text = findViewById(R.id.price_28);
        price365Text = findViewById(R.id.price_365);

        try {
            // The defaults such as "100 INR" apply only when a key is absent. This branch runs
            // only when a stored value is empty, so missing keys fall through to the else branch
            // and show the defaults.
            if (AppPrefs.preferences.getString("pre_7day_text", "100 INR").equals("") || AppPrefs.preferences.getString("pre_30day_text", "200 INR").equals("") || AppPrefs.preferences.getString("pre_lifetime_text", "400 INR").equals("")) {
                IndexedCallback purchasesUpdatedListener = new IndexedCallback(29);
                PendingPurchasesOptions pendingPurchasesParams = new PendingPurchasesOptions();
                // The check below requires pending purchases for one-time products, which this
                // line enables.
                pendingPurchasesParams.oneTimeProductsEnabled = true;
                pendingPurchasesParams.prepaidPlansEnabled = false;

                if (!pendingPurchasesParams.oneTimeProductsEnabled) {
                    throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
                }

                // The client gets the options, this activity and IndexedCallback(29) as its
                // purchases listener; connection state is reported to a BillingStateListener
                // holding this activity.
                billingClient = new PlayBillingClient(pendingPurchasesParams, this, purchasesUpdatedListener);
                billingClient.startConnection(new BillingStateListener(20, this));
            } else {
                // Cached texts are shown directly, and billing is not contacted for prices.
                Log.e("#7dadadad", AppPrefs.preferences.getString("pre_7day_text", "100 INR"));
                price7Text.setText(AppPrefs.preferences.getString("pre_7day_text", "100 INR"));
                price28Text.setText(AppPrefs.preferences.getString("pre_30day_text", "200 INR"));
                price365Text.setText(AppPrefs.preferences.getString("pre_lifetime_text", "400 INR"));
            }
        }
        catch (Exception e) {

        }
        // Runs after the price block in every case, because exceptions there are caught and
        // ignored. The plan ids are added in 7, 28, 365 order.
        ArrayList productIds = new ArrayList<>();
        productIds.add(AppPrefs.plan7DayId());
        productIds.add(AppPrefs.plan28DayId());
        productIds.add(AppPrefs.plan365DayId());
        SubscriptionManager purchaseManager = new SubscriptionManager(this);
        purchaseManager.subscriptionIds = productIds;
        purchaseManager.acknowledgeEnabled = true;
        purchaseManager.consumeEnabled = true;
        purchaseManager.loggingEnabled = true;
        purchaseManager.connect();
        // Kept in the field so onDestroy can release it.
        this.purchaseManager = purchaseManager;
        purchaseManager.listener = new BillingCallback(25, this);

        ((OnBackPressedDispatcher) backDispatcherLazy.getValue()).addCallback(this, new BackPressHandler(1, this, true));
        // The three plan cards; the one whose r_ marker is visible and whose border is green
        // counts as selected.
        LinearLayout day7 = findViewById(R.id.day7);
        LinearLayout day28 = findViewById(R.id.day28);
        LinearLayout day365 = findViewById(R.id.day365);
        // The 28 day plan is selected by default
        findViewById(R.id.r_28).setVisibility(View.VISIBLE);
        // Each card background must be a GradientDrawable, or these casts throw. A 2 px green
        // stroke marks the selected card and grey marks the others.
        GradientDrawable rectShape1 = (GradientDrawable) day28.getBackground();
        rectShape1.setStroke(2, Color.parseColor("#3D953E"));
        findViewById(R.id.r_7).setVisibility(View.GONE);
        findViewById(R.id.r_365).setVisibility(View.GONE);
        GradientDrawable rectShape7 = (GradientDrawable) day7.getBackground();
        rectShape7.setStroke(2, Color.parseColor("#E2E2E2"));
        GradientDrawable rectShape365 = (GradientDrawable) day365.getBackground();
        rectShape365.setStroke(2, Color.parseColor("#E2E2E2"));
        // Each listener gets the tapped card first, then the other two, plus index 0, 1 or 2 in
        // plan order.
        day7.setOnClickListener(new PlanClickListener(this, day7, day28, day365, 0));
        day28.setOnClickListener(new PlanClickListener(this, day28, day7, day365, 1));
        day365.setOnClickListener(new PlanClickListener(this, day365, day7, day28, 2));
        findViewById(R.id.continu).setOnClickListener(new ClickAction(4, this));
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if( purchaseManager != null ) {
            purchaseManager.release();
        }
    }
    public final void launchPurchase(String productId) {
        // Builds a details query for exactly one product of type "subs".
        ProductListBuilder query = new ProductListBuilder((Object) null);
        ProductQueryBuilder productQuery = new ProductQueryBuilder();
        productQuery.productId = productId;
        productQuery.productType = "subs";
        query.setProductList(ImmutableList.of(productQuery.build()));
        ProductDetailsQuery queryProductDetailsParams = new ProductDetailsQuery(query);
        ProductDetailsListener productDetailsResponseListener = new ProductDetailsListener(this);
        // Results go to a ProductDetailsListener that holds this activity.
        billingClient.queryProductDetails(queryProductDetailsParams, productDetailsResponseListener);
    }
}
