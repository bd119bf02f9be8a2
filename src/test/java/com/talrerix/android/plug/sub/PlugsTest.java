/*
 * Robolectric tests that drive the plug SDK through its static managers and check logs, started
 * intents, toasts and the game callback's recorded results.
 */
package com.talrerix.android.plug.sub;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.share.widget.ShareDialog;
import com.flurry.android.FlurryAgent;
import com.googlebilling.helper.*;
import com.talrerix.android.plug.MainActivity;
import com.talrerix.androidSdk.billing.ResultType;
import com.talrerix.androidSdk.core.DbAndroid;
import com.talrerix.androidSdk.core.PlatformMsgType;
import com.talrerix.androidSdk.plug.PlugMngr;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.*;
import java.util.function.BiConsumer;

@RunWith(RobolectricTestRunner.class)
public class PlugsTest {
    /**
     * JUnit builds a fresh instance per test, so each test first runs MainActivity setup, which
     * loads the plugs from plugs.json.
     */
    private final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final PlugMngr plugs = DbAndroid.PlugMngr();
    private final List<Object> results = new ArrayList<>();
    private final BiConsumer<ResultType, String> game = (type, message) -> results.add(type + " " + message);

    /**
     * True when any captured log message, under any tag, contains the text.
     */
    private boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void startsTheListedPlugsOnly() throws Exception {
        assertTrue(plugs.getPlug("flurry") instanceof FlurryPlug);
        assertTrue(FlurryAgent.isSessionActive());
        assertTrue(logged("onCreate run: googlebilling"));
        // Cleared first, so the later null check shows this load's billing plug, with appKey
        // CONSTRUCT_YOUR, set no helper.
        Googlebilling.mHelper = null;
        // A load replaces the whole set, so flurry, left out here, is gone.
        plugs.load(activity, new JSONArray("[{name: promo, class: '" + CrossPromoPlug.class.getName()
                + "'}, {name: billing, class: '" + Googlebilling.class.getName() + "', appKey: CONSTRUCT_YOUR}]"), null);
        assertNull(plugs.getPlug("flurry"));
        assertTrue(plugs.getPlug("promo") instanceof CrossPromoPlug);
        assertNull(Googlebilling.mHelper);
    }

    @Test
    public void crossPromoButtonShowsThePromotionLater() throws Exception {
        assertTrue(logged("互推初始化成功"));
        // A ButtonClick with any text but CrossPromo shows no promotion.
        plugs.onExecution(PlatformMsgType.ButtonClick.ordinal(), "Play", 0);
        assertFalse(logged("展示互推"));
        // The CrossPromo click shows nothing at once; after 2.5 seconds the show is logged and no
        // java.util.Timer thread, named Timer-N, remains.
        plugs.onExecution(PlatformMsgType.ButtonClick.ordinal(), "CrossPromo", 0);
        assertFalse(logged("显示成功"));
        Thread.sleep(2500);
        assertTrue(logged("显示成功"));
        assertFalse(Thread.getAllStackTraces().toString().contains("Timer-"));
    }

    @Test
    public void shareSendsALinkWhoseResultReachesThePlugs() throws Exception {
        // The text becomes the link's description; the Facebook stub sends it as an ACTION_SEND
        // intent whose extras are read back.
        plugs.onExecution(PlatformMsgType.Share.ordinal(), "I scored 120", 0);
        Intent share = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("I scored 120", share.getStringExtra("contentDescription"));
        assertEquals("Share", share.getStringExtra("contentTitle"));
        assertEquals("https://example.com/game", share.getStringExtra("contentUrl"));
        assertEquals("https://example.com/share.png", share.getStringExtra("imageUrl"));
        // RESULT_OK is -1, so the log proves the result reached a plug's onActivityResult with the
        // share request code.
        shadowOf(activity).receiveResult(share, Activity.RESULT_OK, null);
        assertTrue(logged("onActivityResult(" + ShareDialog.REQUEST_CODE + ",-1"));
    }

    @Test
    public void photoShareWithoutTheFacebookAppShowsAToast() throws Exception {
        // A missing file does nothing; a real file reaches the Facebook app check, which fails
        // with no app installed.
        FacebookPlug facebook = (FacebookPlug) plugs.getPlug("facebook");
        facebook.shareImageByFacebook("no/such.png");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());
        facebook.shareImageByFacebook(File.createTempFile("photo", ".png").getPath());
        assertEquals("Facebook need to be installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payingAnItemAnswersTheGamesCallback() {
        assertTrue(logged("Querying inventory"));
        // coins_100 ends in the plug's Fail text and gems matches no item, so results gets both
        // Fail texts in call order.
        plugs.pay("coins_100", game);
        plugs.pay("gems", game);
        assertEquals(Arrays.asList("Fail resultMsg:支付失败", "Fail unknown item: gems"), results);
        Purchase purchase = new Purchase();
        // This helper reports each purchase as paid with the shared purchase and records every
        // consume in results.
        Googlebilling.mHelper = new IabHelper(activity, "") {
            public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
                listener.onIabPurchaseFinished(new IabResult(IabResult.OK), purchase);
            }

            public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
                results.add(purchase);
            }
        };
        plugs.pay("coins_500", game);
        assertEquals("Success 支付成功", results.get(2));
        // Inventory owning the purchase only under the coins500 sku; the same purchase must then
        // fill indexes 3 and 4.
        Googlebilling.mGotInventoryListener.onQueryInventoryFinished(null, new Inventory() {
            public Purchase getPurchase(String sku) {
                return sku.equals("com.talrerix.coins500") ? purchase : null;
            }
        });
        assertEquals(Arrays.asList(purchase, purchase), results.subList(3, 5));
    }
}
