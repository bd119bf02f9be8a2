/*
 * Gives a plug read access to its own settings object and to the pay item PlugMngr attached for
 * the current payment, which is null before any pay.
 */
package com.talrerix.androidSdk.plug;

import com.talrerix.androidSdk.billing.PayInfo;

import org.json.JSONObject;

public class PlugInfo {
    private final JSONObject _settings;
    PayInfo _payInfo;

    PlugInfo(JSONObject settings) {
        _settings = settings;
    }

    public String GetAppKey() {
        return _settings.optString("appKey");
    }

    public String get_otherid1() {
        return _settings.optString("otherid1");
    }

    public String get_otherid2() {
        return _settings.optString("otherid2");
    }

    public PayInfo getPayInfo() {
        return _payInfo;
    }
}
