/*
 * Hosts the game engine and wires it to the platform SDKs. onCreate prepares the window for
 * display cutouts, publishes this activity through JSBridge, shows the splash dialog and
 * initializes the game-center SDK. It then loads assets/config.ini and runs a network check and an
 * optional update check, whose callback either starts the engine or finishes the activity.
 * initEngine builds the engine, sets its view as the content and stores that view in the static
 * adViewContainer used by AdsImpl. Pause, resume and destroy are forwarded to the engine once
 * isLoad is set, and the back key opens the SDK exit prompt.
 */
package demo;

import adUtils.Constants;
import adUtils.LogUtil;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.DisplayCutout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.webkit.ValueCallback;

import com.heytap.msp.mobad.api.MobAdManager;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.util.AppUtil;

import java.io.InputStream;
import java.util.List;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.config.config;

import utils.HwNotchUtils;
import utils.RomUtils;
import utils.XiaomiNotchUtils;

public class MainActivity extends Activity {
	private static final String TAG = "MainActivity";
	public static final int AR_CHECK_UPDATE = 1;
	private IPlugin mPlugin = null;
	private IPluginRuntimeProxy mProxy = null;
	/**
	 * This is set only at the end of initEngine. The lifecycle methods check it so that they never
	 * call mPlugin while it is still null.
	 */
	boolean isLoad = false;
	boolean isExit = false;

	/**
	 * Static so AdsImpl can reach it when a banner becomes ready; it stays null until initEngine
	 * runs.
	 */
	public static ViewGroup adViewContainer;
	public static SplashDialog mSplashDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before any content is set, so this has to come before
		// setContentView in initEngine. LogUtil.init below passes true as the release flag, so
		// every LogUtil call in this app returns without logging.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		// 打印日志
		LogUtil.init(this.getPackageName(),true);

		// 设置全面屏 大于api28 时执行
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.P) {
			// On API 28 and above, the window may draw into the short-edge cutout area. Older
			// devices fall back to the helpers in utils only when RomUtils matches the device and
			// a notch is reported.
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
			getWindow().setAttributes(lp);
		} else if (RomUtils.isHuawei() && HwNotchUtils.hasNotch(this)) {
			HwNotchUtils.setFullScreenWindowLayoutInDisplayCutout(getWindow());
		} else if (RomUtils.isXiaomi() && XiaomiNotchUtils.hasNotch(this)) {
			XiaomiNotchUtils.setFullScreenWindowLayoutInDisplayCutout(getWindow());
		}
		// Set before anything that may build AdsImpl, since AdsImpl.getInstance takes its activity
		// from JSBridge.mMainActivity.
		JSBridge.mMainActivity= this;
		//显示闪屏
		mSplashDialog = new SplashDialog(this);
		mSplashDialog.showSplash();
		// 主包初始化 SDK
		GameCenterSDK.init(Constants.APP_SECRET, this);

		//各个机型刘海屏适配
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {// 大于等于28，调原生的方法
			LogUtil.d(TAG,"适配全面屏");
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
			getWindow().setAttributes(lp);
		}

		// This calls initEngine, which sets the content and looks up adViewContainer, at once or
		// after the network dialog.
		checkApkUpdate(this);
	}

	@TargetApi(Build.VERSION_CODES.P)
	public void getNotchParams() {
		// Posting to the decor view defers the read until the view is attached, when
		// getRootWindowInsets can return insets; a null result is still handled. The method only
		// logs the cutout rectangles.
		final View decorView = getWindow().getDecorView();
		decorView.post(new Runnable() {
			@Override
			public void run() {
				WindowInsets windowInsets = decorView.getRootWindowInsets();
				if (windowInsets == null) {
					LogUtil.d("TAG", "rootWindowInsets为空了");
					return;
				}
				DisplayCutout displayCutout = windowInsets.getDisplayCutout();
				if (displayCutout != null) {
					List<Rect> rects = displayCutout.getBoundingRects();
					if (rects == null || rects.size() == 0) {
						LogUtil.d("TAG", "不是刘海屏");
					} else {
						LogUtil.d("TAG", "刘海屏数量:" + rects.size());
						for (Rect rect : rects) {
							LogUtil.d("TAG", "刘海屏区域：" + rect);
						}
					}
				} else {
					LogUtil.d("TAG", "不是刘海屏");
				}
			}
		});
	}

	public void initEngine() 
	{
		// RuntimeProxy 为运行时代理实现类
		mProxy = new RuntimeProxy(this);
		// GameEngine为Android底层实现类，已实现IPlugin接口
		mPlugin = new GameEngine(this);
		// 设置代理类，GameEngine类中会使用这个代理类对象进行某些操作
		mPlugin.game_plugin_set_runtime_proxy(mProxy);
		mPlugin.game_plugin_set_option("localize", "true");
		mPlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.js");
		// 初始化底层游戏引擎，虚函数会在改函数中回调
		mPlugin.game_plugin_init(3);
		// 获取game_plugin_get_view()游戏渲染结果视图对象，进行展示
		setContentView(mPlugin.game_plugin_get_view());

		// Must follow setContentView, because before it the content frame has no child and
		// getChildAt(0) returns null.
		ViewGroup frm= findViewById(android.R.id.content);
		// The first content child is the game view that was just set.
		adViewContainer=(ViewGroup)frm.getChildAt(0);

		isLoad = true;
		
	}
	public boolean isOpenNetwork(Context context)
	{
        // When config.ini disables network checking, the device is treated as online without
        // asking ConnectivityManager.
        if(!config.GetInstance().m_bCheckNetwork)
        	return true;
		ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network yields false; otherwise the network must be both available and
        // connected.
        if(connManager.getActiveNetworkInfo() != null) {  
            return connManager.getActiveNetworkInfo().isAvailable() && connManager.getActiveNetworkInfo().isConnected(); 
        }
        return false;
	}
    public void settingNetwork(final Context context, final int p_nType) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle("连接失败，请检查网络或与开发商联系").setMessage("是否对网络进行设置?");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Intent intent;
					// Build.VERSION.SDK is a string and is parsed here. Above API 10 the generic
					// wireless settings action is used; otherwise the settings component is named
					// explicitly. The request code comes back through onActivityResult, which
					// re-runs the update check.
					if (Integer.valueOf(Build.VERSION.SDK) > Build.VERSION_CODES.GINGERBREAD_MR1) {
					    intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
					}else{
					    intent = new Intent();
					    ComponentName comp = new ComponentName("com.android.settings","com.android.settings.WirelessSettings");
					    intent.setComponent(comp);
					    intent.setAction("android.intent.action.VIEW");
					}
                    ((Activity) context).startActivityForResult(intent,p_nType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Declining closes the activity, so the engine is never started.
                dialog.cancel();
                ((Activity) context).finish();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
	public void checkApkUpdate(Context context, final ValueCallback<Integer> callback)
	{
		if(isOpenNetwork(context))
		{
			// A missing IsHandleUpdateAPK key counts as "0": the update check is skipped and the
			// callback gets AR_CHECK_UPDATE at once, which starts the engine. Any other value
			// hands control to AutoUpdateAPK, whose result is passed on unchanged.
			if(!"0".equals(config.GetInstance().getProperty("IsHandleUpdateAPK", "0")))
			{
				LogUtil.d("0","==============Java流程 checkApkUpdate");
				new AutoUpdateAPK(context, new ValueCallback<Integer>()
				{
					@Override
					public void onReceiveValue(Integer value)
					{
						LogUtil.d("", ">>>>>>>>>>>>>>>>>>");
						callback.onReceiveValue(value);
					}

				});
			}
			else
			{
				LogUtil.d("0","==============Java流程 checkApkUpdate 不许要自己管理update");
				callback.onReceiveValue(AR_CHECK_UPDATE);
			}

		}
		else
		{
			settingNetwork(context, AR_CHECK_UPDATE);
		}
	}

	public void checkApkUpdate(Context context)
	{

		// config.ini is read from the assets folder on the classpath. It must be loaded before
		// checkApkUpdate, whose network and update decisions read config values.
		InputStream input = this.getClass().getResourceAsStream("/assets/config.ini");
		config.GetInstance().init(input);
		checkApkUpdate(context, new ValueCallback<Integer>() {
			
			@Override
			public void onReceiveValue(Integer value) {
				// The Integer is unboxed and compared with AR_CHECK_UPDATE (1): exactly 1 starts
				// the engine, and any other result finishes the activity.
				if(value == AR_CHECK_UPDATE)
					initEngine();
				else
					finish();
				
			}
		});
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Returning from the network settings screen re-runs the whole check, including the config
		// load, whatever the result code. If the device is still offline, the dialog is shown
		// again.
		if(requestCode == AR_CHECK_UPDATE)
		{
			checkApkUpdate(this);
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		if(isLoad)
			mPlugin.game_plugin_onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
		if(isLoad)
			mPlugin.game_plugin_onResume();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(isLoad)
			mPlugin.game_plugin_onDestory();
	}
	//处理实体键的按下事件
	@Override
	public boolean onKeyDown(int key_code, KeyEvent key_event) {
		if (key_code == KeyEvent.KEYCODE_BACK) {
			// The SDK's exit prompt decides what happens. Its exitGame callback shuts down the ad
			// manager first and then the process.
			GameCenterSDK.getInstance().onExit(this, new GameExitCallback() {
				@Override
				public void exitGame() {
					//调用广告的退出游戏
					MobAdManager.getInstance().exit(MainActivity.this);
					AppUtil.exitGameProcess(MainActivity.this);
				}
			});
		}
		return false;
	}
	//处理虚拟键的按下事件
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// This only matches ACTION_DOWN and consumes it, so the exit prompt opens once per press
		// and onKeyDown does not open a second one.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
			GameCenterSDK.getInstance().onExit(this, new GameExitCallback() {
				@Override
				public void exitGame() {
					//调用广告的退出游戏
					MobAdManager.getInstance().exit(MainActivity.this);
					AppUtil.exitGameProcess(MainActivity.this);
				}
			});
			return true;
		}
		return super.dispatchKeyEvent(event);
	}
}
