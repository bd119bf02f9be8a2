// Stand-in for the cross promotion ad SDK: no ad service here; it answers its callbacks at once.
package com.zplay.android.sdk.promo;

import android.app.Activity;

import com.zplay.android.sdk.promo.callback.ZplayAdvEventListener;
import com.zplay.android.sdk.promo.callback.ZplayInitCallBack;

public class ZplayPromoSDK {
    private static final ZplayPromoSDK instance = new ZplayPromoSDK();
    private boolean debug;
    private boolean inited;
    private ZplayAdvEventListener listener;

    public static ZplayPromoSDK getInstance() {
        return instance;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * Init always succeeds here and ignores the activity, while the real SDK can report failure
     * through onInitFail.
     */
    public void init(Activity activity, ZplayInitCallBack callBack) {
        inited = true;
        callBack.onInitSuccess();
    }

    public void setAdvEventListener(ZplayAdvEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        if (inited) {
            listener.onExposure();
        } else {
            listener.onShowFail("not initialized");
        }
    }
}
