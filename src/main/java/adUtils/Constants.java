/*
 * Holds the app settings and ad placement ids used by the SDK calls. MainActivity passes
 * APP_SECRET to GameCenterSDK.init, and AdsImpl passes APP_OPPO_BANNER_ID to the BannerAd
 * constructor.
 */
package adUtils;

/**
 * All members are compile-time constants, so changing one needs a rebuild of every class that
 * reads it. FETCH_TIME_OUT is in milliseconds, so 5000 is five seconds.
 */
public class Constants {

    /*----------------------------------联盟后台----------------------------------*/
    /** 应用id */
    public static final String APP_ID = "YOUR_APP_ID";
    /** 应用Secret码 */
    public static final String APP_SECRET = "YOUR_APP_SECRET";
    /** 应用名称 */
    public static final String APP_TITLE = "糖果人淘汰赛";
    /** 应用描述文案 */
    public static final String APP_DESC = "休闲游戏首选";
    /** 开屏广告id */
    public static final String APP_OPPO_SPLASH_ID = "347198";
    /** banner广告id */
    public static final String APP_OPPO_BANNER_ID = "347195";
    /** 原生广告id */
    public static final String APP_OPPO_NATIVE_ID = "347199";
    /** 视频广告id */
    public static final String APP_OPPO_VIDEO_ID = "347200";
    /** 插屏广告id */
    public static final String APP_OPPO_INTERSTITIAL_ID = "";
    /** 插屏视频广告id */
    public static final String APP_OPPO_INTERSTITIAL_VIDEO_ID = "347196";

    /** 超时时间（毫秒） */
    public static final int FETCH_TIME_OUT = 5000;
}
