/*
 * Creates the listed plugs by class name, keeps them in list order under their names, and passes
 * game messages and activity results to each. A payment goes to the plug named by the item's type,
 * which answers through rechargeResult to the callback from the latest pay call.
 */
package com.talrerix.androidSdk.plug;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.talrerix.androidSdk.billing.PayInfo;
import com.talrerix.androidSdk.billing.ResultType;
import com.talrerix.androidSdk.core.DbAndroid;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;

public class PlugMngr {
    static final String TAG = "PlugMngr";
    private final Map<String, PlugBase> _plugs = new LinkedHashMap<>();
    private BiConsumer<ResultType, String> _rechargeCallback;

    public void load(Activity activity, JSONArray plugs, Bundle savedInstanceState) throws Exception {
        _plugs.clear();
        for (int i = 0; i < plugs.length(); i++) {
            JSONObject settings = plugs.optJSONObject(i);
            String name = settings.optString("name");
            // The class needs a public no-argument constructor and must extend PlugBase, or load
            // throws.
            PlugBase plug = (PlugBase) Class.forName(settings.optString("class")).newInstance();
            plug._activity = activity;
            plug._plugInfo = new PlugInfo(settings);
            // A repeated name replaces the earlier plug in the map, though both ran onCreate.
            _plugs.put(name, plug);
            Log.i(TAG, "created plug " + name);
            plug.onCreate(savedInstanceState);
            Log.i(TAG, "onCreate run: " + name);
        }
    }

    public PlugBase getPlug(String name) {
        return _plugs.get(name);
    }

    public void onExecution(int msgType, Object params, int callBackIndex) {
        for (PlugBase plug : _plugs.values()) {
            plug.onExecution(msgType, params, callBackIndex);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (PlugBase plug : _plugs.values()) {
            plug.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void pay(String id, BiConsumer<ResultType, String> callback) {
        // Stored before the lookup, so even an unknown item fails through this callback; a later
        // pay replaces it.
        _rechargeCallback = callback;
        PayInfo payInfo = DbAndroid.BillingMngr().GetPayInfoById(id);
        // The item's type must equal a plug name: an item whose type is billing goes to the plug
        // named billing.
        PlugBase plug = payInfo == null ? null : _plugs.get(payInfo.get_type());
        if (plug == null) {
            rechargeResult(ResultType.Fail, "unknown item: " + id);
            return;
        }
        plug._plugInfo._payInfo = payInfo;
        plug.startPay();
    }

    public void rechargeResult(ResultType type, String message) {
        // Needs a prior pay call, since _rechargeCallback is null until then.
        _rechargeCallback.accept(type, message);
    }
}
