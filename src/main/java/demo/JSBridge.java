/*
 * Acts as a static bridge that the LayaAir JavaScript side calls by method name. It drives the
 * splash dialog, loads and shows banner, native, rewarded-video, interstitial-video and
 * interstitial ads, opens the game-center leisure page, stores a user-agreement flag and ends the
 * process. All state is held in static fields, so setActivity must run first, then initSDK, before
 * any ad method builds an ad object from mMainActivity. View work is moved to the main thread
 * through m_Handler or runOnUiThread. Results go back to JS through callBackToJSOne, which sends
 * the JavaScript method name plus a small JSON payload.
 */
package demo;

import adUtils.LogUtil;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.ad.InterstitialVideoAd;
import com.heytap.msp.mobad.api.ad.NativeAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;
import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.nearme.game.sdk.GameCenterSDK;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.squareup.picasso.Picasso;

import java.util.List;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ydhw.tgrttsapp.nearme.gamecenter.R;

/**
 * @Description: js 调用 java 接口
 */
public class JSBridge {

    /**
     * Log tag shared by every Log and LogUtil call in this class.
     */
    private static final String TAG = "JSBridge";
    /**
     * Every ad constructor, the preference reads, the Toast and runOnUiThread dereference this, so
     * those methods assume setActivity has already stored a non-null activity.
     */
    public static MainActivity mMainActivity;

    /**
     * Bound to the main looper, so runnables posted here run on the UI thread. The splash setters
     * use it, while the ad code uses runOnUiThread instead.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());

    //横幅广告对象
    private static BannerAd mBannerAd;
    /**
     * Taken from mBannerAd.getAdView() before loadAd is called; onAdReady only reads this field
     * when it attaches the view after loading.
     */
    private static View adView; // 广告View
    /**
     * Starts as the ad_container view found in the activity, then onAdReady replaces it with a
     * fresh wrapper. The hide paths remove whichever wrapper it currently holds from
     * adViewContainer.
     */
    private static RelativeLayout mAdContainer; // Banner ad 容器

    //原生广告对象
    private static NativeAd mNativeAd;
    /**
     * Root of the inflated 640x320 native layout that was added to adViewContainer. The click
     * handlers and destroyNativeAD hide and empty it.
     */
    private static RelativeLayout nativeLayout; // 原生广告 容器
    /**
     * When non-null, fetchNativeAD wraps it in a new bottom-aligned RelativeLayout before starting
     * the load.
     */
    private static View nativeView; // 原生广告View
    /**
     * Holds the first ad from the latest successful native load. The click listeners read this
     * field when tapped, so they report against whichever ad loaded last.
     */
    private static INativeAdData mINativeAdData;


    //激励视频广告对象
    private static RewardVideoAd mRewardVideoAd;
    /**
     * Time in milliseconds of the last show that passed the gate in onAdSuccess. It starts at 0,
     * so the first success always passes, because currentTimeMillis is far above 3000.
     */
    private static long mRewardVideoTime;
    //视频插屏对象
    private static InterstitialVideoAd mInterstitialVideoAd;
    //插屏广告对象
    private static InterstitialAd mInterstitialAd;


    /**
     * @param activity 实例化MainActivity
     */
    public static void setActivity(MainActivity activity) {
        // Must be called before any other method here, since nearly all of them read
        // mMainActivity.
        mMainActivity = activity;
    }

    /**
     * 隐藏启动页
     */
    public static void hideSplash() {
        // The runnable reads MainActivity.mSplashDialog when it runs on the main thread, not when
        // it is posted.
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.dismissSplash();
            }
        });
    }

    /**
     * 设置字体颜色
     */
    public static void setFontColor(final String fontcolor) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB". Any other
                // string makes it throw IllegalArgumentException inside the runnable, where
                // nothing here catches it.
                MainActivity.mSplashDialog.setFontColor(Color.parseColor(fontcolor));
            }
        });
    }

    /**
     * 设置提示语句子
     */
    public static void setTips(final JSONArray tips) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // The JSON array is copied into a String[] for the dialog. If any entry fails, the
                // whole update is dropped: the catch only prints the trace, and setTips is never
                // called.
                try {
                    String[] str = new String[tips.length()];
                    for (int i = 0; i < tips.length(); i++) {
                        str[i] = tips.getString(i);
                    }
                    MainActivity.mSplashDialog.setTips(str);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 设置背景颜色
     */
    public static void bgColor(final String background) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.setBackgroundColor(Color.parseColor(background));
            }
        });
    }

    /**
     * 设置加载百分比
     */
    public static void loading(final double percent) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // The cast truncates toward zero, so a JS value of 57.9 shows as 57.
                MainActivity.mSplashDialog.setPercent((int) percent);
            }
        });
    }


    /**
     * 显示文字信息
     */
    public static void showTextInfo(final boolean value) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Passes the JS flag straight through to the dialog on the main thread.
                MainActivity.mSplashDialog.showTextInfo(value);
            }
        });
    }


    /**
     * 初始化OPPO 广告SDK
     */

    public static void initSDK() {
        // Builds SDK init options with debug mode off; the other builder fields keep their
        // defaults.
        InitParams initParams = new InitParams.Builder()
                .setDebug(false)  //是否开启debug模式
                .build();
        LogUtil.d(TAG,"初始OPPO SDK成功");
        // Must run after setActivity and before any ad object is created, because every ad
        // constructor below passes mMainActivity.
        MobAdManager.getInstance().init(mMainActivity, "YOUR_APP_ID", initParams);
        // Universal Image Loader has to be initialized before ImageLoader.getInstance() is used;
        // this call does so with a default configuration tied to the activity.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(mMainActivity));
    }

    /**
     * banner广告  底部广告
     */
    public static void fetchBannerAD(String params) {
        // params is a JSON string such as {"isShow":true}. Malformed JSON or a missing key throws
        // here, and the catch at the end reports "root null" to JS.
        try {
            JSONObject p = new JSONObject(params);
            boolean isShow = p.getBoolean("isShow");
            Log.d(TAG, "banner is show -->" + isShow);
            // true rebuilds and loads a banner on the UI thread; false hides and destroys the
            // current one.
            if (isShow) {

                mMainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.d(TAG,"创建Banner广告");
                        // The previous banner is destroyed before a new one replaces it, so at
                        // most one BannerAd is held in mBannerAd at a time.
                        if (mBannerAd != null) {
                            mBannerAd.destroyAd();
                        }
                        mBannerAd = new BannerAd(mMainActivity, "YOUR_BANNER_POS_ID");
                        // This value lasts only until onAdReady swaps in its own wrapper.
                        mAdContainer = mMainActivity.findViewById(R.id.ad_container);
                        // The view is fetched before loading so that onAdReady, which takes no
                        // arguments, has a view to attach.
                        adView = mBannerAd.getAdView();
                        LogUtil.d(TAG, String.valueOf(adView));
                        mBannerAd.setAdListener(new IBannerAdListener() {
                            /**
                             * banner 加载失败
                             */
                            @Override
                            public void onAdFailed(String errMsg) {
                                LogUtil.d(TAG, "Banner onAdFailed" + errMsg);
                            }

                            @Override
                            public void onAdFailed(int errCode, String errMsg) {
                                LogUtil.d(TAG, "Banner onAdFailed" + errCode + "\t" + errMsg);
                            }

                            /**
                             * banner Ad 加载成功
                             */
                            @Override
                            public void onAdReady() {
                                // Android's addView throws IllegalStateException for a child that
                                // already has a parent. An adView still attached from an earlier
                                // show is therefore detached by emptying the current wrapper
                                // first.
                                LogUtil.d(TAG, "Banner onAdReady" + adView);
                                if (adView != null) {
                                    if (adView.getParent() != null) {
                                        mAdContainer.removeAllViews();
                                    }
                                    // A new wrapper is made on every ready event. Hiding detaches
                                    // the earlier one from adViewContainer.
                                    mAdContainer = new RelativeLayout(mMainActivity);
                                    ViewGroup adViewContainer = MainActivity.adViewContainer;
                                    // Full width and content height; ALIGN_PARENT_BOTTOM pins the
                                    // banner to the bottom edge of the wrapper.
                                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                                    adView.setLayoutParams(lp);
                                    LogUtil.w(TAG, "mAdContainer view parent is--->" + mAdContainer.getParent());
                                    LogUtil.w(TAG, "adView view parent is--->" + adView.getParent());
                                    mAdContainer.addView(adView);
                                    // adViewContainer is the shared overlay parent that the native
                                    // layouts are also added to.
                                    adViewContainer.addView(mAdContainer);
                                    mAdContainer.setVisibility(View.VISIBLE);
                                }
                            }

                            /**
                             * banner Ad 被点击
                             */
                            @Override
                            public void onAdClick() {
                                LogUtil.d(TAG, "Banner onAdClick");
                            }

                            /**
                             * banner Ad 被关闭
                             */
                            @Override
                            public void onAdClose() {
                                LogUtil.d(TAG, "Banner onAdClose");
                            }

                            /**
                             * banner 展示
                             */
                            @Override
                            public void onAdShow() {
                                LogUtil.d(TAG, "Banner onAdShow");
                            }
                        });
                        LogUtil.d(TAG,"get loadAd method...");
                        // Starts the request; attaching the view happens only in onAdReady.
                        // Failures are logged and never reported to JS.
                        mBannerAd.loadAd();
                    }
                });
            } else {
                // Hiding detaches the wrapper from adViewContainer, so a later show does not add
                // another wrapper next to it. Like the show, it runs on the UI thread.
                mMainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Hides the wrapper, empties it without requesting a layout pass, then
                        // removes it from the overlay parent.
                        if (null != mAdContainer) {
                            mAdContainer.setVisibility(View.INVISIBLE);
                            mAdContainer.removeAllViewsInLayout();
                            MainActivity.adViewContainer.removeView(mAdContainer);
                        }
                        if (adView != null && adView.getParent() != null) {
                            mAdContainer.removeAllViews();
                        }
                        // The SDK banner is destroyed only after its view has been taken off
                        // screen.
                        if (mBannerAd != null) {
                            mBannerAd.destroyAd();
                        }
                    }
                });
            }

        } catch (Exception e) {
            // Any exception on the calling thread, including JSON parsing, reaches JS as
            // {"value":"root null"} under fetchBannerAD.
            callBackToJSOne("fetchBannerAD", "root null");
            e.printStackTrace();
        }
    }

    /**
     * Banner广告销毁
     */
    public static void destroyBannerAD() {
        // Hides, empties and detaches the wrapper on the UI thread, since JS calls arrive off it.
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same teardown as the hide branch of fetchBannerAD, without its separate check on
                // adView's parent.
                if (null != mAdContainer) {
                    mAdContainer.setVisibility(View.INVISIBLE);
                    mAdContainer.removeAllViewsInLayout();
                    MainActivity.adViewContainer.removeView(mAdContainer);
                }
                if (mBannerAd != null) {
                    mBannerAd.destroyAd();
                }
            }
        });
    }

    /**
     * 回调方法 SDK --> JS
     * @param methodName
     * @param msg
     */
    private static void callBackToJSOne(String methodName, String msg) {
        // Wraps msg as {"value": msg}. For example, callBackToJSOne("fetchVideoAD", "onAdShow")
        // sends {"value":"onAdShow"} to the JS method fetchVideoAD. If put fails, the catch still
        // sends whatever the object holds.
        JSONObject rootParam = new JSONObject();
        try {
            rootParam.put("value", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The class argument tells LayaAir's export layer which bridge class the callback belongs
        // to.
        ExportJavaFunction.CallBackToJS(JSBridge.class, methodName, rootParam.toString());
    }

    /**
     * 激励视频广告 获取和展示
     */
    public static void fetchVideoAD(String params) {
        // An isShow of false does nothing for rewarded video and sends no callback.
        try {
            JSONObject p = new JSONObject(params);
            boolean isShow = p.getBoolean("isShow");
            if (isShow) {
                //创建激励视频广告
                mRewardVideoAd = new RewardVideoAd(
                        mMainActivity,
                        "YOUR_REWARD_VIDEO_POS_ID",
                        new IRewardVideoAdListener() {
                            @Override
                            public void onAdSuccess() {
                                LogUtil.d(TAG, "请求视频广告成功");
                                // Worked example: last show at t=10000 ms, success at t=12000
                                // gives 2000, which is not above 3000, so JS gets onAdFailed and a
                                // toast. Success at t=13500 gives 3500, so the ad is shown and
                                // 13500 is recorded.
                                long cur = System.currentTimeMillis();
                                // 两次展示间隔需超过3秒
                                if (cur - mRewardVideoTime > 3 * 1000) {
                                    mRewardVideoTime = cur;
                                    if (mRewardVideoAd != null) {
                                        // If the ad is not ready, a reload starts with default
                                        // parameters and JS is told the fetch failed. Because the
                                        // time was already recorded above, a reload that succeeds
                                        // within 3 seconds is turned away by the gate.
                                        if (mRewardVideoAd.isReady()) {
                                            LogUtil.d(TAG, "展示激励视频广告...");
                                            mRewardVideoAd.showAd();
                                            callBackToJSOne("fetchVideoAD", "onAdShow");
                                        } else {
                                            LogUtil.d(TAG, "reward video ad is not ready");
                                            mRewardVideoAd.loadAd();
                                            showTips("暂无广告，请稍后再试");
                                            callBackToJSOne("fetchVideoAD", "onAdFailed");
                                        }
                                    }
                                } else {
                                    showTips("暂无广告，请稍后再试");
                                    callBackToJSOne("fetchVideoAD", "onAdFailed");
                                }
                            }

                            /**
                             * 看视频回调广告
                             * @param errCode 广告失败的错误码
                             * @param errMsg 广告失败的错误描述
                             */
                            @Override
                            public void onAdFailed(int errCode, String errMsg) {
                                // A load failure gives the user a toast and sends JS onAdFailed,
                                // the same message the gate and not-ready paths send.
                                LogUtil.d(TAG, "请求视频广告失败. code:" + errCode + ",msg:" + errMsg);
                                showTips("暂无广告，请稍后再试");
                                callBackToJSOne("fetchVideoAD", "onAdFailed");
                            }

                            @Override
                            @Deprecated
                            public void onAdFailed(String s) {

                            }

                            // The playback callbacks below each send a fixed string to
                            // fetchVideoAD: onAdClick, onVideoStart, onVideoCompletion,
                            // onVideoError, onAdClose, onLandingPageOpen and onLandingPageClose.
                            @Override
                            public void onAdClick(long progress) {
                                LogUtil.d(TAG, "视频广告被点击，当前播放进度 = " + progress + " 秒");
                                callBackToJSOne("fetchVideoAD", "onAdClick");
                            }

                            @Override
                            public void onVideoPlayStart() {
                                LogUtil.d(TAG, "视频开始播放.");
                                callBackToJSOne("fetchVideoAD", "onVideoStart");
                            }

                            @Override
                            public void onVideoPlayComplete() {
                                LogUtil.d(TAG, "视频广告播放完成.");
                                callBackToJSOne("fetchVideoAD", "onVideoCompletion");
                            }

                            @Override
                            public void onVideoPlayError(String s) {
                                LogUtil.d(TAG, "视频播放错误，错误信息=" + s);
                                callBackToJSOne("fetchVideoAD", "onVideoError");
                            }

                            @Override
                            public void onVideoPlayClose(long progress) {
                                LogUtil.d(TAG, "视频广告被关闭，当前播放进度 = " + progress + " 秒");
                                callBackToJSOne("fetchVideoAD", "onAdClose");
                            }

                            @Override
                            public void onLandingPageOpen() {
                                LogUtil.d(TAG, "视频广告落地页打开.");
                                callBackToJSOne("fetchVideoAD", "onLandingPageOpen");
                            }

                            @Override
                            public void onLandingPageClose() {
                                LogUtil.d(TAG, "视频广告落地页关闭.");
                                callBackToJSOne("fetchVideoAD", "onLandingPageClose");
                            }

                            // The reward callback only logs; no message for it reaches JS.
                            @Override
                            public void onReward(Object... args) {
                                LogUtil.d(TAG, "给用户发放奖励....");
                            }
                        });

                // The SDK waits at most 3000 ms for this fetch.
                RewardVideoAdParams rewardVideoAdParams = new RewardVideoAdParams.Builder()
                        // fetchTimeout 单位毫秒(ms)
                        .setFetchTimeout(3000)
                        .build();

                //请求广告
                mRewardVideoAd.loadAd(rewardVideoAdParams);
            }
        } catch (Exception e) {
            // Exceptions raised while parsing or constructing are reported as "root null" under
            // fetchVideoAD.
            callBackToJSOne("fetchVideoAD", "root null");
            e.printStackTrace();
        }
    }

    /**
     * 原生广告 获取和展示
     */
    public static void fetchNativeAD(String params) {
        try {
            // params has the same {"isShow":...} form as the banner.
            JSONObject p = new JSONObject(params);
            boolean isShow = p.getBoolean("isShow");
            if (isShow) {
                mNativeAd = new NativeAd(mMainActivity, "YOUR_NATIVE_POS_ID", new INativeAdListener() {
                    @Override
                    public void onAdSuccess(List<INativeAdData> nativeAdDataList) {
                        // Only the first ad in the returned list is used; any others are ignored.
                        mINativeAdData = nativeAdDataList.get(0);
                        LogUtil.d(TAG, mINativeAdData.toString());
                        LogUtil.d(TAG, String.valueOf(mINativeAdData.isAdValid()));

                        if (null != mINativeAdData) {
                            if (mINativeAdData.isAdValid()) {
                                // Reports the impression to the SDK against the
                                // native_ad_container view found in the activity, not the inflated
                                // layout.
                                mINativeAdData.onAdShow(mMainActivity.findViewById(R.id.native_ad_container));
                                ViewGroup adViewContainer = MainActivity.adViewContainer;
                                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                //640*320
                                nativeLayout = LayoutInflater.from(mMainActivity).inflate(R.layout.activity_native_text_img_640_320, null).findViewById(R.id.native_ad_layout);
                                // The views below are found in this layout, not through the
                                // activity, where an earlier native layout may hold the same ids.
                                adViewContainer.addView(nativeLayout);

                                // The big image, logo and close views are looked up inside the
                                // newly inflated layout.
                                ImageView mBigPicIv = nativeLayout.findViewById(R.id.img_iv);

                                // The image is loaded only when the ad has at least one image
                                // file; otherwise the view keeps what the layout gives it.
                                if (null != mINativeAdData.getImgFiles() && mINativeAdData.getImgFiles().size() > 0) {
                                    showImage(mINativeAdData.getImgFiles().get(0).getUrl(), mBigPicIv);
                                }
                                // Tapping the image reports the click to the SDK, then hides and
                                // empties the layout and destroys the native ad. The layout itself
                                // stays attached to adViewContainer.
                                mBigPicIv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        LogUtil.d(TAG, "img_iv");
                                        mINativeAdData.onAdClick(v);
                                        nativeLayout.setVisibility(View.INVISIBLE);
                                        nativeLayout.removeAllViews();
                                        mNativeAd.destroyAd();
                                    }
                                });

                                // The logo gets the same click-then-teardown handling as the big
                                // image.
                                ImageView mLogoIv = nativeLayout.findViewById(R.id.logo_iv);
                                if (null != mINativeAdData.getLogoFile()) {
                                    showImage(mINativeAdData.getLogoFile().getUrl(), mLogoIv);
                                }
                                mLogoIv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mINativeAdData.onAdClick(v);
                                        nativeLayout.setVisibility(View.INVISIBLE);
                                        nativeLayout.removeAllViews();
                                        mNativeAd.destroyAd();
                                    }
                                });

                                // The close button tears down just like the other two views but
                                // reports no click to the SDK.
                                ImageView mCloseIv = nativeLayout.findViewById(R.id.close_iv);
                                mCloseIv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        LogUtil.d(TAG, "close_iv");
                                        nativeLayout.setVisibility(View.INVISIBLE);
                                        nativeLayout.removeAllViews();
                                        mNativeAd.destroyAd();
                                    }
                                });
                            }
                        }
                        LogUtil.d(TAG, "原生广告onAdSuccess....." + mINativeAdData);
                        // This callback is sent even when the ad is invalid and nothing was shown.
                        // Success and load failures use the name fetchNative640320AD, while a
                        // parse failure in the catch uses fetchNativeAD.
                        callBackToJSOne("fetchNative640320AD", "onAdSuccess");
                    }

                    @Override
                    public void onAdFailed(NativeAdError error) {
                        // Load failure: JS receives onAdFailed under fetchNative640320AD.
                        LogUtil.d(TAG, "原生广告onAdFailed.....错误码：" + error.toString());
                        callBackToJSOne("fetchNative640320AD", "onAdFailed");

                    }

                    @Override
                    public void onAdError(NativeAdError error, INativeAdData adData) {
                        // adData is dereferenced for the log line before JS is told onAdError.
                        LogUtil.d(TAG, "原生广告onAdError.....错误码：" + error.toString() + "\t" + "data：" + adData.toString());
                        callBackToJSOne("fetchNative640320AD", "onAdError");
                    }
                });

                // Wraps nativeView in a new bottom-aligned layout and adds it to the overlay
                // before loading starts.
                if (null != nativeView) {
                    nativeLayout = new RelativeLayout(mMainActivity);
                    ViewGroup adViewContainer = MainActivity.adViewContainer;
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    nativeView.setLayoutParams(lp);
                    nativeLayout.addView(nativeView);
                    adViewContainer.addView(nativeLayout);
                }
                if (null != mNativeAd) {
                    LogUtil.d(TAG,"原生loadAd....");
                    // Starts the request; the listener above builds the layout when results
                    // arrive.
                    mNativeAd.loadAd();
                }
            } else {
                // Hides and empties the layout on the UI thread, but it stays attached to
                // adViewContainer.
                destroyNativeAD();
            }

        } catch (Exception e) {
            // Parse and construction errors are reported under fetchNativeAD, not under
            // fetchNative640320AD.
            callBackToJSOne("fetchNativeAD", "root null");
            e.printStackTrace();
        }
    }

    /**
     * 原生广告销毁
     */
    public static void destroyNativeAD() {
        // Runs on the UI thread, since JS calls arrive off it.
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // nativeLayout keeps its reference after this, so repeated calls hide and empty
                // the same layout again.
                LogUtil.d(TAG, "销毁原生广告" + nativeLayout);
                if (null != nativeLayout) {
                    LogUtil.d(TAG, "销毁原生广告000" + nativeLayout);
                    nativeLayout.setVisibility(View.INVISIBLE);
                    nativeLayout.removeAllViewsInLayout();
                }
                LogUtil.d(TAG, "销毁原生广告1111" + mNativeAd);
                if (mNativeAd != null) {
                    LogUtil.d(TAG, "销毁原生广告222" + mNativeAd);
                    // The SDK object is destroyed after its layout has been hidden.
                    mNativeAd.destroyAd();
                }
            }
        });
    }


    /**
     * 图片路径赋值给ImageView显示
     */
    private static void showImage(String uri, ImageView view) {
        // Picasso loads the URL asynchronously and sets the bitmap on the view when it arrives.
        Picasso.get().load(uri).into(view);
    }

    /**
     * 跳转闲趣页
     */
    public static void jumpLeisure(String params) {
        // params must contain "moregame". A missing key throws before the jump, and the catch only
        // prints the trace, with no JS callback.
        try {
            LogUtil.d(TAG,"jumpLeisure11:"+ params);
            JSONObject p = new JSONObject(params);
            String moregame = p.getString("moregame");
            // After the jump is requested, the raw moregame string is echoed to JS, not wrapped in
            // {"value":...}.
            GameCenterSDK.getInstance().jumpLeisureSubject();
            ExportJavaFunction.CallBackToJS(JSBridge.class, "jumpLeisure", moregame);
            LogUtil.d(TAG,"jumpLeisure");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 插屏视频广告
     */
    public static void fetchInterstitialVideoAD(String params) {
        // params is ignored. Each call builds a new interstitial video ad with a fixed position
        // id.
        try {
            mInterstitialVideoAd = new InterstitialVideoAd(mMainActivity, "YOUR_INTERSTITIAL_VIDEO_POS_ID",
                    new IInterstitialVideoAdListener() {

                        @Override
                        public void onAdReady() {
                            // The ad is shown as soon as it is ready and destroyed when closed.
                            // None of these callbacks report to JS; only the catch below does.
                            LogUtil.d(TAG, "视频插屏  onAdReady");
                            if (mInterstitialVideoAd != null) {
                                mInterstitialVideoAd.showAd();
                            }
                        }

                        @Override
                        public void onAdClose() {
                            LogUtil.d(TAG, "视频插屏  onAdClose");
                            if (mInterstitialVideoAd != null) {
                                mInterstitialVideoAd.destroyAd();
                            }
                        }

                        @Override
                        public void onAdShow() {
                            LogUtil.d(TAG, "视频插屏  onAdShow");
                        }

                        @Override
                        public void onAdFailed(String s) {
                            LogUtil.d(TAG, "视频插屏  onAdFailed：" + s);
                        }

                        @Override
                        public void onAdFailed(int errCode, String errMsg) {
                            LogUtil.d(TAG, "视频插屏  onAdFailed：" + errCode + "\t" + errMsg);
                        }

                        @Override
                        public void onAdClick() {
                            LogUtil.d(TAG, "视频插屏  onAdClick");
                        }

                        @Override
                        public void onVideoPlayComplete() {
                            LogUtil.d(TAG, "视频插屏  onVideoPlayComplete");
                        }
                    });
            mInterstitialVideoAd.loadAd();
        } catch (Exception e) {
            callBackToJSOne("fetchInterstitialVideoAD", "root null");
            e.printStackTrace();
        }
    }

    /**
     * 插屏视频广告销毁
     */
    public static void destroyInterstitialAD() {
        // Only the interstitial video object is destroyed here, on the caller's thread;
        // mInterstitialAd is left as it is.
        if (mInterstitialVideoAd != null) {
            mInterstitialVideoAd.destroyAd();
        }
    }

    /**
     * 插屏广告
     */
    public static void fetchInterstitialAD(String params) {
        try {
            JSONObject p = new JSONObject(params);
            // Unlike the other ad types, the position id comes from JS in {"posId":...}.
            String posId = p.getString("posId");
            LogUtil.d(TAG, "插屏广告传递值：" + posId);
            mInterstitialAd = new InterstitialAd(mMainActivity, posId);

            mInterstitialAd.setAdListener(new IInterstitialAdListener() {
                @Override
                public void onAdReady() {
                    // Same pattern as the interstitial video: show on ready, destroy on close, log
                    // everything else.
                    LogUtil.d(TAG, "插屏广告  onAdReady");
                    if (mInterstitialAd != null) {
                        mInterstitialAd.showAd();
                    }
                }

                @Override
                public void onAdClose() {
                    LogUtil.d(TAG, "插屏广告  onAdClose");
                    if (mInterstitialAd != null) {
                        mInterstitialAd.destroyAd();
                    }
                }

                @Override
                public void onAdShow() {
                    LogUtil.d(TAG, "插屏广告  onAdShow");
                }

                @Override
                public void onAdFailed(String s) {
                    LogUtil.d(TAG, "插屏广告  onAdFailed==>" + s);
                }

                @Override
                public void onAdFailed(int errCode, String errMsg) {
                    LogUtil.d(TAG, "插屏广告  onAdFailed==>errCode=" + errCode + "\terrMsg=" + errMsg);
                }

                @Override
                public void onAdClick() {
                    LogUtil.d(TAG, "插屏广告  onAdClick");
                }
            });
            mInterstitialAd.loadAd();
        } catch (JSONException e) {
            // Only JSONException is caught here, so other exceptions from construction or loading
            // reach the caller.
            callBackToJSOne("fetchInterstitialAD", "root null");
            e.printStackTrace();
        }
    }

    /**
     * 判断是否同意一次用户协议，没有同意则返回false
     */
    public static boolean hasUserAgreement() {
        // Reads a boolean stored under the key "userAgreementResult" in a private preferences file
        // of the same name; it is false until saveUserAgreement has run.
        boolean result = mMainActivity.getSharedPreferences("userAgreementResult", Context.MODE_PRIVATE).getBoolean("userAgreementResult", false);
        if (result) {
            return true;
        }
        return false;
    }

    /**
     * 点击同意按钮时保存本地化
     */
    public static void saveUserAgreement() {
        // apply updates the in-memory value at once and writes to disk in the background, so an
        // immediate hasUserAgreement already returns true.
        SharedPreferences sp = mMainActivity.getSharedPreferences("userAgreementResult", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("userAgreementResult", true);
        editor.apply();
    }

    /**
     * 关闭APP
     */
    public static void closeAPP() {
        // Kills the current process right away, without finishing the activity or running further
        // lifecycle callbacks.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
    /**
     *
     * @param params  参数 posId
     */
    public static void UserLogin(String params) {
        // posId is read only for logging. When the key is present JS gets onSuccess, and when it
        // is missing or the JSON is malformed JS gets "root null", both under UserLogin.
        try {
            JSONObject p = new JSONObject(params);
            String value = p.getString("posId");
            LogUtil.d(TAG,"用户同意协议：" + value);
            callBackToJSOne("UserLogin", "onSuccess");
        } catch (JSONException e) {
            callBackToJSOne("UserLogin", "root null");
            e.printStackTrace();
        }
    }

    public static void showTips(final String msg) {
        // Builds a new main-looper Handler instead of reusing m_Handler; both post to the same
        // thread, so the Toast is created on the UI thread with the activity context.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mMainActivity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
