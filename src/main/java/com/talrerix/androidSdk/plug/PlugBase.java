/*
 * Base for each plug; PlugMngr sets the activity and plug info before calling onCreate, and the
 * other hooks do nothing unless overridden.
 */
package com.talrerix.androidSdk.plug;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public abstract class PlugBase {
    protected Activity _activity;
    protected PlugInfo _plugInfo;
    protected boolean _isExit;

    public abstract void onCreate(Bundle savedInstanceState);

    public void onExecution(int msgType, Object params, int callBackIndex) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void startPay() {
    }
}
