// Stand-in for the cross promotion SDK's init callback.
package com.zplay.android.sdk.promo.callback;

public interface ZplayInitCallBack {
    void onInitSuccess();

    void onInitFail(String errorcode);
}
