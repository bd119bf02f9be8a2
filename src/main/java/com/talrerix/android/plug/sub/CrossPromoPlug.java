/*
 * Wires a cross-promotion SDK into the plugin host. onCreate sets the SDK's debug flag from the
 * plugin's first extra id, starts initialisation with the host activity, and registers an ad-event
 * listener whose callbacks only log. The host then sends messages to onExecution, and a
 * button-click message whose params equal "CrossPromo" calls showRecommend. That method shows the
 * promotion from a timer thread two seconds later, relying on the initialisation begun in
 * onCreate.
 */
package com.talrerix.android.plug.sub;

import android.os.Bundle;
import android.util.Log;

import com.talrerix.androidSdk.core.PlatformMsgType;
import com.talrerix.androidSdk.plug.PlugBase;
import com.zplay.android.sdk.promo.ZplayPromoSDK;
import com.zplay.android.sdk.promo.callback.ZplayAdvEventListener;
import com.zplay.android.sdk.promo.callback.ZplayInitCallBack;

import java.util.Timer;
import java.util.TimerTask;

public class CrossPromoPlug extends PlugBase {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        //是不debug模式
        ZplayPromoSDK.getInstance().setDebug(_plugInfo.get_otherid1().equals("1"));

        //初始化监听
        ZplayPromoSDK.getInstance().init(_activity, new ZplayInitCallBack() {
            @Override
            public void onInitSuccess() {
                Log.e("=============================>YOUKUNYU","=============================>互推初始化成功");
            }

            @Override
            public void onInitFail(String errorcode) {
                Log.e("=============================>YOUKUNYU","=============================>初始化失败"+errorcode);
            }
        });

        // Every listener callback only logs, so nothing about loading, display or clicks is
        // reported back to the host or to whoever triggered showRecommend.
        ZplayPromoSDK.getInstance().setAdvEventListener(new ZplayAdvEventListener() {
            @Override
            public void onPreparedFail(String errorcode) {
                Log.e("=============================>YOUKUNYU","=============================>加载失败："+errorcode);
            }

            @Override
            public void onPrepared() {
                Log.e("=============================>YOUKUNYU","=============================>加载成功");
            }

            @Override
            public void onExposure() {
                Log.e("=============================>YOUKUNYU","=============================>显示成功");
            }

            @Override
            public void onClosed() {
                Log.e("=============================>YOUKUNYU","=============================>关闭");
            }

            @Override
            public void onClicked(String code) {
                Log.e("=============================>YOUKUNYU","=============================>点击"+code);
            }

            @Override
            public void onShowFail(String errorcode) {
                Log.e("=============================>YOUKUNYU","=============================>显示失败："+errorcode);
            }
        });
    }

    public void showRecommend() {
        Log.e("=============================>YOUKUNYU", "=============================>展示互推");
        //添加延时处理------
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                //延时展示推荐界面-----
                ZplayPromoSDK.getInstance().show(_activity);
                // Cancelling from inside the task ends this timer's thread after its single run,
                // so no idle thread is left behind per click.
                timer.cancel();
            }
        };

        // The delay is 2000 ms, and show is then called from the Timer thread rather than the UI
        // thread.
        timer.schedule(task, 2000);
    }

    @Override
    public void onExecution(int msgType, Object params,int callBackIndex) {

        //判断是不互推按钮
        if (msgType == PlatformMsgType.ButtonClick.ordinal() && params.equals("CrossPromo")) {
            showRecommend();
        }
    }



}
