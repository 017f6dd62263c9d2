/*
 * Builds a non-cancelable, full-screen dialog from the splash_dialog layout and lets callers
 * recolour it, set the percent text, show or hide the text, and feed it tips. setTips starts a
 * self-reposting main-looper task that cycles through the tips. dismissSplash removes that task
 * before it dismisses the dialog.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import ydhw.tgrttsapp.nearme.gamecenter.R;

/**
 * 闪屏: a full-screen dialog over the game while it loads. It shows a background colour, the
 * tips in turn and the loading percent.
 */
public class SplashDialog extends Dialog {
    /** Time in milliseconds that each tip stays before the next one shows. */
    static final long TIP_INTERVAL = 2000;

    private final View mRoot;
    private final TextView mTips;
    private final TextView mPercent;
    /**
     * The handler is bound to the main looper, so every tip after the first changes on the UI
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * The array starts empty, so the tip task does nothing before setTips has run.
     */
    private String[] mTipTexts = new String[0];
    private int mTipIndex;

    private final Runnable mNextTip = new Runnable() {
        @Override
        public void run() {
            if (mTipTexts.length == 0) {
                return;
            }
            // The modulo wraps the index. With tips {"one","two"}, the shown texts go one, two,
            // one, and so on, each TIP_INTERVAL apart.
            mTips.setText(mTipTexts[mTipIndex++ % mTipTexts.length]);
            mHandler.postDelayed(this, TIP_INTERVAL);
        }
    };

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setContentView(R.layout.splash_dialog);
        setCancelable(false);
        mRoot = findViewById(R.id.splash_root);
        mTips = findViewById(R.id.splash_tips);
        mPercent = findViewById(R.id.splash_percent);
    }

    public void showSplash() {
        show();
    }

    public void dismissSplash() {
        mHandler.removeCallbacks(mNextTip);
        dismiss();
    }

    public void setFontColor(int color) {
        mTips.setTextColor(color);
        mPercent.setTextColor(color);
    }

    public void setTips(String[] tips) {
        // The pending post is cancelled first, so two tip loops never run together. The index is
        // reset, and the first tip shows at once on the calling thread.
        mHandler.removeCallbacks(mNextTip);
        mTipTexts = tips;
        mTipIndex = 0;
        mNextTip.run();
    }

    public void setBackgroundColor(int color) {
        mRoot.setBackgroundColor(color);
    }

    public void setPercent(int percent) {
        // The percent is shown as a plain integer, so 42 becomes "42%".
        mPercent.setText(percent + "%");
    }

    public void showTextInfo(boolean show) {
        int visibility = show ? View.VISIBLE : View.INVISIBLE;
        mTips.setVisibility(visibility);
        mPercent.setVisibility(visibility);
    }
}
