// Stand-in for the Facebook SDK's share dialog: no Facebook servers here, so a share goes out as an
// ACTION_SEND intent; a photo needs the Facebook app (com.facebook.katana) and fails without it.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhotoContent;

public class ShareDialog {
    public static final int REQUEST_CODE = 0xfb;
    static final String FACEBOOK_APP = "com.facebook.katana";
    private final Activity activity;
    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
        callbackManager.registerCallback(REQUEST_CODE, callback);
    }

    public void show(ShareLinkContent content) {
        activity.startActivityForResult(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra("contentUrl", content.contentUrl.toString())
                .putExtra("contentTitle", content.contentTitle)
                .putExtra("contentDescription", content.contentDescription)
                .putExtra("imageUrl", content.imageUrl.toString()), REQUEST_CODE);
    }

    public void show(SharePhotoContent content) {
        if (activity.getPackageManager().getLaunchIntentForPackage(FACEBOOK_APP) == null) {
            callback.onError(new FacebookException("The Facebook app is not installed."));
            return;
        }
        // Unlike the real SDK, which hands the bitmap to the Facebook app without saving it to the
        // gallery, this stub first inserts it into the device's shared image store and shares its
        // URI.
        String image = MediaStore.Images.Media.insertImage(activity.getContentResolver(), content.photo.bitmap, "share", null);
        activity.startActivityForResult(new Intent(Intent.ACTION_SEND).setType("image/*").setPackage(FACEBOOK_APP)
                .putExtra(Intent.EXTRA_STREAM, Uri.parse(image)), REQUEST_CODE);
    }
}
