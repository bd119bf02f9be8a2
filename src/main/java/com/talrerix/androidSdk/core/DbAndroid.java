/*
 * Holds one billing manager and one plug manager for the app and starts both from the plugs.json
 * asset.
 */
package com.talrerix.androidSdk.core;

import android.app.Activity;
import android.os.Bundle;

import com.talrerix.androidSdk.billing.BillingMngr;
import com.talrerix.androidSdk.plug.PlugMngr;

import org.json.JSONObject;

import java.util.Scanner;

public class DbAndroid {
    private static final PlugMngr _plugMngr = new PlugMngr();
    private static final BillingMngr _billingMngr = new BillingMngr();

    public static PlugMngr PlugMngr() {
        return _plugMngr;
    }

    public static BillingMngr BillingMngr() {
        return _billingMngr;
    }

    public static void onCreate(Activity activity, Bundle savedInstanceState) {
        try (Scanner scanner = new Scanner(activity.getAssets().open("plugs.json"), "UTF-8")) {
            // The \\A pattern matches only the input start, so next returns the whole file as one
            // token.
            JSONObject settings = new JSONObject(scanner.useDelimiter("\\A").next());
            // Items load first, so billing lookups already work while each plug's onCreate runs.
            _billingMngr.load(settings.getJSONArray("items"));
            _plugMngr.load(activity, settings.getJSONArray("plugs"), savedInstanceState);
        } catch (Exception e) {
            // Any read, parse or plug start failure stops startup with this unchecked exception.
            throw new IllegalStateException("can't start the plugs from plugs.json", e);
        }
    }
}
