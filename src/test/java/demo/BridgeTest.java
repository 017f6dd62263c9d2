/*
 * Robolectric tests of JSBridge's non-ad calls: the leisure page, the stored user agreement,
 * login, toasts from any thread, closing the app, and LogUtil's tag prefix and release switch.
 * Results are read from log tags, the toast and process shadows, and the JS replies through
 * AdsTest.js.
 */
package demo;

import static demo.AdsTest.js;
import static demo.StartTest.idle;
import static demo.StartTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import adUtils.LogUtil;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    @Test
    public void jumpLeisureOpensPageAndEchoesMoregame() {
        StartApp.launch();
        JSBridge.jumpLeisure("{\"moregame\":\"list\"}");
        assertTrue(logs("GameCenterSDK").contains("leisure page opened"));
        assertEquals(List.of("list"), js("jumpLeisure"));
        // Without moregame, neither the page nor a reply is produced, so both counts stay at one.
        JSBridge.jumpLeisure("{}");
        assertEquals(1, js("jumpLeisure").size());
        assertEquals(1, logs("GameCenterSDK").stream().filter(m -> m.startsWith("leisure")).count());
    }

    @Test
    public void userAgreementIsKept() {
        StartApp.launch();
        assertFalse(JSBridge.hasUserAgreement());
        JSBridge.saveUserAgreement();
        // A second launch in the same test reads the agreement saved by the first.
        StartApp.launch();
        assertTrue(JSBridge.hasUserAgreement());
    }

    @Test
    public void userLoginNeedsPosId() {
        StartApp.launch();
        JSBridge.UserLogin("{\"posId\":\"1\"}");
        JSBridge.UserLogin("{}");
        // A posId gives onSuccess; a missing posId gives "root null".
        assertEquals(List.of("{\"value\":\"onSuccess\"}", "{\"value\":\"root null\"}"), js("UserLogin"));
    }

    @Test
    public void tipsFromAnyThreadAndCloseApp() throws Exception {
        StartApp.launch();
        // showTips runs on a worker thread, and its toast appears only after the main looper runs.
        // This shows the toast is posted to the UI thread.
        Thread worker = new Thread(() -> JSBridge.showTips("hello"));
        worker.start();
        worker.join();
        idle();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        JSBridge.closeAPP();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void logUtilLogsUnderTagUnlessRelease() {
        LogUtil.init("app", false);
        LogUtil.d("X", "d");
        LogUtil.v("X", "v");
        LogUtil.w("X", "w");
        LogUtil.i("X", "i");
        LogUtil.e("X", "e");
        // With release off, each level logs once under "[" + app tag + "]" + tag, that is
        // "[app]X", in call order.
        assertEquals(List.of(Log.DEBUG, Log.VERBOSE, Log.WARN, Log.INFO, Log.ERROR),
                ShadowLog.getLogsForTag("[app]X").stream().map(item -> item.type).collect(Collectors.toList()));
        ShadowLog.clear();
        // With release on, no level writes anything.
        LogUtil.init("app", true);
        LogUtil.d("X", "d");
        LogUtil.e("X", "e");
        assertTrue(ShadowLog.getLogs().isEmpty());
    }
}
