/*
 * Hosts the plug SDK: onCreate loads the plugs from plugs.json, and each activity result, after
 * the framework's own handling, is passed on to every loaded plug.
 */
package com.talrerix.android.plug;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talrerix.androidSdk.core.DbAndroid;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DbAndroid.onCreate(this, savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DbAndroid.PlugMngr().onActivityResult(requestCode, resultCode, data);
    }
}
