/*
 * Runs in-app purchases through the IabHelper billing helper. onCreate builds the helper from the
 * plugin's app key and starts setup. When setup succeeds it queries the inventory and consumes the
 * first owned product among the host's "googlebilling" pay infos, so that product can be bought
 * again. startPay launches the purchase flow for the current pay info, and onActivityResult hands
 * the result back to the helper. The helper then calls mPurchaseFinishedListener, which reports
 * the outcome to the plug manager and consumes a successful purchase. The helper and all listeners
 * are static and shared by every instance.
 */
package com.talrerix.android.plug.sub;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.talrerix.androidSdk.billing.PayInfo;
import com.talrerix.androidSdk.billing.ResultType;
import com.talrerix.androidSdk.core.DbAndroid;
import com.talrerix.androidSdk.plug.PlugBase;
import com.googlebilling.helper.IabHelper;
import com.googlebilling.helper.IabResult;
import com.googlebilling.helper.Inventory;
import com.googlebilling.helper.Purchase;

import java.util.List;

public class Googlebilling extends PlugBase {
    static final String TAG = "MainActivity";
    static IabHelper mHelper;
    static IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Log.d(TAG, "QueryInventoryFinishedListener!");


            if (inventory != null) {

                // The loop walks the pay infos in list order and returns after the first owned
                // match, so at most one purchase is consumed per query; any other owned products
                // stay unconsumed until a later query.
                List<PayInfo> PayInfos=DbAndroid.BillingMngr().GetPayInfoByType("googlebilling");
                for (int i=0;i<   PayInfos.size();i++)
                {
                    Purchase purchase = inventory.getPurchase( PayInfos.get(i).get_billingCode());
                    // verifyDeveloperPayload returns true for every purchase, so being owned is
                    // the only real condition.
                    if (purchase != null && verifyDeveloperPayload(purchase)) {
                        Log.d(TAG, "We have gas. Consuming it.");
                        mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                        return;
                    }
                }
            }
        }
    };
    static IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new
            IabHelper.OnConsumeFinishedListener() {
                public void onConsumeFinished(Purchase purchase, IabResult result) {
                    Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);
                    // The helper may be cleared while consumption is running, so the callback
                    // stops early in that case.
                    if (mHelper == null) return;
                    if (result.isSuccess()) {
                        Log.d(TAG, "----------Consumption successful. Provisioning.");
                    } else {
                        Log.d(TAG, "----------Consumption no-successful. Provisioning.");
                    }
                }
            };

    private static Handler mHandler = new Handler(Looper.getMainLooper());

    static IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener
            = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);
            if (mHelper == null) return;

            if (result.isSuccess()) {
                // Success is reported to the host before consumption runs; the consumption outcome
                // is only logged.
                DbAndroid.PlugMngr().rechargeResult(ResultType.Success, "支付成功");
                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
            } else if (result.isFailure()) {
                // Both non-success branches send the same failure message to the host.
                DbAndroid.PlugMngr().rechargeResult(ResultType.Fail, "resultMsg:" + "支付失败");
            } else {
                DbAndroid.PlugMngr().rechargeResult(ResultType.Fail, "resultMsg:" + "支付失败");
            }


        }

    };


    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Exceptions from initialisation are swallowed, including the RuntimeExceptions thrown for
        // placeholder values, so the plugin is still created and _isExit is still cleared.
        try {
            google_init();

        } catch (Exception ex) {
        }
        _isExit=false;
    }

    public void google_init() {

        // A key containing "CONSTRUCT_YOUR", or a package name starting with "com.example", stops
        // initialisation before any helper is created.
        if (_plugInfo.GetAppKey().contains("CONSTRUCT_YOUR")) {
            throw new RuntimeException("Please put your app's public key in MainActivity.java. See README.");
        }
        if (_activity.getPackageName().startsWith("com.example")) {
            throw new RuntimeException("Please change the sample's package name! See README.");
        }

        Log.d(TAG, "Creating IAB helper.");
        mHelper = new IabHelper(_activity, _plugInfo.GetAppKey());

        mHelper.enableDebugLogging(true);

        Log.d(TAG, "Starting setup.");
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                Log.d(TAG, "Setup finished.");

                // A failed setup, or a helper that has been cleared, ends the callback here
                // without querying the inventory.
                if (!result.isSuccess() || mHelper == null) {

                    return;
                }

                // This check always passes, because failed results have already returned above.
                if (result.isSuccess()) {
                    Log.e("YOUKUNYU","----------GooglePlay  Googlebilling isSuccess");
                }
                Log.d(TAG, "Setup successful. Querying inventory.");
                mHelper.queryInventoryAsync(mGotInventoryListener);
            }
        });

        Log.e("YOUKUNYU","---------------------------Init2");
    }

    static boolean verifyDeveloperPayload(Purchase p) {
        // The payload is read but never compared, so the method returns true for every purchase.
        p.getDeveloperPayload();
        return true;
    }

    @Override
    public void startPay() {

        PayInfo payInfo=_plugInfo.getPayInfo();
        // 10001 is the request code of the purchase flow; the result arrives in onActivityResult
        // and goes to handleActivityResult.
        mHelper.launchPurchaseFlow(_activity,payInfo.get_billingCode() , 10001,
                mPurchaseFinishedListener);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        if (mHelper == null) return;
        // handleActivityResult returns true when it took the result as the purchase flow's;
        // results it does not take get no further handling here.
        if (mHelper.handleActivityResult(requestCode, resultCode, data)) {
            Log.d(TAG, "onActivityResult handled by IABUtil.");
        }

    }
}
