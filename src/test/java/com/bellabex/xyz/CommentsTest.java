/*
 * Robolectric tests of the comment flow: PostsDetailActivity opens CommentListActivity, whose
 * rows, options menu, long press, pull to refresh and empty states are checked, and the comment
 * dialog posts new comments and replies once a captcha is entered. Each test starts its own
 * content server. openDetail builds the detail screen from extras, and openComments clicks its
 * menu item, builds the list from the recorded intent and waits for the first load. Messages
 * arrive as toasts, Croutons or text views, so views are found by walking the window's decor view
 * and checking that they are shown.
 */
package com.bellabex.xyz;

import static com.bellabex.xyz.Screens.find;
import static com.bellabex.xyz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.bellabex.xyz.activitys.CommentListActivity;
import com.bellabex.xyz.activitys.PostsDetailActivity;
import com.bellabex.xyz.adapter.CommentAdapter;
import com.bellabex.xyz.lib.util.FileCache;
import com.bellabex.xyz.lib.util.PrefUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import standin.ContentServer;

/**
 * The comment list that the post detail opens, its rows and their menu, and the comment dialog with its captcha.
 * Seed data: post 45 has four comments that quote each other, 44 takes no comments, 43 to 41 have none
 * (comments cached by one test stay for the next: 41 is never given any).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommentsTest {
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer();
        // Croutons show one after another, so any left from an earlier test would hold back this
        // test's messages.
        Crouton.cancelAllCroutons();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The post detail screen, with the extras a list item gives it. */
    private PostsDetailActivity openDetail(int postId) {
        // Gives the detail screen the extras a list item would pass, with the post URL on the
        // current server's base.
        Intent intent = new Intent().putExtra("id", postId).putExtra("title", "帖子 " + postId)
                .putExtra("content", "<p>正文</p>").putExtra("postUrl", server.getBase() + "/posts/" + postId);
        return Robolectric.buildActivity(PostsDetailActivity.class, intent).setup().get();
    }

    /** The detail's menu item opens the comment list; waits for the first load to finish. */
    private CommentListActivity openComments(int postId) throws InterruptedException {
        PostsDetailActivity detail = openDetail(postId);
        // Runs the detail's options handler for the open-comments item, which is expected to start
        // the list; the list is then built from the recorded intent.
        shadowOf(detail).clickMenuItem(R.id.action_open_comments);
        CommentListActivity list = Robolectric.buildActivity(CommentListActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // The first load counts as over when the adapter has rows or the empty view shows text, so
        // closed and empty posts also end this wait.
        waitFor(() -> adapter(list).getCount() > 0 || !emptyText(list).isEmpty());
        // Lets work posted after the load, such as the toasts the tests check, run before
        // returning.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return list;
    }


    private static boolean shown(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        // isShown needs the view and all its ancestors to be visible, so text in a hidden row or a
        // gone empty view does not count.
        return view != null && view.isShown();
    }


    /** The empty view that SiteProcesser lays over the list. */
    private static String emptyText(Activity list) {
        ViewGroup root = (ViewGroup) list.findViewById(R.id.swipe_container).getParent();
        // The empty view is taken as the last child of the swipe container's parent.
        TextView empty = (TextView) root.getChildAt(root.getChildCount() - 1);
        // An empty string means the view is hidden, not that it has no text.
        return empty.isShown() ? empty.getText().toString() : "";
    }

    private static ListView listView(Activity list) {
        return (ListView) list.findViewById(android.R.id.list);
    }

    private static CommentAdapter adapter(Activity list) {
        // The list wraps its adapter in HeaderViewListAdapter because of its header and footer
        // views; unwrapping gives the CommentAdapter.
        return (CommentAdapter) ((HeaderViewListAdapter) listView(list).getAdapter()).getWrappedAdapter();
    }

    private static void pullToRefresh(Activity list) {
        View swipe = list.findViewById(R.id.swipe_container);
        long t = SystemClock.uptimeMillis();
        // Down at y 20, moves to 100 and then 400, up at 400: a 380-pixel drag down at x 100, with
        // every event sharing one timestamp.
        int[][] moves = {{MotionEvent.ACTION_DOWN, 20}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}};
        for (int[] move : moves) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, move[0], 100, move[1], 0));
        }
    }

    private static View dialogView(Activity activity, String tag) throws InterruptedException {
        waitFor(() -> activity.getFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
        View view = dialog.getDialog().getWindow().getDecorView();
        ImageView captcha = (ImageView) view.findViewById(R.id.comment_dialog_captcha_image);
        // Also waits for a drawable in the captcha image, so a later submit sees a loaded captcha.
        waitFor(() -> captcha.getDrawable() != null);
        return view;
    }

    private static void submit(View dialog, String content, String captcha) {
        ((EditText) dialog.findViewById(R.id.comment_dialog_content)).setText(content);
        ((EditText) dialog.findViewById(R.id.comment_dialog_captcha)).setText(captcha);
        dialog.findViewById(R.id.comment_dialog_submit).performClick();
    }

    @Test
    public void commentListShowsQuotedChainsAndCopiesOnLongPress() throws Exception {
        CommentListActivity list = openComments(45);
        Screens.save(list, "comments-45");
        // The list confirms a finished load with this toast.
        assertEquals("评论已更新", ShadowToast.getTextOfLatestToast());
        assertEquals("网友丁", adapter(list).getComment(0).getName());
        assertEquals(4, adapter(list).getCount());
        // A quoted chain is shown on one line, with each quote starting //@ and the name.
        assertTrue(shown(list, "//@网友乙: [本机网友] 回复甲//@网友甲: [本机网友] 第一条评论"));
        assertTrue(list.findViewById(R.id.fab).isShown());
        // The menu shows the hot comments (score 3 and up), with chains from the same store, and back.
        android.view.Menu menu = shadowOf(list).getOptionsMenu();
        // The hot-comments toggle is the last item of the options menu.
        android.view.MenuItem hot = menu.getItem(menu.size() - 1);
        assertTrue(list.onMenuItemSelected(0, hot));
        assertTrue(hot.isChecked());
        // Only 2 of the 4 comments reach the hot threshold.
        assertEquals(2, adapter(list).getCount());
        assertEquals("//@网友甲: [本机网友] 第一条评论", adapter(list).getComment(1).getRefContent());
        list.onMenuItemSelected(0, hot);
        // Selecting the item again brings back all 4 comments.
        assertEquals(4, adapter(list).getCount());

        ListView listView = listView(list);
        // The long-press listener is called directly at position 1, and it copies that comment's
        // text to the clipboard.
        listView.getOnItemLongClickListener().onItemLongClick(listView, null, 1, 1);
        // "clipboard" is the value of Context.CLIPBOARD_SERVICE.
        ClipboardManager clipboard = (ClipboardManager) list.getSystemService("clipboard");
        assertEquals("另一条评论", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void closedCommentsAndNoneYetDiffer() throws Exception {
        CommentListActivity closed = openComments(44);
        Screens.save(closed, "comments-44-closed");
        assertEquals("该文章已关闭评论", ShadowToast.getTextOfLatestToast());
        // A post closed to comments shows the same text in the empty view.
        assertEquals("该文章已关闭评论", emptyText(closed));
        assertFalse(listView(closed).isShown());
        // Pull to refresh is turned off and the add button is hidden for a closed post.
        assertFalse(closed.findViewById(R.id.swipe_container).isEnabled());
        assertFalse(closed.findViewById(R.id.fab).isShown());

        CommentListActivity none = openComments(43);
        Screens.save(none, "comments-43-none");
        // A post that has no comments yet gets different text and keeps its add button.
        assertEquals("还没有评论，快来抢沙发吧", emptyText(none));
        assertTrue(none.findViewById(R.id.fab).isShown());
        // The first comment arrives: a pull shows it and the empty text goes.
        server.addComment(43, "0", "网友戊", "沙发", 0);
        pullToRefresh(none);
        waitFor(() -> adapter(none).getCount() == 1);
        assertEquals("", emptyText(none));
        assertTrue(listView(none).isShown());
    }

    @Test
    public void serverStoppedShowsCachedListElseFailure() throws Exception {
        // A comment new to this run tells this run's cache file from one an earlier test left.
        String mark = "缓存 " + System.nanoTime();
        server.addComment(45, "0", "网友己", mark, 0);
        openComments(45);
        // String.valueOf turns a missing cache entry into "null" instead of throwing, so the wait
        // simply goes on until this run's list has been written.
        waitFor(() -> String.valueOf(FileCache.getInstance().load("45", "comment")).contains(mark));
        server.stop();

        CommentListActivity cached = openComments(45);
        Screens.save(cached, "comments-45-cached");
        // The detail screen behind it may toast its own failure after this one.
        assertTrue(ShadowToast.showedToast("网络不给力，显示的是缓存的评论"));
        // The 4 seeded comments plus the marked one make 5.
        assertEquals(5, adapter(cached).getCount());
        assertTrue(shown(cached, mark));
        // Rows shown from the cache have no menu button.
        assertFalse(listView(cached).getChildAt(1).findViewById(R.id.menu).isShown());

        // Post 41 has never been cached, so with the server down there is nothing to fall back on.
        CommentListActivity failed = openComments(41);
        assertEquals("加载失败", emptyText(failed));
        waitFor(() -> shown(failed, "网络不可用，请检查网络连接"));
    }

    @Test
    public void commentRowCapsCountsShowsEmojiAndRepliesFromItsMenu() throws Exception {
        // The last argument, 1000, is the count that the row caps to 999+.
        server.addComment(43, "0", "网友戊", "赞[赞]", 1000);
        CommentListActivity list = openComments(43);
        Screens.save(list, "comments-43-row");
        View row = listView(list).getChildAt(1);
        // With the emoji preference on, the bracketed code is replaced by the emoji written as the
        // escape here.
        assertTrue(shown(list, "赞\uD83D\uDC4D"));
        assertTrue(shown(list, "999+"));
        assertNotNull(((ImageView) row.findViewById(R.id.avatar)).getDrawable());

        row.findViewById(R.id.menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0)); // reply
        View dialog = dialogView(list, "reply comment");
        assertEquals("回复 网友戊", ((TextView) dialog.findViewById(R.id.comment_dialog_title)).getText().toString());
        // getCaptcha supplies the answer the server expects.
        submit(dialog, "回复戊", server.getCaptcha());
        waitFor(() -> shown(list, "回复成功"));
        pullToRefresh(list);
        waitFor(() -> adapter(list).getCount() == 2);
        // The reply quotes the replied comment's author and its raw text, emoji code included.
        assertEquals("//@网友戊: [本机网友] 赞[赞]", adapter(list).getComment(0).getRefContent());

        PrefUtils.putBoolean(list, list.getString(R.string.pref_key_emoji), false);
        // With the preference off, a freshly opened list shows the raw code.
        assertTrue(shown(openComments(43), "赞[赞]"));
    }

    @Test
    public void writeCommentWithWrongThenRightCaptcha() throws Exception {
        PostsDetailActivity detail = openDetail(42);
        detail.findViewById(R.id.fab_add_comment).performClick();
        View dialog = dialogView(detail, "new comment");
        ImageView captcha = (ImageView) dialog.findViewById(R.id.comment_dialog_captcha_image);
        submit(dialog, "沙发[微笑]", "wrong");
        waitFor(() -> shown(detail, "验证码错误"));
        // A wrong captcha keeps the dialog open for another try.
        assertNotNull(detail.getFragmentManager().findFragmentByTag("new comment"));

        // Clearing the drawable first lets the wait below see the new captcha rather than the old
        // one.
        captcha.setImageDrawable(null);
        captcha.performClick();
        waitFor(() -> captcha.getDrawable() != null);
        submit(dialog, "沙发[微笑]", server.getCaptcha());
        waitFor(() -> shown(detail, "发布成功"));
        // Success dismisses the dialog, which removes its fragment.
        assertNull(detail.getFragmentManager().findFragmentByTag("new comment"));
        assertTrue(shown(openComments(42), "沙发\uD83D\uDE42"));
    }

    @Test
    public void dialogReportsEmptyTextAndServerFailures() throws Exception {
        PostsDetailActivity detail = openDetail(42);
        detail.findViewById(R.id.fab_add_comment).performClick();
        View dialog = dialogView(detail, "new comment");
        // Content made only of spaces is rejected as empty.
        submit(dialog, "  ", "1234");
        waitFor(() -> shown(detail, "评论内容不能为空"));

        server.stop();
        // The Crouton queue is cleared before each message the test waits for, so that an earlier
        // message cannot hide it.
        Crouton.cancelAllCroutons();
        dialog.findViewById(R.id.comment_dialog_captcha_image).performClick();
        waitFor(() -> shown(detail, "获取验证码失败了"));
        Crouton.cancelAllCroutons();
        submit(dialog, "沙发", "1234");
        waitFor(() -> shown(detail, "发布失败"));
    }
}
