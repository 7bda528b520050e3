/*
 * Checks the settings screen that the drawer opens on the main screen, by tapping its entries as a
 * user would. Each test builds a fresh main screen, opens settings from drawer position 4 and
 * finds entries by key in that fragment. Whenever the main screen is rebuilt, or a summary has to
 * be read again, reopen() must run so that pref() and click() work on the current fragment.
 * Helpers write cache files, run the main looper for 500 ms and sample the action bar's colour
 * from a drawn bitmap.
 */
package com.bellabex.xyz;

import static com.bellabex.xyz.Screens.find;
import static com.bellabex.xyz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.bellabex.xyz.activitys.MainActivity;
import com.bellabex.xyz.activitys.guidepage.GuideActivity;
import com.bellabex.xyz.activitys.guidepage.UseCourseActivity;
import com.bellabex.xyz.lib.util.PrefUtils;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.ContentServer;

/** The settings screen of the drawer (cache, theme, guide pages, update check). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {
    /**
     * Started before the main screen is built, so the screen's first requests reach it.
     */
    private ContentServer server;
    private MainActivity main;
    /**
     * The settings fragment now shown; it belongs to the current main screen and goes stale once
     * that screen is rebuilt.
     */
    private PreferenceFragment settings;

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer();
        // Crouton queues its messages in a static manager, so one left by an earlier test would
        // hold back this test's messages.
        Crouton.cancelAllCroutons();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Settings must be open before any pref() or click() call.
        settings = reopen();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void cacheSizeDropsToZeroWhenCleared() throws Exception {
        // 3000 bytes in a nested folder of the cache directory, 2000 in the external cache and
        // 1000 in the app_webview folder beside the cache directory: 6000 bytes in all.
        write(new File(main.getCacheDir(), "a/b.bin"), 3000);
        write(new File(main.getExternalCacheDir(), "c.bin"), 2000);
        write(new File(main.getCacheDir(), "../app_webview/d.bin"), 1000);
        // Opened again so that the cache summary is computed after the files exist.
        settings = reopen();
        Preference cache = pref("clean_cache");
        // The summary must start with "6.0", so all three folders count toward the 6000 bytes. The
        // message argument prints the summary if the check fails.
        assertTrue(cache.getSummary().toString(), cache.getSummary().toString().startsWith("6.0"));

        List<Runnable> background = new ArrayList<>();
        // AsyncTask work is queued in this list and does not run, so the clearing stays in
        // progress while the entry is tapped a second time.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        click(cache);
        Screens.save(main, "settings-cache-clearing");
        click(cache); // a second tap while clearing starts no second clear
        assertEquals(1, background.size());
        // The clearing is run by hand. The idle that follows lets its result be posted back to the
        // main thread and shown.
        background.get(0).run();
        idle();
        assertEquals("0 B", cache.getSummary().toString());
        Screens.save(main, "settings-cache-cleared");
        // Whole folders are gone, not just the files in them, including app_webview outside the
        // cache directory.
        assertFalse(new File(main.getCacheDir(), "a").exists());
        assertFalse(new File(main.getCacheDir(), "../app_webview").exists());
    }

    @Test
    public void pickedThemeRestartsMainInItsColours() throws Exception {
        Preference theme = pref("theme");
        assertEquals("默认主题", theme.getSummary().toString());
        // Sampled before the change, so the check after the restart shows that the colour really
        // changed.
        int before = actionBarColour(main);
        click(theme);
        DialogFragment dialog = (DialogFragment) main.getFragmentManager().findFragmentByTag("theme");
        View view = dialog.getDialog().findViewById(R.id.radio_group);
        ((RadioGroup) view).check(2);
        dialog.getDialog().findViewById(R.id.confirm_btn).performClick();
        idle();
        // Confirming finishes the main screen and starts it again. The new theme is applied only
        // in the rebuilt screen.
        assertTrue(main.isFinishing());
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());

        // Rebuilt from the restart intent. From here on, main is the new screen.
        main = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertNotEquals(before, actionBarColour(main));
        assertEquals(main.getColor(R.color.blue_primary), actionBarColour(main));
        Screens.save(main, "settings-theme-blue");
        // The old settings fragment belonged to the finished screen, so it is opened again before
        // reading the theme summary.
        settings = reopen();
        assertEquals("天空蓝", pref("theme").getSummary().toString());
    }

    @Test
    public void aboutAndUseCourseOpenTheirGuidePages() throws Exception {
        // keys, screens and pages are read in parallel: entry i opens screen i, whose texts come
        // from array i.
        String[] keys = {"about", "use_course"};
        Class<?>[] screens = {GuideActivity.class, UseCourseActivity.class};
        int[] pages = {R.array.activitys_guide_pages, R.array.activitys_course_pages};
        for (int i = 0; i < keys.length; i++) {
            click(pref(keys[i]));
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // asSubclass gives the Class<? extends Activity> that buildActivity needs.
            Activity guide = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get();
            Screens.save(guide, "settings-" + keys[i]);
            String[] texts = guide.getResources().getStringArray(pages[i]);
            assertTrue(shown(guide, texts[0]));
            // The pager is taken as the first child of the content view.
            ViewPager pager = (ViewPager) ((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(3, pager.getAdapter().getCount());
            pager.setCurrentItem(2);
            // idle() runs 500 ms, more than the 300 ms settle animation of the pager stub, so page
            // 2 is in place before its text is searched.
            idle();
            find(pager, texts[2]).performClick(); // the last page closes the guide
            assertTrue(guide.isFinishing());
        }
    }

    @Test
    public void updateCheckReportsEachResult() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network, the only network on which the update check goes ahead.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Preference version = pref("version");
        assertEquals("Ver. 1.9 Build 20160101163318 release", version.getSummary().toString());

        // A newer version reported as 20 / "2.0" makes the check show a dialog, whose message
        // below is built from the version name, a blank line and the notes.
        com.umeng.update.UmengUpdateAgent.setLatestVersion(20, "2.0", "新功能", server.getBase() + "/files/app.apk");
        click(version);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("最新版本：2.0\n\n新功能", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The download button starts a screen whose data is the file's URL on the local server.
        assertEquals(server.getBase() + "/files/app.apk", shadowOf(main).getNextStartedActivity().getDataString());

        // Reported as 19 / "1.9", the same version as the summary, so the check says the app is up
        // to date.
        com.umeng.update.UmengUpdateAgent.setLatestVersion(19, "1.9", "", "");
        click(version);
        waitFor(() -> shown(main, "已经是最新版本了"));
        Screens.save(main, "settings-update-none");
    }

    @Test
    public void updateCheckNeedsWifiAndAConnection() throws Exception {
        // A newer version is on offer here too, so the messages below come from the network check
        // alone.
        com.umeng.update.UmengUpdateAgent.setLatestVersion(20, "2.0", "", "");
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        click(pref("version"));
        waitFor(() -> shown(main, "没有wifi连接， 只在wifi下更新"));
        // Clears the first message so that it does not hold back the next one in Crouton's queue.
        Crouton.cancelAllCroutons();
        // No active network at all gives the timeout message.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(pref("version"));
        waitFor(() -> shown(main, "连接超时"));
        // In neither case was an update dialog shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void displayEntriesStoreWhatTheListsRead() {
        int[] keys = {R.string.key_show_images, R.string.key_show_previews, R.string.pref_autoload,
                R.string.pref_list_auto_load, R.string.pref_key_emoji};
        for (int key : keys) {
            String name = main.getString(key);
            // Read with a default of false: the stored or default value of each entry must be
            // true.
            assertTrue(name, PrefUtils.getBoolean(main, name, false));
            // One tap turns the entry off. Reading with a default of true then proves that false
            // was stored.
            click(pref(name));
            assertFalse(name, PrefUtils.getBoolean(main, name, true));
        }
    }

    private Preference pref(String key) {
        return settings.findPreference(key);
    }

    /**
     * Drawer position 4 is the settings screen; StartTest shows the same order.
     */
    private PreferenceFragment reopen() {
        ListView drawer = (ListView) main.getFragmentManager().findFragmentById(R.id.navigation_drawer).getView();
        drawer.performItemClick(null, 4, 4);
        idle();
        return (PreferenceFragment) main.getFragmentManager().findFragmentById(R.id.main_container);
    }

    /** Taps the entry in the settings list. */
    private void click(Preference preference) {
        ListView list = (ListView) settings.getView().findViewById(android.R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Matched by identity with the Preference object that the adapter holds. If nothing
            // matches, no tap happens, yet the looper still runs.
            if (list.getAdapter().getItem(i) == preference) {
                // Brings the row into view before the tap.
                list.setSelection(i);
                list.performItemClick(null, i, i);
            }
        }
        idle();
    }

    private static int actionBarColour(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The whole window is drawn into a bitmap of its own size, so the bar's pixels can be
        // read.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The framework's own action bar view, looked up by its id name in the "android" package.
        View bar = decor.findViewById(activity.getResources().getIdentifier("action_bar", "id", "android"));
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        // Samples a pixel 4 px in from the bar's right edge, at half its height.
        return bitmap.getPixel(at[0] + bar.getWidth() - 4, at[1] + bar.getHeight() / 2);
    }

    static boolean shown(Activity activity, String text) {
        // True when any view under the window's decor shows the text.
        return find(activity.getWindow().getDecorView(), text) != null;
    }


    private static void write(File file, int size) throws Exception {
        // Creates the parents first, including the nested "a" folder and the "../app_webview"
        // folder outside the cache directory.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes size zero bytes, so the file's length is exactly size.
            out.write(new byte[size]);
        }
    }

    private static void idle() {
        // 500 ms is long enough here for fragment changes and dialogs to show, and for the pager
        // stub's 300 ms settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
