/*
 * Shows a promotional subscription screen: it loads the monthly price, starts premium_1 or
 * premium_3 purchases, and records a verified purchase in the "ads" preference. Purchase updates
 * come through g() and go to handlePurchases() for the signature check. Each is then either
 * acknowledged through acknowledgeListener or recorded directly, and the splash screen is started.
 * Unlike PremiumActivity, it keeps no subs_type, shows only the monthly price, and reports more
 * billing errors by toast.
 */
package com.free.vpn.ninja.application;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import c.c.a.a.d_2;
import c.c.a.a.f_2;
import c.c.a.a.g_2;
import c.c.a.a.h_2;
import c.c.a.a.i_2;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.free.vpn.ninja.R;
import com.free.vpn.ninja.application.homeManager.homeController;
import com.free.vpn.ninja.application.splash.splash_controller;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PromoteActivity extends AppCompatActivity implements h_2 {
    public ImageView cancelImage;
    public TextView freeDetail;

    public SharedPreferences prefs;

    /**
     * Set in onCreate and replaced by the subscribe methods whenever d() returns false.
     */
    public c.c.a.a.c_2 billingClient;
    public static final int DEFAULT_CODE = 0;

    {
        new Handler();
    }

    /**
     * Handles only premium_1 and premium_3 purchases: a() of 1 is verified and recorded, and 2
     * shows a pending message. The state-0 branch matches premium_1 alone, so a premium_3 purchase
     * with a() of 0 leaves "ads" unchanged. An invalid signature returns and stops the loop.
     */
    public void handlePurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            if (("premium_1".equals(purchase.c()) || "premium_3".equals(purchase.c())) && purchase.a() == 1) {
                // The embedded key, a and b are checked by b.n.a_2.d0; only true counts as valid.
                String base64Key = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhskG5C8/tsMRI4I3kDCTsTc4cX1ESzWBb7k5a6OZ8slaV8GrtvUlbMGSdZ01LJ1ew0iUfimzzCjoET68BIZLLrrPoVSakkKRxox6YO0I+t4Ej7ePPH56Zyq/gBWHNoNYycpmfi7BTaN9MMJQKkHFgInw9K7LMFqqgx0L6W5cTPBlZSgcc98Dzn7wP3D1qqmcneG0pRh0OnizLNvqUVH5ZyvXKQS0qrUMlld1q8NMqj+NLOpLjRlhhXbuHiUnsuvwhs1LA8fbGwLfm75wnVo/x5cA16hwDyiWqBcOa5C4h+Sz5OyPLIsQVIapZKhGo73sB+l+T3fzmdnlB1HoftMPbwIDAQAB";
                String signedData =  purchase.a;
                String signature =  purchase.b;

                boolean valid = false;
                try {
                    // An IOException leaves valid false.
                    valid = b.n.a_2.d0(base64Key, signedData, signature);
                } catch (IOException e) {
                    // treated as an invalid purchase
                }

                    if(valid){
                        // A missing "acknowledged" field counts as true, which skips the
                        // acknowledgement.
                        if (!purchase.c.optBoolean("acknowledged", true)) {
                            // Acknowledge purchase and grant the item to the user
                            String token = purchase.b();
                            // A null token throws out of handlePurchases to its caller.
                            if (token == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            c.c.a.a.a_2 acknowledgePurchaseParams = new c.c.a.a.a_2();
                            acknowledgePurchaseParams.a = token;
                            // The flag is set later by acknowledgeListener, and only on result
                            // code 0.
                            billingClient.a(acknowledgePurchaseParams, acknowledgeListener);

                        }
                        else {
                        // Skipped once "ads" is already true, so re-handling an owned purchase on
                        // each onCreate shows nothing.
                        if(!prefs.getBoolean("ads",false)) {
                            setPremiumStatus(true);
                            Toast.makeText(getApplicationContext(), "Premium activated. Enjoy Ninja VPN!", Toast.LENGTH_SHORT).show();

                            startActivity(new Intent(PromoteActivity.this, splash_controller.class));
                        }
                        }
                        }
                    else{

                        // The return also ends the loop over the remaining purchases.
                        Toast.makeText(getApplicationContext(), "Error : invalid Purchase", Toast.LENGTH_SHORT).show();
                        return;
                    }

            } else if (("premium_1".equals(purchase.c()) || "premium_3".equals(purchase.c())) && purchase.a() == 2) {
                // Pending purchase: the user still has to complete the transaction
                Toast.makeText(getApplicationContext(), "Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT).show();
            } else if ("premium_1".equals(purchase.c()) && purchase.a() == 0) {
                // Only premium_1 reaches this reset.
                setPremiumStatus(false);
                Toast.makeText(getApplicationContext(), "Purchase Status Unknown", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * On code 0 it stores "ads" as true and starts splash. Unlike the already-acknowledged path it
     * shows no toast. Other codes change nothing.
     */
    public c.c.a.a.b_2 acknowledgeListener = new c.c.a.a.b_2() {
        @Override
        public void a(g_2 billingResult) {
            if (billingResult.a == 0) {
                // purchase acknowledged
                SharedPreferences.Editor edit = prefs.edit();
                edit.putBoolean("ads", true);
                edit.commit();
                startActivity(new Intent(PromoteActivity.this, splash_controller.class));
            }
        }
    };

    /**
     * commit() writes the flag before returning.
     */
    public final void setPremiumStatus(boolean status) {
        // Save premium status to shared prefs
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("ads", status);
        edit.commit();
    }

    /**
     * Opens homeController without calling super.onBackPressed() or finish(); the cancel image
     * routes here as well.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(PromoteActivity.this, homeController.class));
    }
    /**
     * Checks c("subscriptions") before querying this one id as "subs". On code 0 with entries, the
     * first entry is passed to e() with this activity. Other outcomes end in a toast.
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
                        // Further entries beyond the first are ignored.
                        skuDetailsList.add(list.get(0));
                        flowParamsBuilder.a = skuDetailsList;
                        f_2 billingFlowParams = flowParamsBuilder.a();

                            billingClient.e(PromoteActivity.this, billingFlowParams);
                    } else {
                    Toast.makeText(getApplicationContext(), "Item not Found", Toast.LENGTH_SHORT).show();
                }

                } else {
                    Toast.makeText(getApplicationContext(), " Error " + billingResult.b, Toast.LENGTH_SHORT).show();
                }
            }
        };
        // A non-zero code skips the query and shows the update message.
        g_2 query =  billingClient.c("subscriptions");

             if (query.a == 0) {
                 billingClient.g(params, skuDetailsResponseListener);
             }
        else {
                 Toast.makeText(getApplicationContext(), "Sorry Subscription not Supported. Please Update Play Store", Toast.LENGTH_SHORT).show();
             }

    }

    /**
     * Code 0 with a list is handled directly, and code 7 re-reads the "subs" purchases through
     * f(). Every other code except 1 shows "Error " plus billingResult.b. For example, code 0 with
     * a null list falls through to that toast, while code 1 is silent.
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
        else if(responseCode !=1){
            Toast.makeText(getApplicationContext(),"Error " +billingResult.b,Toast.LENGTH_SHORT).show();

        }
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promote);
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        freeDetail = findViewById(R.id.free_detail);
        // This activity fills both listener arguments; the first argument is null.
        billingClient = new d_2(null,this,this);
        billingClient.h(new c.c.a.a.e_2() {
            @Override
            public void a(g_2 billingResult) {
                if (billingResult.a == 0) {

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
                                // Only the premium_1 entry updates a label; the premium_3 branch
                                // does nothing.
                                for (final SkuDetails skuDetails : list){
                            String item_id = skuDetails.a();

                            String item_Price = skuDetails.b.optString("price");
                                if ("premium_1".equals(item_id)) {
                                    freeDetail.setText(item_Price + " /MONTH");

                                }
                                else if ("premium_3".equals(item_id)){
                                }
                                }

                            }
                        }
                    });

                    // Owned purchases are read here rather than inside the price callback, and
                    // each one goes through the same checks as a new purchase.
                    List<Purchase> ownedPurchases = billingClient.f("subs").a;
                    if (ownedPurchases != null && ownedPurchases.size() > 0) {
                        handlePurchases(ownedPurchases);

                    } else {
                        // With nothing owned, only "ads" is cleared; no subs_type is kept here.
                        SharedPreferences.Editor edit = prefs.edit();
                        edit.putBoolean("ads", false);
                        edit.commit();

                    }
                }
            }

            @Override
            public void b() {
                // Unlike PremiumActivity's onCreate listener, this one reports b() with a toast.
                Toast.makeText(getApplicationContext(),"Service Disconnected",Toast.LENGTH_SHORT).show();

            }
        });

        cancelImage = findViewById(R.id.cancel);
        cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              onBackPressed();
            }
        });

        prefs.getBoolean("ads", false);

    }
    /**
     * Starts the monthly purchase; the View parameter is unused. A new client replaces the field
     * when d() is false, and the purchase waits for its listener to report code 0.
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
                    Toast.makeText(getApplicationContext(), "Service Disconnected ", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
    /**
     * Same flow as subscribe() with premium_3.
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
     * Calls b() on the current client; it is skipped when the field is null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (billingClient!=null)
            billingClient.b();
    }
}
