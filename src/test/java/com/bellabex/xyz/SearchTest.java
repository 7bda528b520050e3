/*
 * Drives the search dialog and its results list against a local content server that each test
 * starts and stops. The dialog opens from a list screen's floating button; what a query does then
 * depends on the screen. From the main screen, a query starts SearchPostsListActivity with the
 * word in "SEARCHKEY" and the dialog stays open. From a category screen, the query comes back to
 * that screen as its title and the dialog closes. The results list is checked for paging, its end,
 * pull-to-refresh, its cache and opening a post, all through helpers shared with PostsListTest.
 */
package com.bellabex.xyz;

import static com.bellabex.xyz.PostsListTest.footerText;
import static com.bellabex.xyz.PostsListTest.items;
import static com.bellabex.xyz.PostsListTest.list;
import static com.bellabex.xyz.PostsListTest.pull;
import static com.bellabex.xyz.PostsListTest.shown;
import static com.bellabex.xyz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bellabex.xyz.activitys.CategoryPostsListActivity;
import com.bellabex.xyz.activitys.MainActivity;
import com.bellabex.xyz.activitys.PostsDetailActivity;
import com.bellabex.xyz.activitys.SearchPostsListActivity;
import com.bellabex.xyz.entitys.Posts;
import com.bellabex.xyz.fragments.SearchDialogFragment;
import com.bellabex.xyz.lib.util.FileCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import standin.ContentServer;

/** The search dialog from a list's button, and the search results list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchTest {
    /**
     * Content server for the app's requests; replaced in each setUp and stopped in tearDown, so
     * posts added in one test do not reach the next.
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

    /** Opens the search dialog from the given activity's list button; waits for its tags. */
    private static View openDialog(Activity activity, int fab, String tag) throws Exception {
        activity.findViewById(fab).performClick();
        // Advances the main looper 300 ms so that the dialog fragment's transaction and showing
        // have run before it is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The tag depends on the screen that opens the dialog: "new search" from the main screen,
        // "new comment" from a category screen.
        View view = ((SearchDialogFragment) activity.getFragmentManager().findFragmentByTag(tag)).getView();
        // The tag area must already hold 30 children once the 300 ms have passed; with fewer,
        // every test stops here.
        assertEquals(30, ((ViewGroup) view.findViewById(R.id.search_tag_layout)).getChildCount());
        return view;
    }

    /** Types the text and presses the keyboard's search key. */
    private static void search(View dialog, String text) {
        EditText input = (EditText) dialog.findViewById(R.id.search_input);
        input.setText(text);
        // Fires the editor action as the keyboard's search key would, so the dialog's own action
        // listener runs.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // idle() runs only the tasks that are due now and does not move the clock on, which is
        // enough for the start of an activity or a dismissal.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SearchPostsListActivity results(Intent intent) throws Exception {
        // Fails at once if the search started any screen other than the results list.
        assertEquals(SearchPostsListActivity.class.getName(), intent.getComponent().getClassName());
        SearchPostsListActivity activity = Robolectric.buildActivity(SearchPostsListActivity.class, intent).setup().get();
        // The results screen titles itself with the query, so this also checks that the query was
        // passed on unchanged.
        assertEquals(intent.getStringExtra("SEARCHKEY"), activity.getTitle().toString());
        return activity;
    }

    private static MainActivity main() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The list must be found and hold at least one item before a test opens the dialog over
        // it.
        waitFor(() -> list(main.getWindow().getDecorView()) != null && items(list(main.getWindow().getDecorView())) > 0);
        return main;
    }

    @Test
    public void searchWordPagesRefreshesAndOpens() throws Exception {
        MainActivity main = main();
        View dialog = openDialog(main, R.id.fab, "new search");
        search(dialog, "资源");
        // After a search from the main screen, the tag area is hidden but the dialog itself stays
        // open.
        assertEquals(View.GONE, dialog.findViewById(R.id.search_tag_layout).getVisibility());
        SearchPostsListActivity found = results(shadowOf(main).getNextStartedActivity());
        ListView list = list(found.getWindow().getDecorView());
        waitFor(() -> items(list) == 20);
        // Position 1 is the first post that is checked; tagNothingFoundAndEmptyBox also starts its
        // loop at position 1.
        assertEquals("青春 与 等级考试 的资源介绍，第 45 篇。", ((Posts) list.getItemAtPosition(1)).getExcerpt());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("更新了"));
        // The cache key is the hash of "all", not of the query, so a search writes under the same
        // key as the full list.
        waitFor(() -> FileCache.getInstance().load("all".hashCode() + "", "list") != null);
        assertTrue(FileCache.getInstance().load("all".hashCode() + "", "list").contains("第45号"));
        Screens.save(found, "search-1-results");
        // Each footer tap loads one more page: 20 items become 40, then 45, so the last page holds
        // only 5.
        for (int n : new int[]{40, 45}) {
            ((View) footerText(list).getParent()).performClick();
            waitFor(() -> items(list) == n);
        }
        // The empty page past the end says so and ends the list.
        ((View) footerText(list).getParent()).performClick();
        waitFor(() -> found.getString(R.string.end).equals(footerText(list).getText().toString()));
        // The empty page adds nothing, so the count stays at 45.
        assertEquals(45, items(list));
        // Refresh: nothing new, then one new post.
        pull(list);
        waitFor(() -> "没有新内容".equals(ShadowToast.getTextOfLatestToast()));
        server.addPost("新的资源", "新内容", "others", "php");
        pull(list);
        waitFor(() -> "更新了 1 篇新内容".equals(ShadowToast.getTextOfLatestToast()));
        // After a refresh, the list shrinks back to a single page of 20.
        assertEquals(20, items(list));
        list.performItemClick(null, 2, 0);
        Intent detail = shadowOf(found).getNextStartedActivity();
        assertEquals(PostsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Position 2 opens id 45. That is post 45, which sat at position 1 before the one new post
        // came in ahead of it.
        assertEquals(45, detail.getIntExtra("id", 0));
    }

    @Test
    public void tagNothingFoundAndEmptyBox() throws Exception {
        MainActivity main = main();
        View dialog = openDialog(main, R.id.fab, "new search");
        // An empty box starts nothing; a tag searches its text.
        search(dialog, "");
        // The empty query started nothing, and the dialog is still there for the tag tap that
        // follows.
        assertNull(shadowOf(main).getNextStartedActivity());
        // The tag view whose id is 4; its text is also the query that the results screen must get
        // as its title.
        TextView tag = (TextView) dialog.findViewById(4);
        assertEquals("青春", tag.getText().toString());
        tag.performClick();
        SearchPostsListActivity found = results(shadowOf(main).getNextStartedActivity());
        waitFor(() -> items(list(found.getWindow().getDecorView())) > 0);
        // Each post shown must carry the tag's word in its title or its excerpt.
        for (int i = 1; i <= items(list(found.getWindow().getDecorView())); i++) {
            Posts posts = (Posts) list(found.getWindow().getDecorView()).getItemAtPosition(i);
            assertTrue(posts.getTitle().contains("青春") || posts.getExcerpt().contains("青春"));
        }
        // A word that matches nothing: the "no data" message, an empty list and the end.
        search(dialog, "不存在的词");
        SearchPostsListActivity none = results(shadowOf(main).getNextStartedActivity());
        ListView list = list(none.getWindow().getDecorView());
        waitFor(() -> shown(none.getWindow().getDecorView(), none.getString(R.string.message_no_netdata)));
        waitFor(() -> none.getString(R.string.end).equals(footerText(list).getText().toString()));
        // No posts at all: the message and the end footer are the whole result.
        assertEquals(0, items(list));
        Screens.save(none, "search-2-nothing");
        // The cancel button closes the dialog.
        dialog.findViewById(R.id.search_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Being removed from the fragment manager shows that the dialog was dismissed, not just
        // hidden.
        assertNull(main.getFragmentManager().findFragmentByTag("new search"));
    }

    @Test
    public void modeTwoReturnsQueryToActivity() throws Exception {
        // The category screen reads its slug and title from these extras.
        Intent intent = new Intent().putExtra("Category_Slug", "others").putExtra("Category_Title", "其他");
        CategoryPostsListActivity category = Robolectric.buildActivity(CategoryPostsListActivity.class, intent).setup().get();
        View dialog = openDialog(category, R.id.fab, "new comment");
        search(dialog, "青春");
        // In this mode the query starts no screen.
        assertNull(shadowOf(category).getNextStartedActivity());
        // The category screen takes the query as its title and closes the dialog.
        assertEquals("青春", category.getTitle().toString());
        assertNull(category.getFragmentManager().findFragmentByTag("new comment"));
    }
}
