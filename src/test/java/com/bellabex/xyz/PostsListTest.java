/*
 * Exercises MainActivity's two post lists, picked through the navigation drawer, against a local
 * content server holding 45 posts: footer paging, pull-to-refresh, tapping a post, the floating
 * button, the download menu item, the auto-load and image preferences, and a stopped server.
 * open() builds the main screen and clicks a drawer entry; list() then finds the visible post
 * list, and items() and footerText() read its state while Screens.waitFor idles the looper until
 * answers from other threads arrive. pageRefreshTap holds the flow both list tests share.
 */
package com.bellabex.xyz;

import static com.bellabex.xyz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bellabex.xyz.activitys.DownloadActivity;
import com.bellabex.xyz.activitys.MainActivity;
import com.bellabex.xyz.activitys.PostsDetailActivity;
import com.bellabex.xyz.entitys.Posts;
import com.bellabex.xyz.fragments.SearchDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import standin.ContentServer;

/** The 发现 tab and the drawer's 所有资源: paging, refresh, excerpts, button, menu, taps, no network. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostsListTest {
    /**
     * serverStoppedShowsNoNetwork replaces it after stopping it, so tearDown has a running server
     * to stop.
     */
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        // Crouton queues its messages in a static manager: a message left by an earlier test would hold back ours.
        Crouton.cancelAllCroutons();
        server = Screens.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }



    static ListView list(View view) {
        // Only a shown list matches, so a list that is laid out but hidden is skipped.
        if (view instanceof ListView && view.getId() == android.R.id.list && view.isShown()) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static int items(ListView list) {
        // Counts posts only: the wrapped adapter has no header or footer rows, unlike
        // list.getCount().
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    static TextView footerText(ListView list) {
        // The footer is the adapter's last row; HeaderViewListAdapter returns the footer view
        // itself, whose second child holds its text.
        return (TextView) ((ViewGroup) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list)).getChildAt(1);
    }

    static boolean shown(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shown(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Pulls the list's refresh layout down from its top. */
    static void pull(ListView list) {
        // The list's parent is the SwipeRefreshLayout, which has to see a drag from the top to
        // start refreshing.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // Down at y 5, a short move to 40, a long one to 900, up there; all at x 50, 20 ms apart
        // in event time.
        float[] ys = {5, 40, 900, 900};
        for (int i = 0; i < actions.length; i++) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], 50, ys[i], 0));
        }
    }

    private MainActivity open(int drawerItem) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView drawer = (ListView) main.getFragmentManager().findFragmentById(R.id.navigation_drawer).getView();
        // Drawer positions are one above drawerItem, so item 0 clicks position 1.
        drawer.performItemClick(null, drawerItem + 1, drawerItem + 1);
        // Lets 300 ms of delayed work from the click run before the list is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return main;
    }

    /** Pages one list to its end, refreshes it and taps, presses its button and menu. */
    private void pageRefreshTap(int drawerItem, String name) throws Exception {
        MainActivity main = open(drawerItem);
        ListView list = list(main.getWindow().getDecorView());
        waitFor(() -> items(list) == 20);
        Posts first = (Posts) list.getItemAtPosition(list.getHeaderViewsCount());
        assertEquals("青春 与 等级考试 的资源介绍，第 45 篇。", first.getExcerpt());
        Screens.save(main, name + "-1");
        // Each footer click adds one page: 20 becomes 40, then the last 5 make 45.
        for (int n : new int[]{40, 45}) {
            ((View) footerText(list).getParent()).performClick();
            waitFor(() -> items(list) == n);
        }
        ((View) footerText(list).getParent()).performClick();
        // One more click finds nothing further, so the footer shows the end string and the count
        // stays 45.
        waitFor(() -> main.getString(R.string.end).equals(footerText(list).getText().toString()));
        assertEquals(45, items(list));
        Screens.save(main, name + "-2");

        server.addPost("新帖子", "新内容", "others", "php");
        pull(list);
        // The post added on the server comes first after the pull, and the list drops back to one
        // page of 20.
        waitFor(() -> items(list) == 20 && "新帖子".equals(((Posts) list.getItemAtPosition(list.getHeaderViewsCount())).getTitle()));
        assertFalse(((SwipeRefreshLayout) list.getParent()).isRefreshing());

        // With the new post first, the second row is the former first post, id 45.
        list.performItemClick(null, list.getHeaderViewsCount() + 1, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(PostsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(45, detail.getIntExtra("id", 0));

        ((View) list.getParent().getParent()).findViewById(list.getHeaderViewsCount() > 0 ? R.id.fab : R.id.fab_add_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Either way the dialog is a SearchDialogFragment, tagged new search on the 发现 tab and new
        // comment otherwise.
        assertTrue(main.getFragmentManager().findFragmentByTag(drawerItem == 0 ? "new search" : "new comment") instanceof SearchDialogFragment);
        ((SearchDialogFragment) main.getFragmentManager().findFragmentByTag(drawerItem == 0 ? "new search" : "new comment")).dismiss();

        // The item has no icon: the bar shows its title.
        assertTrue(shown(main.getWindow().getDecorView(), main.getString(R.string.menu_download_all)));
        shadowOf(main).clickMenuItem(R.id.action_download_all);
        assertEquals(DownloadActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void autoLoadFollowsPreference() throws Exception {
        // The 发现 tab with its preference off waits for a click; the drawer's list loads as its end shows.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_autoload", false).commit();
        for (int item = 0; item < 2; item++) {
            MainActivity main = open(item);
            ListView list = list(main.getWindow().getDecorView());
            waitFor(() -> items(list) == 20);
            // Scrolling to the last row brings the footer into view, which is what starts a load
            // when auto-load applies.
            list.setSelection(list.getCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
            if (item == 0) {
                assertEquals("点击加载更多", footerText(list).getText().toString());
                // Gives a request, had one been sent, time to be answered; the count must still be
                // 20.
                Thread.sleep(300);
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(20, items(list));
            } else {
                // The drawer's list loads its second page without a click.
                waitFor(() -> items(list) == 40);
            }
        }
    }

    @Test
    public void imagesOffShowsThumbsInsteadOfCovers() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("key_show_images", false).commit();
        MainActivity main = open(1);
        ListView list = list(main.getWindow().getDecorView());
        waitFor(() -> items(list) == 20);
        Screens.save(main, "all-images-off");
        // Child indexes count visible rows, so with the list at its top this is the first post
        // row.
        View row = list.getChildAt(list.getHeaderViewsCount());
        assertEquals(View.VISIBLE, row.findViewById(R.id.thumb).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.cover).getVisibility());
    }

    @Test
    public void serverStoppedShowsNoNetwork() throws Exception {
        // Stopped before the screen opens, so the first load already fails.
        server.stop();
        for (int item = 0; item < 2; item++) {
            MainActivity main = open(item);
            // The HTTP client retries a refused connection for several seconds before it gives up.
            waitFor(25, () -> shown(main.getWindow().getDecorView(), main.getString(R.string.message_no_network)));
            ListView list = list(main.getWindow().getDecorView());
            // After the message the spinner must also stop, with no posts listed.
            waitFor(() -> !((SwipeRefreshLayout) list.getParent()).isRefreshing());
            assertEquals(0, items(list));
            Screens.save(main, "nonet-" + item);
        }
        server = Screens.startServer();
    }

    @Test
    public void foundTab() throws Exception {
        // Drawer item 0 is the 发现 tab; screenshots are named found-1 and found-2.
        pageRefreshTap(0, "found");
    }

    @Test
    public void allResources() throws Exception {
        // Drawer item 1 is the 所有资源 list; screenshots are named all-1 and all-2.
        pageRefreshTap(1, "all");
    }
}
