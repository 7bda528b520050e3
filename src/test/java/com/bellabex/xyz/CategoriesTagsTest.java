/*
 * Robolectric tests that drive the 分类 tab of MainActivity and the category and tag post lists it
 * opens, against a content server started in setUp for each test. Each test opens the tab with
 * openCategoriesTab, taps a grid cell or tag row with tap to build the next activity from the
 * intent it recorded, and then checks rows, footers and messages by walking the view tree. The
 * main looper only moves when idle is called, so timed work such as showing the stored tags runs
 * only once a test idles past it. The tests rely on the server's starting data and on seedPosts,
 * which clears that data first.
 */
package com.bellabex.xyz;

import static com.bellabex.xyz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bellabex.xyz.activitys.CategoryPostsListActivity;
import com.bellabex.xyz.activitys.MainActivity;
import com.bellabex.xyz.activitys.PostsDetailActivity;
import com.bellabex.xyz.activitys.TagsPostsListActivity;
import com.bellabex.xyz.entitys.Posts;
import com.bellabex.xyz.entitys.Tags;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import standin.ContentServer;

/** The 分类 tab (categories and tags) and the posts lists of one category or one tag. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CategoriesTagsTest {
    /**
     * Reassigned when serverStoppedShowsNoNetworkAndKeepsStoredTags restarts the server, so
     * tearDown stops whichever instance is current.
     */
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer();
        // Messages show one after another; drop any an earlier test left waiting.
        Crouton.cancelAllCroutons();
    }

    @After
    public void tearDown() {
        server.stop();
        // Cancelled again here so that messages queued during this test do not show up in the next
        // one.
        Crouton.cancelAllCroutons();
    }


    private static void idle(long millis) {
        // Runs every main-thread task due within the given time, so the tests never sleep for UI
        // work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the main screen, closes the drawer and picks the 分类 tab; returns the tab's root view. */
    private static View openCategoriesTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        // Child 0 of the tab layout is taken as the row of tab views, and child 1 of that row is
        // the 分类 tab.
        ViewGroup strip = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(0);
        strip.getChildAt(1).performClick();
        idle(100);
        // The grid's parent holds both the grid and the tags list (android.R.id.list), so both can
        // be looked up from the returned view.
        return (View) main.findViewById(R.id.categories_grid).getParent();
    }

    /** Taps a row of the tab (grid or tags list) and starts the activity it asks for. */
    private static <A extends Activity> A tap(View tab, int listId, int position, Class<A> type) {
        // AdapterView covers both the GridView and the ListView ids this helper is called with.
        android.widget.AdapterView<?> list = tab.findViewById(listId);
        // Passes the position as both the position and the id; getChildAt(position) matches the
        // adapter position only while the list is at its top, and every call here uses 0.
        list.performItemClick(list.getChildAt(position), position, position);
        // Robolectric records the intent instead of launching it, so the activity is built here
        // from that same intent.
        Intent intent = shadowOf((Activity) tab.getContext()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The posts rows of a list screen (header and footer left out). */
    private static int rows(Activity activity) {
        ListView list = (ListView) activity.findViewById(android.R.id.list);
        // With one header and one footer, a count of 22 gives 20 rows.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static Posts post(Activity activity, int row) {
        // Adds 1 to skip a single header row, so row 0 is the first post.
        return (Posts) ((ListView) activity.findViewById(android.R.id.list)).getItemAtPosition(row + 1);
    }

    private static void allTitlesStartWith(Activity activity, String prefix) {
        for (int i = 0; i < rows(activity); i++) {
            // The title is also the assertion message, so a failure names the post that broke the
            // rule.
            assertTrue(post(activity, i).getTitle(), post(activity, i).getTitle().startsWith(prefix));
        }
    }

    /** Scrolls to the list's end, which asks for the next page. */
    private static void scrollToEnd(Activity activity) {
        ListView list = (ListView) activity.findViewById(android.R.id.list);
        // The last position is the footer; once it is visible, InfiniteListHelper.onScroll in
        // AUTO_LOAD mode asks for the next page, and the idle lets those scroll callbacks run.
        list.setSelection(list.getCount() - 1);
        idle(100);
    }

    private static boolean shows(View view, String text) {
        // contentEquals compares any CharSequence, so styled text matches too, but only when it is
        // exactly equal.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // Searches depth first through every child; a view that is neither a TextView nor a
        // ViewGroup ends that branch with false.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int storedTags() {
        try {
            return MyApplication.getInstance().getDataManager().findAll(Tags.class).size();
        } catch (Exception e) {
            // Any failure of the lookup becomes an AssertionError, which lets the lambdas passed
            // to waitFor call this method without a throws clause.
            throw new AssertionError(e);
        }
    }

    /** Posts of three categories and three tags, whose titles tell them apart. */
    private void seedPosts() {
        // Clearing first leaves exactly 51 posts: 影视1 to 影视25 in video-resource tagged sci-fi,
        // PHP1 to PHP25 in others tagged php, and 软件1 in software-resources tagged linux.
        server.clear();
        for (int i = 1; i <= 25; i++) {
            server.addPost("影视" + i, "影视帖子 " + i, "video-resource", "sci-fi");
            server.addPost("PHP" + i, "PHP帖子 " + i, "others", "php");
        }
        server.addPost("软件1", "软件帖子", "software-resources", "linux");
    }

    @Test
    public void tabShowsCategoriesAndServerTagsAndNextStartShowsStoredTagsFirst() throws Exception {
        View tab = openCategoriesTab();
        GridView grid = tab.findViewById(R.id.categories_grid);
        ListView tags = tab.findViewById(android.R.id.list);
        // Waits for 6 categories, 8 tags in the list and the same 8 in the local store, which the
        // next start reads back.
        waitFor(20, () -> grid.getCount() == 6 && tags.getCount() == 8 && storedTags() == 8);
        idle(600);
        Screens.save((Activity) tab.getContext(), "categories-tab");
        TextView title = grid.getChildAt(0).findViewById(R.id.card_title);
        assertEquals("影视资源", title.getText().toString());
        // A positive width shows that the cell was laid out, not only bound to its data.
        assertTrue(title.getWidth() > 0);
        assertEquals("PHP", ((TextView) tags.getChildAt(0).findViewById(R.id.card_title)).getText().toString());

        // Next start: the stored tags show after 200 ms, and only then is the server asked, whose
        // answer (now no tags) replaces them. The stand-in answers nothing while its lock is held.
        server.clear();
        ListView again;
        synchronized (server) {
            again = openCategoriesTab().findViewById(android.R.id.list);
            idle(300);
            // This count of 8 can only be the stored set, because the now-empty server has not
            // answered yet.
            assertEquals(8, again.getCount());
        }
        // again is assigned once, so this lambda can read it after the lock is released.
        waitFor(20, () -> again.getCount() == 0);
    }

    @Test
    public void categoryListsItsOwnPostsPageByPageAndOpensOne() throws Exception {
        View tab = openCategoriesTab();
        // Seeded after the tab has loaded, so the grid and the tags still reflect the starting
        // data.
        seedPosts();
        CategoryPostsListActivity category = tap(tab, R.id.categories_grid, 0, CategoryPostsListActivity.class);
        assertEquals("影视资源", category.getTitle().toString());
        // The first page holds 20 posts.
        waitFor(20, () -> rows(category) == 20);
        Screens.save(category, "category-page1");
        scrollToEnd(category);
        // 25 posts over two pages: 20 and then 5.
        waitFor(20, () -> rows(category) == 25);
        allTitlesStartWith(category, "影视");
        // Row 0 is the last post added, so the list is ordered newest first.
        assertEquals("影视25", post(category, 0).getTitle());

        // Past the last page the list asks for no more, and its footer says so.
        scrollToEnd(category);
        waitFor(20, () -> shows(category.getWindow().getDecorView(), category.getString(R.string.end)));
        assertEquals(25, rows(category));

        ListView list = (ListView) category.findViewById(android.R.id.list);
        // Position 1 is the first post after the single header; the view is null and the id is 0.
        list.performItemClick(null, 1, 0);
        Intent detail = shadowOf(category).getNextStartedActivity();
        assertEquals(PostsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("影视25", detail.getStringExtra("title"));
        // The detail intent carries the post's title and id as extras.
        assertEquals(post(category, 0).getId(), detail.getIntExtra("id", 0));
    }

    @Test
    public void tagListsItsOwnPostsRefreshesAndSearchesFromItsButton() throws Exception {
        View tab = openCategoriesTab();
        ListView tags = tab.findViewById(android.R.id.list);
        // Waits for the tags so that tag row 0 exists before it is tapped.
        waitFor(20, () -> tags.getCount() == 8);
        seedPosts();
        TagsPostsListActivity tag = tap(tab, android.R.id.list, 0, TagsPostsListActivity.class);
        assertEquals("PHP", tag.getTitle().toString());
        waitFor(20, () -> rows(tag) == 20);
        scrollToEnd(tag);
        waitFor(20, () -> rows(tag) == 25);
        allTitlesStartWith(tag, "PHP");

        server.addPost("PHP26", "新帖", "others", "php");
        tag.onRefresh();
        // A post added after the load arrives at row 0 on refresh.
        waitFor(20, () -> "PHP26".equals(post(tag, 0).getTitle()));
        allTitlesStartWith(tag, "PHP");
        // The bound of 26 holds whether or not the refresh keeps the second page.
        assertTrue(rows(tag) <= 26);

        // The floating button opens the search dialog in mode 2; its query comes back to this screen.
        tag.findViewById(R.id.fab).performClick();
        idle(300);
        // The search dialog is registered under the tag "new comment".
        DialogFragment dialog = (DialogFragment) tag.getFragmentManager().findFragmentByTag("new comment");
        EditText input = dialog.getView().findViewById(R.id.search_input);
        input.setText("软件");
        // Calling onEditorAction with IME_ACTION_SEARCH acts like the keyboard's search key.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(100);
        // The screen's title switches to the query.
        assertEquals("软件", tag.getTitle().toString());
        // Among the seeded posts only 软件1 has a title matching the query.
        waitFor(20, () -> rows(tag) == 1 && "软件1".equals(post(tag, 0).getTitle()));
        Screens.save(tag, "tag-search");
    }

    @Test
    public void serverStoppedShowsNoNetworkAndKeepsStoredTags() throws Exception {
        View tab = openCategoriesTab();
        // The tags must be stored before the server stops, so that the second open can show them.
        waitFor(20, () -> storedTags() == 8);
        server.stop();
        tab = openCategoriesTab();
        GridView grid = tab.findViewById(R.id.categories_grid);
        ListView tags = tab.findViewById(android.R.id.list);
        idle(1000);
        assertEquals(6, grid.getCount());
        // Without the server the tab still shows 6 categories and the 8 stored tags.
        assertEquals(8, tags.getCount());

        CategoryPostsListActivity category = tap(tab, R.id.categories_grid, 0, CategoryPostsListActivity.class);
        // Checked right after opening: InfiniteListHelper starts with loading true, so the footer
        // shows its busy text.
        assertTrue(shows(category.getWindow().getDecorView(), "正在加载…"));
        waitFor(20, () -> shows(category.getWindow().getDecorView(), category.getString(R.string.message_no_network)));
        assertEquals(0, rows(category));
        Screens.save(category, "category-no-network");
        TagsPostsListActivity tag = tap(tab, android.R.id.list, 0, TagsPostsListActivity.class);
        // updateFooter shows this text only when loading is false and hasMore is true, so the
        // failed load ended without marking the list as finished.
        waitFor(20, () -> shows(tag.getWindow().getDecorView(), "点击加载更多"));
        Screens.save(tag, "tag-no-network");

        // No page is on its way: each footer offers to ask again, and asks once the server is back.
        server = Screens.startServer();
        seedPosts();
        for (Activity list : new Activity[]{category, tag}) {
            // The text sits directly inside the footer layout, so its parent is the footer view
            // whose click calls InfiniteListHelper.onClick with autoLoad false.
            View footer = (View) Screens.find(list.getWindow().getDecorView(), "点击加载更多").getParent();
            footer.performClick();
            // The loop variable is effectively final in each pass, so the lambda can read it.
            waitFor(20, () -> rows(list) == 20);
            Screens.save(list, (list == category ? "category" : "tag") + "-asked-again");
        }
        allTitlesStartWith(category, "影视");
        allTitlesStartWith(tag, "PHP");
    }

    @Test
    public void tagWithNoPostsOffersToAskAgain() throws Exception {
        View tab = openCategoriesTab();
        ListView tags = tab.findViewById(android.R.id.list);
        waitFor(20, () -> tags.getCount() == 8);
        server.clear();
        TagsPostsListActivity tag = tap(tab, android.R.id.list, 0, TagsPostsListActivity.class);
        // With the server emptied, the tag page gets no posts and shows the no-data message.
        waitFor(20, () -> shows(tag.getWindow().getDecorView(), tag.getString(R.string.message_no_netdata)));
        // The footer still offers a click, so the empty page left hasMore true.
        assertTrue(shows(tag.getWindow().getDecorView(), "点击加载更多"));
        Screens.save(tag, "tag-no-posts");
    }
}
