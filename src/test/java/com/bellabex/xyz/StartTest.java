/*
 * Checks the start of the app: the splash, after its delay, finishes itself and starts the main
 * screen. The main screen's drawer has one extra entry at position 0 ahead of the four screens.
 * Tapping each of those puts its fragment in the main container and sets the action bar title to
 * the entry's text. A screenshot is saved at each step.
 */
package com.bellabex.xyz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.bellabex.xyz.activitys.MainActivity;
import com.bellabex.xyz.activitys.SplashActivity;
import com.bellabex.xyz.fragments.AllNewsFragment;
import com.bellabex.xyz.fragments.AllResourcesFragment2;
import com.bellabex.xyz.fragments.SettingsFragment;
import com.bellabex.xyz.fragments.TabsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import standin.ContentServer;

/** The start: the splash opens the main screen, whose drawer's four items each show their screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    /**
     * Local content server that the screens load from; one per test.
     */
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void splashOpensMainWhoseDrawerShowsEachScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.save(splash, "0-splash");
        // Two seconds of main-looper time let the splash's delayed start of the main screen run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Built from the intent that the splash started, as the system would do.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ListView drawer = (ListView) main.getFragmentManager().findFragmentById(R.id.navigation_drawer).getView();
        // One entry at position 0 plus four screens, so the loop taps positions 1 to 4.
        assertEquals(1 + 4, drawer.getCount());
        Screens.save(main, "1-main-with-drawer");
        Class<?>[] screens = {TabsFragment.class, AllResourcesFragment2.class, AllNewsFragment.class, SettingsFragment.class};
        for (int i = 0; i < screens.length; i++) {
            drawer.performItemClick(null, i + 1, i + 1);
            // One second lets the fragment transaction and the new screen's first work run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Fragment shown = main.getFragmentManager().findFragmentById(R.id.main_container);
            assertEquals(screens[i], shown.getClass());
            // The action bar title must match the text of the drawer entry that was tapped.
            assertEquals(drawer.getItemAtPosition(i + 1).toString(), main.getActionBar().getTitle().toString());
            // The screenshots are numbered 2 to 5, after the splash (0) and the main screen (1).
            Screens.save(main, (i + 2) + "-" + screens[i].getSimpleName());
        }
    }
}
