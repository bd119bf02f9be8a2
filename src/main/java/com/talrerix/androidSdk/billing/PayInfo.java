/*
 * Wraps one item's JSON and reads id, type and billingCode at each call; optString gives an empty
 * string for a missing key.
 */
package com.talrerix.androidSdk.billing;

import org.json.JSONObject;

public class PayInfo {
    private final JSONObject _item;

    PayInfo(JSONObject item) {
        _item = item;
    }

    public String get_id() {
        return _item.optString("id");
    }

    public String get_type() {
        return _item.optString("type");
    }

    public String get_billingCode() {
        return _item.optString("billingCode");
    }
}
