/*
 * Robolectric tests of the ad calls that JS makes through JSBridge, run against the stub MobAd
 * SDK. Each test launches MainActivity and runs initSDK, then triggers ads. It checks three
 * things: the views added to the static MainActivity.adViewContainer, the SDK lines logged under
 * MobAd, and the replies JS got, read from the ExportJavaFunction log. Ads that are hidden leave
 * an empty, invisible layout behind, so later ads land at higher child indices.
 */
package demo;

import static demo.StartTest.idle;
import static demo.StartTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import adUtils.AdsImpl;
import adUtils.Constants;

import com.heytap.msp.mobad.api.MobAdManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ydhw.tgrttsapp.nearme.gamecenter.R;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = StartApp.launch().get();
        // SDK init writes "init …" as the first MobAd line, which is why the interstitial tests
        // read their entries from index 1.
        JSBridge.initSDK();
    }

    /** What JS received under the callback name, in order. */
    static List<String> js(String name) {
        // Keeps only messages for this callback and strips the prefix. For example,
        // "JSBridge.jumpLeisure list" becomes "list".
        String prefix = "JSBridge." + name + " ";
        return logs("ExportJavaFunction").stream().filter(m -> m.startsWith(prefix))
                .map(m -> m.substring(prefix.length())).collect(java.util.stream.Collectors.toList());
    }

    private static String value(String v) {
        // Builds the JSON that callbacks carry; value("onAdShow") gives {"value":"onAdShow"}.
        return "{\"value\":\"" + v + "\"}";
    }

    /** The banner view shown inside its wrapper, itself in adViewContainer. */
    private static View banner(ViewGroup wrapper) {
        // A shown banner is a visible wrapper placed directly in adViewContainer, with the ad view
        // as its first child pinned to the bottom.
        assertSame(MainActivity.adViewContainer, wrapper.getParent());
        assertEquals(View.VISIBLE, wrapper.getVisibility());
        View ad = wrapper.getChildAt(0);
        assertEquals(RelativeLayout.TRUE,
                ((RelativeLayout.LayoutParams) ad.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        return ad;
    }

    private static void assertEmptied(ViewGroup layout) {
        // Hiding keeps the layout in the container but makes it invisible and childless. The child
        // indices used later in this file depend on that.
        assertEquals(View.INVISIBLE, layout.getVisibility());
        assertEquals(0, layout.getChildCount());
    }

    @Test
    public void initSdkInitsAdsAndImageLoader() {
        assertTrue(logs("MobAd").contains("init YOUR_APP_ID"));
        assertTrue(ImageLoader.getInstance().isInited());
    }

    @Test
    public void bannerShowsAtBottomAndHides() throws Exception {
        ViewGroup game = MainActivity.adViewContainer;
        JSBridge.fetchBannerAD("{\"isShow\":true}");
        // In a fresh launch, the banner wrapper is the container's first child.
        ViewGroup wrapper = (ViewGroup) game.getChildAt(0);
        banner(wrapper);
        JSBridge.fetchBannerAD("{\"isShow\":false}");
        assertEmptied(wrapper);
        assertTrue(logs("MobAd").contains("BannerAd YOUR_BANNER_POS_ID destroyed"));

        JSBridge.fetchBannerAD("{\"isShow\":true}");
        wrapper = (ViewGroup) game.getChildAt(0);
        banner(wrapper);
        // destroyBannerAD is called from a non-main thread. The view is still visible after join
        // and only empties once the main looper is idled, which shows the removal is posted to the
        // UI thread.
        Thread script = new Thread(JSBridge::destroyBannerAD);
        script.start();
        script.join();
        assertEquals(View.VISIBLE, wrapper.getVisibility());
        idle();
        assertEmptied(wrapper);

        // A JSON object without isShow and text that is not JSON both get the "root null" reply,
        // one per call.
        JSBridge.fetchBannerAD("{\"show\":true}");
        JSBridge.fetchBannerAD("not json");
        assertEquals(List.of(value("root null"), value("root null")), js("fetchBannerAD"));
    }

    @Test
    public void adsImplBannerUsesItsId() {
        AdsImpl.getInstance();
        AdsImpl.createBannerAD(true);
        // Banners created through AdsImpl use Constants.APP_OPPO_BANNER_ID, not the bridge's
        // placeholder position id.
        assertTrue(logs("MobAd").contains("BannerAd " + Constants.APP_OPPO_BANNER_ID + " ready"));
        ViewGroup wrapper = (ViewGroup) MainActivity.adViewContainer.getChildAt(0);
        banner(wrapper);
        AdsImpl.createBannerAD(false);
        assertEmptied(wrapper);
        assertTrue(logs("MobAd").contains("BannerAd " + Constants.APP_OPPO_BANNER_ID + " destroyed"));
    }

    @Test
    public void rewardVideoPlaysOnceEveryThreeSecondsAndReportsFailures() {
        JSBridge.fetchVideoAD("{\"isShow\":true}");
        // The stub fires every callback during the call, so JS has four replies at once, with
        // onAdShow last.
        assertEquals(List.of(value("onVideoStart"), value("onVideoCompletion"), value("onAdClose"), value("onAdShow")),
                js("fetchVideoAD"));
        // A second request right after the first fails without a new SDK load. It shows a toast,
        // sends onAdFailed as the fifth reply, and leaves only one RewardVideoAd line in the log.
        JSBridge.fetchVideoAD("{\"isShow\":true}");
        idle();
        assertEquals("暂无广告，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(value("onAdFailed"), js("fetchVideoAD").get(4));
        assertEquals(1, logs("MobAd").stream().filter(m -> m.startsWith("RewardVideoAd")).count());

        // After exit, the next request also fails and toasts, which makes two toasts in all. The
        // JSON array "[]" gets "root null" without a toast.
        MobAdManager.getInstance().exit(activity);
        JSBridge.fetchVideoAD("{\"isShow\":true}");
        JSBridge.fetchVideoAD("[]");
        idle();
        assertEquals(2, ShadowToast.shownToastCount());
        List<String> got = js("fetchVideoAD");
        assertEquals(List.of(value("onAdFailed"), value("root null")), got.subList(got.size() - 2, got.size()));
    }

    @Test
    public void nativeAdShowsImagesAndGoesOnTapOrClose() throws Exception {
        JSBridge.fetchNativeAD("{\"isShow\":true}");
        // Native ad results reach JS under fetchNative640320AD, not under the name of the method
        // that was called.
        assertEquals(List.of(value("onAdSuccess")), js("fetchNative640320AD"));
        ViewGroup layout = activity.findViewById(R.id.native_ad_layout);
        assertSame(MainActivity.adViewContainer, layout.getParent());
        ImageView image = activity.findViewById(R.id.img_iv);
        ImageView logo = activity.findViewById(R.id.logo_iv);
        // Images load off the main thread through the image loader. The loop waits at most 50
        // rounds of a 100 ms sleep plus 250 ms of looper time.
        for (int i = 0; i < 50 && (image.getDrawable() == null || logo.getDrawable() == null); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        // A width of 640 matches the stub's placeholder image.
        assertEquals(640, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        assertNotNull(logo.getDrawable());
        image.performClick();
        assertEmptied(layout);
        assertTrue(logs("MobAd").contains("NativeAd YOUR_NATIVE_POS_ID clicked"));

        JSBridge.fetchNativeAD("{\"isShow\":true}");
        // Each fetch adds a new layout; the first is at index 0, so this one is at 1. The
        // activity-wide logo lookup below finds this one because the emptied layout holds no
        // children.
        layout = (ViewGroup) MainActivity.adViewContainer.getChildAt(1);
        activity.findViewById(R.id.logo_iv).performClick();
        assertEmptied(layout);
        JSBridge.fetchNativeAD("{\"isShow\":true}");
        JSBridge.fetchNativeAD("{\"isShow\":true}");
        // The two fetches above land at indices 2 and 3. The search is scoped to layout 3 because
        // layout 2 still holds views.
        layout = (ViewGroup) MainActivity.adViewContainer.getChildAt(3);
        layout.findViewById(R.id.close_iv).performClick();
        assertEmptied(layout);
        // Only the image tap and the logo tap count as clicks; the close button does not.
        assertEquals(2, logs("MobAd").stream().filter(m -> m.endsWith("clicked")).count());

        JSBridge.fetchNativeAD("{\"isShow\":true}");
        layout = (ViewGroup) MainActivity.adViewContainer.getChildAt(4);
        JSBridge.fetchNativeAD("{\"isShow\":false}");
        assertEmptied(layout);
        JSBridge.fetchNativeAD("{\"isShow\":true}");
        layout = (ViewGroup) MainActivity.adViewContainer.getChildAt(5);
        JSBridge.destroyNativeAD();
        assertEmptied(layout);

        // An object without isShow gets "root null" under fetchNativeAD.
        JSBridge.fetchNativeAD("{}");
        assertEquals(List.of(value("root null")), js("fetchNativeAD"));
        MobAdManager.getInstance().exit(activity);
        JSBridge.fetchNativeAD("{\"isShow\":true}");
        // Six successful fetches above gave replies 0 to 5, so the failure after exit is reply 6.
        assertEquals(value("onAdFailed"), js("fetchNative640320AD").get(6));
    }

    @Test
    public void interstitialVideoShowsWhenReadyAndIsDestroyed() {
        JSBridge.fetchInterstitialVideoAD("{}");
        // One call loads, shows and destroys the ad, giving MobAd entries 1 and 2 after init.
        assertEquals(List.of("InterstitialVideoAd YOUR_INTERSTITIAL_VIDEO_POS_ID shown",
                "InterstitialVideoAd YOUR_INTERSTITIAL_VIDEO_POS_ID destroyed"), logs("MobAd").subList(1, 3));
        JSBridge.destroyInterstitialAD();
        // destroyInterstitialAD adds one more line, for four in all: init, shown, destroyed,
        // destroyed.
        assertEquals(4, logs("MobAd").size());
    }

    @Test
    public void interstitialUsesJsPositionId() {
        JSBridge.fetchInterstitialAD("{\"posId\":\"777\"}");
        // The position id comes from the JS argument.
        assertEquals(List.of("InterstitialAd 777 shown", "InterstitialAd 777 destroyed"), logs("MobAd").subList(1, 3));
        JSBridge.fetchInterstitialAD("{\"posId\":\"\"}");
        // An empty id fails in the stub without logging, so the log stays at three lines.
        assertEquals(3, logs("MobAd").size());
        JSBridge.fetchInterstitialAD("{}");
        assertEquals(List.of(value("root null")), js("fetchInterstitialAD"));
    }
}
