/*
 * Robolectric tests of MainActivity's start-up paths: splash and engine start, lifecycle
 * forwarding, the offline prompt, the update check, the back key, notch handling and the splash
 * driven from JS. The helpers logs and idle are shared with the other test classes. Some tests
 * change shared state (config.ini, AutoUpdateAPK.result, Build values) and restore only what a
 * finally block covers.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import layaair.autoupdateversion.AutoUpdateAPK;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.util.ReflectionHelpers;

import utils.RomUtils;
import utils.XiaomiNotchUtils;
import ydhw.tgrttsapp.nearme.gamecenter.R;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    static List<String> logs(String tag) {
        // Returns the messages logged under the tag, oldest first.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    static void idle() {
        // Runs the tasks posted to the main looper that are due now, without moving the clock
        // forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsSplashAndEngineViewAndForwardsLifecycle() {
        ActivityController<MainActivity> controller = StartApp.launch();
        MainActivity activity = controller.get();
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue(MainActivity.mSplashDialog.isShowing());
        assertTrue(logs("GameCenterSDK").contains("init ydhw.tgrttsapp.nearme.gamecenter"));
        String init = logs("GameEngine").get(0);
        // The first GameEngine line is the init call. It must show localized, stand-alone loading.
        assertTrue(init, init.contains("localize=true") && init.contains("gameUrl=http://stand.alone.version/index.js"));
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(content.getChildAt(0), MainActivity.adViewContainer);
        controller.pause().resume().destroy();
        // Entry 1 is the resume from setup; the controller adds pause, resume and destroy.
        assertEquals(List.of("resume", "pause", "resume", "destroy"), logs("GameEngine").subList(1, 5));
    }

    @Test
    public void offlineStartAsksForSettingsAndStartsOnceBack() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // No active network is set before launch, so start-up shows the failure dialog and the
        // engine is never initialised.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("连接失败，请检查网络或与开发商联系", shadowOf(dialog).getTitle());
        assertTrue(logs("GameEngine").isEmpty());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button opens wireless settings for a result.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.getAction());

        shadowOf(cm).setActiveNetworkInfo(network);
        // With the network back, returning from settings starts the game, and ads work afterwards.
        shadowOf(activity).receiveResult(settings, 0, null);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(content.getChildAt(0), MainActivity.adViewContainer);
        JSBridge.initSDK();
        JSBridge.fetchBannerAD("{\"isShow\":true}");
        assertEquals(1, MainActivity.adViewContainer.getChildCount());

        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity refused = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Refusing the dialog finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(refused.isFinishing());
    }

    @Test
    public void updateCheckStartsOnlyOnItsCheckResult() throws Exception {
        File ini = new File(MainActivity.class.getResource("/assets/config.ini").toURI());
        byte[] shipped = Files.readAllBytes(ini.toPath());
        // The config asks for the update check. The shipped file is restored in finally so other
        // tests are unaffected.
        Files.write(ini.toPath(), "IsHandleUpdateAPK=1\n".getBytes());
        try {
            // With the check result at 1, the game starts and logs its engine init.
            assertFalse(StartApp.launch().get().isFinishing());
            assertTrue(logs("GameEngine").get(0).startsWith("init"));
            int engineLogs = logs("GameEngine").size();
            // With result 2, the activity finishes before the engine logs anything more.
            AutoUpdateAPK.result = 2;
            assertTrue(StartApp.launch().get().isFinishing());
            assertEquals(engineLogs, logs("GameEngine").size());
        } finally {
            // Resets the static result, which would otherwise carry into later tests.
            AutoUpdateAPK.result = 1;
            Files.write(ini.toPath(), shipped);
        }
    }

    @Test
    public void backKeyExitsAdsThenGame() {
        MainActivity activity = StartApp.launch().get();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back confirms the game-center exit prompt. The ad SDK then logs only "exit", because
        // initSDK is never called here. Finally the activity finishes and the process is killed.
        assertTrue(logs("GameCenterSDK").contains("exit prompt confirmed"));
        assertEquals(List.of("exit"), logs("MobAd"));
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void notchModeByApiLevelAndMaker() {
        MainActivity activity = StartApp.launch().get();
        // On the default, newer API level, the window uses the platform's short-edges cutout mode.
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
        activity.getNotchParams();
        idle();

        // This emulates an API 27 Xiaomi with a notch. The MIUI path is used, so the platform
        // cutout mode stays at its default.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        ShadowBuild.setManufacturer("Xiaomi");
        ShadowSystemProperties.override("ro.miui.notch", "1");
        activity = StartApp.launch().get();
        assertTrue(RomUtils.isXiaomi() && !RomUtils.isHuawei());
        assertTrue(XiaomiNotchUtils.hasNotch(activity));
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
    }

    @Test
    public void splashFollowsJs() throws Exception {
        StartApp.launch();
        SplashDialog splash = MainActivity.mSplashDialog;
        TextView tips = splash.findViewById(R.id.splash_tips);
        TextView percent = splash.findViewById(R.id.splash_percent);
        JSBridge.setFontColor("#FF0000");
        JSBridge.bgColor("#00FF00");
        // A percent of 42.9 is shown as 42%, so the fraction is dropped, not rounded.
        JSBridge.loading(42.9);
        JSBridge.setTips(new JSONArray("[\"one\",\"two\"]"));
        // The JS calls are posted, so their effects show only after the main looper runs.
        idle();
        assertEquals(0xFFFF0000, tips.getCurrentTextColor());
        assertEquals(0xFF00FF00, ((ColorDrawable) splash.findViewById(R.id.splash_root).getBackground()).getColor());
        assertEquals("42%", percent.getText().toString());
        assertEquals("one", tips.getText().toString());
        // Advancing exactly one tip interval brings the second tip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashDialog.TIP_INTERVAL));
        assertEquals("two", tips.getText().toString());
        JSBridge.showTextInfo(false);
        JSBridge.hideSplash();
        // showTextInfo(false) makes the text INVISIBLE, not GONE, and hideSplash dismisses the
        // dialog.
        idle();
        assertEquals(View.INVISIBLE, tips.getVisibility());
        assertFalse(splash.isShowing());
    }
}
