/*
 * Shows and removes a banner ad pinned to the bottom of the game view. The activity is held in a
 * static field, set by the constructor or by setActivity, and getInstance builds the single
 * instance lazily from JSBridge.mMainActivity. createBannerAD(true) destroys any earlier banner,
 * then creates and loads a new one. Its ready callback wraps the ad view in a new RelativeLayout
 * and adds that to MainActivity.adViewContainer, and createBannerAD(false) detaches the wrapper
 * and destroys the ad. The activity must be set before a true call, and MainActivity.initEngine
 * must have run before the ready callback, since that is where adViewContainer is filled.
 */
package adUtils;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;

import demo.JSBridge;
import demo.MainActivity;

import ydhw.tgrttsapp.nearme.gamecenter.R;

/** 广告初始化入口 */
public class AdsImpl {
    private static final String TAG = "AdsImpl";
    // 主Activity
    private static MainActivity activity;
    /**
     * Only getInstance builds this. createBannerAD is static and reads only the static fields, so
     * it works without this instance once activity is set.
     */
    private static AdsImpl instance = null;

    // 设置主Activity
    public static void setActivity(MainActivity activity) {
        AdsImpl.activity = activity;
    }

    public static MainActivity getActivity() {
        return activity;
    }

    /**
     * Overwrites the shared static activity, so the most recently constructed instance decides
     * which activity every static call uses.
     */
    public AdsImpl(MainActivity activity) {
        setActivity(activity);
    }

    // banner广告
    private static BannerAd mBannerAd;

    // 广告容器
    private static RelativeLayout mAdContainer;

    /** 获取单例 */
    public static AdsImpl getInstance() {
        if (instance == null) {
            instance = new AdsImpl(JSBridge.mMainActivity);
        }
        return instance;
    }

    /**
     * 创建banner广告
     *
     * @param isShowBanner 用户参数，是否需要显示banner
     */
    public static void createBannerAD(boolean isShowBanner) {
        Log.d(TAG, "BANNER 传递值：" + isShowBanner);

        // Each true call destroys the previous BannerAd before building a new one, and every ready
        // callback adds a fresh wrapper to adViewContainer, which a false call detaches.
        if (isShowBanner) {
            Log.d(TAG, "创建Banner广告");
            if (mBannerAd != null) {
                mBannerAd.destroyAd();
            }
            // 创建Banner广告
            mBannerAd = new BannerAd(activity, Constants.APP_OPPO_BANNER_ID);

            // 此处添加用户自定义的广告容器
            mAdContainer = activity.findViewById(R.id.ad_container);
            // The view is taken right after construction and before loadAd, and the listener below
            // captures this same reference.
            View adView = mBannerAd.getAdView();

            Log.e(TAG, String.valueOf(adView));

            mBannerAd.setAdListener(new IBannerAdListener() {
                @Override
                public void onAdReady() {
                    Log.d(TAG, "Banner onAdReady" + adView);
                    if (adView != null) {
                        // Each ready callback makes a new wrapper, which replaces the container
                        // looked up above. The false branch later detaches this wrapper, not the
                        // layout's ad_container view.
                        mAdContainer = new RelativeLayout(activity);

                        // 广告区域容器
                        ViewGroup adViewContainer = MainActivity.adViewContainer;
                        RelativeLayout.LayoutParams params =
                                new RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.MATCH_PARENT,
                                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                        // 让banner广告显示在应用底部
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        // Bottom alignment applies inside the wrapper; where the wrapper itself
                        // lands depends on how adViewContainer lays out its children.
                        adView.setLayoutParams(params);

                        mAdContainer.addView(adView);
                        // adViewContainer is the first child of the content view, captured in
                        // MainActivity.initEngine.
                        adViewContainer.addView(mAdContainer);
                        mAdContainer.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAdShow() {
                    Log.d(TAG, "Banner onAdShow");
                }

                @Override
                public void onAdFailed(String reason) {
                    Log.d(TAG, "Banner onAdFailed" + reason);
                }

                // 失败回调
                @Override
                public void onAdFailed(int code, String msg) {
                    Log.d(TAG, "Banner onAdFailed" + code + "\t" + msg);
                }

                // 点击回调
                @Override
                public void onAdClick() {
                    Log.d(TAG, "Banner onAdClick");
                }

                // 关闭回调
                @Override
                public void onAdClose() {
                    Log.d(TAG, "Banner onAdClose");
                }
            });
            // 加载广告
            mBannerAd.loadAd();
        } else {
            // 用户参数为false，销毁广告
            if (mAdContainer != null) {
                // The wrapper is hidden, emptied and detached from adViewContainer, and both fields
                // keep their objects, so repeated false calls reuse them.
                mAdContainer.setVisibility(View.INVISIBLE);
                // Children are cleared without a layout pass, and the removeView on the parent
                // that follows triggers the relayout.
                mAdContainer.removeAllViewsInLayout();
                MainActivity.adViewContainer.removeView(mAdContainer);
            }
            if (mBannerAd != null) {
                mBannerAd.destroyAd();
            }
        }
    }
}
