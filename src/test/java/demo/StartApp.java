/*
 * Provides the launcher the other tests share. It registers the Picasso provider and then builds
 * MainActivity through setup, which runs the activity through create, start and resume. The start
 * test is a manual run that prints state instead of asserting.
 */
package demo;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric, the Android host here: mvn -q test -Dtest=StartApp
 * It does the host's part (the manifest's Picasso provider), then launches MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    static ActivityController<MainActivity> launch() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void start() {
        // Sends the app's log output to stdout so that a single run shows it.
        ShadowLog.stream = System.out;
        MainActivity activity = launch().get();
        System.out.println("splash showing: " + MainActivity.mSplashDialog.isShowing()
                + ", game view: " + MainActivity.adViewContainer + ", finishing: " + activity.isFinishing());
    }
}
