/*
 * Shares to Facebook through the SDK's ShareDialog. onCreate stores the activity in a static field
 * and, on the UI thread, initialises the SDK, creates a CallbackManager and registers
 * facebookShareCallback on a new dialog. Share messages from the host become link shares through
 * shareByFacebook, and shareImageByFacebook shares a local image file. Dialog results return
 * through onActivityResult into the CallbackManager, which calls the callback. Only errors are
 * acted on, and shareType records which kind of share was started last so that a failed photo
 * share can check whether the Facebook app is installed.
 */
package com.talrerix.android.plug.sub;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.talrerix.androidSdk.core.PlatformMsgType;
import com.talrerix.androidSdk.plug.PlugBase;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;

import java.io.File;

public class FacebookPlug extends PlugBase {
    /**
     * These fields are static, so every instance shares them and the most recently created plug
     * overwrites them.
     */
    private static CallbackManager callbackManager;
    private static ShareDialog shareDialog;
    private static Activity activity;
    /**
     * Set to "link" or "photo" at the start of each share, on the UI thread, and read later by the
     * error callback.
     */
    private static String shareType = "link";



    @Override
    public void onCreate(Bundle savedInstanceState) {
       // The error callback uses this static copy to look up the Facebook app and to show its
       // toast.
       activity = _activity;
       initFacebook();

    }

    @Override
    public void onExecution(int msgType, Object params,int callBackIndex) {
        if (msgType == PlatformMsgType.Share.ordinal()) {
            // The params text becomes the link's description, for example a score string.
            shareByFacebook(params.toString());
        }
    }

    public void initFacebook() {
        // The setup is posted to the UI thread, so shareDialog stays null until the runnable has
        // run; the share methods check for null and silently do nothing in that case.
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                FacebookSdk.sdkInitialize(_activity);
                callbackManager = CallbackManager.Factory.create();
                shareDialog = new ShareDialog(_activity);
                shareDialog.registerCallback(callbackManager, facebookShareCallback);
            }
        });
    }

    public void shareByFacebook(final String strScore) {
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shareType = "link";
                if (shareDialog != null) {
                    // The first extra id is the preview image URL and the second is the link
                    // target, while the title is fixed to "Share".
                    String ImageUrl =_plugInfo.get_otherid1();
                    String share_title = "Share";
                    String shareLink = _plugInfo.get_otherid2();
                    ShareLinkContent linkContent = new ShareLinkContent.Builder()
                            .setContentUrl(Uri.parse(shareLink))
                            .setContentTitle(share_title)
                            .setContentDescription(strScore)
                            .setImageUrl(Uri.parse(ImageUrl))
                            .build();
                    shareDialog.show(linkContent);
                }
            }
        });
    }


    public void shareImageByFacebook(final String photoPath) {
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shareType = "photo";
                if (shareDialog != null) {
                    // If the file is missing, no dialog is shown and no callback fires, so the
                    // caller gets no signal.
                    File file = new File(photoPath);
                    if (file.exists()) {
                        Bitmap bm = BitmapFactory.decodeFile(photoPath);
                        SharePhoto photo = new SharePhoto.Builder()
                                .setBitmap(bm)
                                .build();
                        SharePhotoContent photocontent = new SharePhotoContent.Builder().addPhoto(photo).build();
                        shareDialog.show(photocontent);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Every activity result is forwarded here, and the CallbackManager picks out share results
        // for facebookShareCallback. This depends on initFacebook's runnable having already set
        // callbackManager.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    //facebook sdk 界面进行回调
    private FacebookCallback<Sharer.Result> facebookShareCallback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onSuccess(Sharer.Result result) {
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onError(FacebookException error) {
            // Appending "" keeps the log call from receiving a null message.
            Log.e("onError ", error.getMessage() + "");
            //检查是否装了facebook
            if (shareType.equals("photo") && null != activity) {
                // getLaunchIntentForPackage returns null when no launchable app with that package
                // name is installed, and that null is taken to mean Facebook is missing.
                Intent intent = activity.getPackageManager().getLaunchIntentForPackage(
                        "com.facebook.katana");

                if (intent == null) {
                    //没有安装facebook应用
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("------", "------show fail");
                            Toast.makeText(activity, "Facebook need to be installed", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }
    };
}
