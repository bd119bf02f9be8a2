// Stand-in for the cross promotion SDK's ad event listener.
package com.zplay.android.sdk.promo.callback;

public interface ZplayAdvEventListener {
    void onPreparedFail(String errorcode);

    void onPrepared();

    void onExposure();

    void onClosed();

    void onClicked(String code);

    void onShowFail(String errorcode);
}
