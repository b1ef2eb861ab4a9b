/*
 * Shows the premium subscription screen: it loads prices for the premium_1 and premium_3
 * subscriptions, starts a purchase for either one, and records the outcome in the default
 * SharedPreferences. Two preference keys carry the shared state. "ads" becomes true once a
 * verified purchase is recorded and decides which layout is shown. "subs_type" holds the c() of
 * the last owned purchase, or premium_0 when there is none. Purchase updates arrive in g() and are
 * filtered and signature-checked in handlePurchases(). Each is then either acknowledged through
 * acknowledgeListener or recorded directly, and the splash screen is started.
 */
package com.free.vpn.ninja.application;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import c.c.a.a.d_2;
import c.c.a.a.f_2;
import c.c.a.a.g_2;
import c.c.a.a.h_2;
import c.c.a.a.i_2;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.free.vpn.ninja.R;
import com.free.vpn.ninja.application.homeManager.homeController;
import com.free.vpn.ninja.application.splash.splash_controller;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements h_2 through g(); every client built here is given this activity as both its second
 * and third constructor argument.
 */
public class PremiumActivity extends AppCompatActivity implements h_2 {

    /**
     * yearlyText receives the premium_3 price with " /YEARLY", and freeDetail receives the
     * premium_1 price with " /MONTH".
     */
    public TextView yearlyText,freeDetail;

    public ImageView cancelImage;

    /**
     * purchaseLayout is visible when "ads" is false and purchasedLayout when it is true; onCreate
     * chooses between them once.
     */
    public LinearLayout purchaseLayout, purchasedLayout;
    public SharedPreferences prefs;

    /**
     * Holds the monthly or yearly price of the current plan, depending on the stored subs_type and
     * the order of the price entries.
     */
    public TextView purchasedDetail;
    /**
     * Set in onCreate and replaced by subscribe() or subscribe_yearly() whenever d() returns
     * false, so it always holds the newest client.
     */
    public c.c.a.a.c_2 billingClient;
    public static final int DEFAULT_CODE = 0;

    {
        new Handler();
    }

    /**
     * Acts only on purchases whose c() is premium_1 or premium_3, branching on a(): 1 is verified
     * and recorded, 2 shows a pending message, and 0 clears the premium flag. Other ids and other
     * a() values are skipped. An invalid signature returns at once, so later purchases are never
     * looked at. For example, with [invalid premium_1, valid premium_3], premium_3 is not
     * recorded.
     */
    public void handlePurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            if (("premium_1".equals(purchase.c()) || "premium_3".equals(purchase.c())) && purchase.a() == 1) {
                // The embedded key, the purchase's a field and its b field go to b.n.a_2.d0, and
                // only a true result counts as valid.
                String base64Key = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhskG5C8/tsMRI4I3kDCTsTc4cX1ESzWBb7k5a6OZ8slaV8GrtvUlbMGSdZ01LJ1ew0iUfimzzCjoET68BIZLLrrPoVSakkKRxox6YO0I+t4Ej7ePPH56Zyq/gBWHNoNYycpmfi7BTaN9MMJQKkHFgInw9K7LMFqqgx0L6W5cTPBlZSgcc98Dzn7wP3D1qqmcneG0pRh0OnizLNvqUVH5ZyvXKQS0qrUMlld1q8NMqj+NLOpLjRlhhXbuHiUnsuvwhs1LA8fbGwLfm75wnVo/x5cA16hwDyiWqBcOa5C4h+Sz5OyPLIsQVIapZKhGo73sB+l+T3fzmdnlB1HoftMPbwIDAQAB";
                String signedData =  purchase.a;
                String signature =  purchase.b;

                boolean valid = false;
                // An IOException leaves valid false, so the purchase takes the invalid branch
                // below.
                try {
                    valid = b.n.a_2.d0(base64Key, signedData, signature);
                } catch (IOException e) {
                    // treated as an invalid purchase
                }

                    if(valid){
                        // optBoolean defaults to true, so a purchase whose JSON lacks
                        // "acknowledged" is treated as already acknowledged and goes to the else
                        // branch.
                        if (!purchase.c.optBoolean("acknowledged", true)) {
                            // Acknowledge purchase and grant the item to the user
                            String token = purchase.b();
                            // A null token throws, which ends handlePurchases and propagates to
                            // whichever of g() or onCreate's listener called it.
                            if (token == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            c.c.a.a.a_2 acknowledgePurchaseParams = new c.c.a.a.a_2();
                            acknowledgePurchaseParams.a = token;
                            // The flag is not set here; acknowledgeListener sets it only when the
                            // acknowledgement result code is 0.
                            billingClient.a(acknowledgePurchaseParams, acknowledgeListener);

                        }
                        else {
                        // The flag is set, the toast shown and splash started only while "ads" is
                        // still false. A repeated pass over an already recorded purchase, as on
                        // each onCreate, therefore does nothing visible.
                        if(!prefs.getBoolean("ads",false)) {
                            setPremiumStatus(true);
                            Toast.makeText(getApplicationContext(), "Premium activated. Enjoy Ninja VPN!", Toast.LENGTH_SHORT).show();

                            startActivity(new Intent(PremiumActivity.this, splash_controller.class));
                        }
                        }
                        }
                    else{

                        // The return leaves the whole method, not just this purchase.
                        Toast.makeText(getApplicationContext(), "Error : invalid Purchase", Toast.LENGTH_SHORT).show();
                        return;
                    }

            } else if (("premium_1".equals(purchase.c()) || "premium_3".equals(purchase.c())) && purchase.a() == 2) {
                // Pending purchase: the user still has to complete the transaction
                Toast.makeText(getApplicationContext(), "Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT).show();
            } else if (("premium_1".equals(purchase.c()) || "premium_3".equals(purchase.c())) && purchase.a() == 0) {
                // A later state-0 purchase in the same list undoes a flag that an earlier valid
                // purchase set.
                setPremiumStatus(false);
                Toast.makeText(getApplicationContext(), "Purchase Status Unknown", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * On result code 0 it produces the same outcome as the already-acknowledged path: toast, "ads"
     * stored as true, splash started. Any other code leaves the flag as it was. commit() writes
     * synchronously before the next screen is started.
     */
    public c.c.a.a.b_2 acknowledgeListener = new c.c.a.a.b_2() {
        @Override
        public void a(g_2 billingResult) {
            if (billingResult.a == 0) {
                // purchase acknowledged
                Toast.makeText(getApplicationContext(), "Premium activated. Enjoy Ninja VPN!", Toast.LENGTH_SHORT).show();

                SharedPreferences.Editor edit = prefs.edit();
                edit.putBoolean("ads", true);
                edit.commit();
                startActivity(new Intent(PremiumActivity.this, splash_controller.class));
            }
        }
    };

    /**
     * Uses commit(), so the value is written before the method returns.
     */
    public final void setPremiumStatus(boolean status) {
        // Save premium status to shared prefs
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("ads", status);
        edit.commit();
    }

    /**
     * Opens homeController in place of the default back action; neither super.onBackPressed() nor
     * finish() is called. The cancel image also routes here.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(PremiumActivity.this, homeController.class));
    }
    /**
     * First checks c("subscriptions"), then queries g() for this single id as type "subs". On code
     * 0 with a non-empty list, it passes the first entry to e() together with this activity. A
     * non-zero code, or an empty or null list, ends in a toast. Nothing is returned to the caller.
     */
    public final void launchPurchaseFlow(String id) {
        List<String> skuList = new ArrayList<>();

        skuList.add(id);
        i_2 params = new i_2();
        params.a = "subs";
        params.b = new ArrayList<>(skuList);
        c.c.a.a.j skuDetailsResponseListener = new c.c.a.a.j() {
            @Override
            public void a(g_2 billingResult, List<SkuDetails> list) {
                if (billingResult.a == 0) {
                    if (list != null && list.size() > 0) {
                        f_2.a_2 flowParamsBuilder = new f_2.a_2();
                        ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
                        // Only list.get(0) is passed on; any further entries are ignored.
                        skuDetailsList.add(list.get(0));
                        flowParamsBuilder.a = skuDetailsList;
                        f_2 billingFlowParams = flowParamsBuilder.a();

                            billingClient.e(PremiumActivity.this, billingFlowParams);
                    } else {
                    Toast.makeText(getApplicationContext(), "Item not Found", Toast.LENGTH_SHORT).show();
                }

                } else {
                    Toast.makeText(getApplicationContext(), " Error " + billingResult.b, Toast.LENGTH_SHORT).show();
                }
            }
        };
        // A non-zero code here skips the details query entirely and shows the update message.
        g_2 query =  billingClient.c("subscriptions");

             if (query.a == 0) {
                 billingClient.g(params, skuDetailsResponseListener);
             }
        else {
                 Toast.makeText(getApplicationContext(), "Sorry Subscription not Supported. Please Update Play Store", Toast.LENGTH_SHORT).show();
             }

    }

    /**
     * Code 0 with a non-null list goes straight to handlePurchases. Code 7 reloads the "subs"
     * purchases through f() and handles those instead. Every other code, and code 0 with a null
     * list, is ignored.
     */
    @Override
    public void g(g_2 billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.a;
        if (responseCode == 0 && purchases != null) {
            handlePurchases(purchases);
        } else if (responseCode == 7) {
            List<Purchase> ownedPurchases = billingClient.f("subs").a;
            if (ownedPurchases != null) {
                handlePurchases(ownedPurchases);

            }

        }

    }




    /**
     * Builds the UI and connects a new client. Once its listener reports code 0, it fills in
     * prices and re-reads owned subscriptions. Those callbacks rewrite preferences and texts but
     * never the layouts, so the layouts follow whatever "ads" holds when the visibility check
     * below runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
        purchaseLayout = findViewById(R.id.purchase);
        purchasedLayout = findViewById(R.id.purchased);
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        yearlyText = findViewById(R.id.yearly_text);
        TextView firstLabel = findViewById(R.id.yearly_detail);
        freeDetail = findViewById(R.id.free_detail);
        purchasedDetail = findViewById(R.id.purchased_detail);
        // The first constructor argument is null; this activity fills the other two.
        billingClient = new d_2(null,this,this);
        billingClient.h(new c.c.a.a.e_2() {
            @Override
            public void a(g_2 billingResult) {
                if (billingResult.a == 0) {

                    // Both ids are queried together, so one callback can update every price label.
                    List<String> skuList = new ArrayList<>();

                    skuList.add("premium_1");

                    skuList.add("premium_3");
                    i_2 params = new i_2();
                    params.a = "subs";
                    params.b = new ArrayList<>(skuList);

                    billingClient.g(params, new c.c.a.a.j() {
                        @Override
                        public void a(g_2 billingResult, List<SkuDetails> list) {

                            // Process the result.
                            if (billingResult.a == 0) {
                                // Each entry's "price" JSON field is paired with its id to choose
                                // a label.
                                for (final SkuDetails skuDetails : list){
                            String item_id = skuDetails.a();

                            String item_Price = skuDetails.b.optString("price");
                                if ("premium_1".equals(item_id)) {
                                    freeDetail.setText(item_Price + " /MONTH");

                                    // This branch always writes purchasedDetail, whatever the
                                    // stored plan.
                                    purchasedDetail.setText(""+item_Price+"/MONTH");

                                }
                                else if ("premium_3".equals(item_id)){
                                    yearlyText.setText(item_Price + " /YEARLY");
                                    String subs_type = prefs.getString("subs_type","premium_0");
                                    // The yearly price replaces the label only when subs_type is
                                    // premium_3. Because the premium_1 branch always overwrites
                                    // it, entry order matters: [premium_3, premium_1] ends with
                                    // the monthly price even for a premium_3 subscriber.
                                    if(subs_type.equals("premium_3")){
                                    purchasedDetail.setText(""+item_Price+"/YEAR");
                                    }                                }
                                }

                            }
                        }
                    });

                    // Owned purchases are read here, after the price query is issued, not inside
                    // its callback.
                    List<Purchase> ownedPurchases = billingClient.f("subs").a;
                    if (ownedPurchases != null && ownedPurchases.size() > 0) {
                        handlePurchases(ownedPurchases);

// Commits subs_type once per purchase, so with several purchases it ends as the c() of the last
// one.
for(Purchase p : ownedPurchases){

    SharedPreferences.Editor edit = prefs.edit();
    edit.putString("subs_type",p.c());
    edit.commit();
}
                    } else {
                        // When nothing is owned, both keys are reset: "ads" to false and subs_type
                        // to premium_0, the same default the price callback reads.
                        SharedPreferences.Editor edit = prefs.edit();
                        edit.putBoolean("ads",false);
                        edit.commit();
                        SharedPreferences.Editor edit2 = prefs.edit();
                        edit2.putString("subs_type","premium_0");
                        edit2.commit();
                    }
                }
            }

            @Override
            public void b() {

            }
        });

        cancelImage = findViewById(R.id.cancel);
        cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              onBackPressed();
            }
        });

        Button subs = findViewById(R.id.premium);
        // This reads the flag as stored at this point; a later change does not switch the layouts
        // while the activity lives.
        if (prefs.getBoolean("ads", false)) {
            purchaseLayout.setVisibility(View.GONE);
            purchasedLayout.setVisibility(View.VISIBLE);

        } else {
            purchaseLayout.setVisibility(View.VISIBLE);
            purchasedLayout.setVisibility(View.GONE);

        }

        LottieAnimationView Lanim = findViewById(R.id.premium_logo);
        Lanim.setAnimation(R.raw.premium); // your json name
        Lanim.playAnimation();

    }
    /**
     * Starts the monthly purchase; the View parameter is unused. If d() is true the current client
     * is reused. Otherwise a new client replaces the field, and the purchase starts only after its
     * listener reports code 0.
     */
    public void subscribe(View view){
        if (billingClient.d()) {
            launchPurchaseFlow("premium_1");
        } else {
            billingClient = new d_2(null,this,this);
            billingClient.h(new c.c.a.a.e_2() {
                @Override
                public void a(g_2 billingResult) {
                    if (billingResult.a == 0) {
                               launchPurchaseFlow("premium_1");
                    }

                    else {
                        Toast.makeText(getApplicationContext(), "Error " + billingResult.b, Toast.LENGTH_SHORT).show();

                    }

                }

                @Override
                public void b() {

                }
            });
        }
    }
    /**
     * Same as subscribe() but with premium_3, and this listener's b() shows a "Service
     * Disconnected" toast.
     */
    public void subscribe_yearly(View view){
        if (billingClient.d()) {
            launchPurchaseFlow("premium_3");
        } else {
            billingClient = new d_2(null,this,this);
            billingClient.h(new c.c.a.a.e_2() {
                @Override
                public void a(g_2 billingResult) {
                    if (billingResult.a == 0) {
                        launchPurchaseFlow("premium_3");
                    }

                    else {
                        Toast.makeText(getApplicationContext(), "Error " + billingResult.b, Toast.LENGTH_SHORT).show();

                    }

                }

                @Override
                public void b() {
                    Toast.makeText(getApplicationContext(), "Service Disconnected ", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }



    /**
     * Calls b() on whichever client the field holds last; it is skipped when the field is null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (billingClient!=null)
            billingClient.b();
    }
}
