/*
 * Keeps the item list read from the settings' items array and finds entries by id or by type; load
 * replaces the list, so lookups see only the latest load.
 */
package com.talrerix.androidSdk.billing;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class BillingMngr {
    private final List<PayInfo> _payInfos = new ArrayList<>();

    public void load(JSONArray items) {
        _payInfos.clear();
        for (int i = 0; i < items.length(); i++) {
            _payInfos.add(new PayInfo(items.optJSONObject(i)));
        }
    }

    public PayInfo GetPayInfoById(String id) {
        for (PayInfo payInfo : _payInfos) {
            // The first entry with a matching id wins if ids repeat; no match gives null.
            if (payInfo.get_id().equals(id)) return payInfo;
        }
        return null;
    }

    public List<PayInfo> GetPayInfoByType(String type) {
        List<PayInfo> payInfos = new ArrayList<>();
        for (PayInfo payInfo : _payInfos) {
            if (payInfo.get_type().equals(type)) payInfos.add(payInfo);
        }
        return payInfos;
    }
}
