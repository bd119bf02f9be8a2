/*
 * Starts a Flurry analytics session with the plugin's app key as soon as the plugin is created.
 * Logging is limited to errors, uncaught exceptions are not captured, and a 5000 ms
 * continue-session window lets a quick return to the app resume the same session.
 */
package com.talrerix.android.plug.sub;

import android.os.Bundle;
import android.util.Log;

import com.talrerix.androidSdk.plug.PlugBase;
import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryAgentListener;

public class FlurryPlug extends PlugBase {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        new FlurryAgent.Builder()
                .withListener(new FlurryAgentListener() {
                    @Override
                    public void onSessionStarted() {
                    }
                })
                .withLogEnabled(true)               //控制台显示日志
                .withLogLevel(Log.ERROR)            //显示日志等级
                .withContinueSessionMillis(5000)    //session 控制时间间隔 5秒
                .withCaptureUncaughtExceptions(false)
                .withPulseEnabled(true)
                .build(_activity, _plugInfo.GetAppKey());
    }
}
