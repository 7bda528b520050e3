/*
 * Exercises the news screens under Robolectric against a content server started for each test.
 * openNews picks drawer entry 3 in MainActivity and waits for AllNewsFragment's list to hold its
 * first 20 items; openArticle taps a row, builds the NewsDetailActivity it started and waits for
 * loading to end. The helpers reach the list through its HeaderViewListAdapter: items() counts
 * only the wrapped adapter, so the load-more footer is left out, and footerText reads the footer
 * row. The tests then page, refresh, export and import, switch settings and text size, and call
 * the article WebView's script interface and clients directly.
 */
package com.bellabex.xyz;

import static com.bellabex.xyz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bellabex.xyz.activitys.MainActivity;
import com.bellabex.xyz.activitys.NewsDetailActivity;
import com.bellabex.xyz.activitys.TopicNewsListActivity;
import com.bellabex.xyz.entitys.NewsItem;
import com.bellabex.xyz.entitys.TopicItem;
import com.bellabex.xyz.fragments.AllNewsFragment;
import com.bellabex.xyz.processers.NewsDetailProcesser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.ContentServer;

/** The news list, its export and import, a news article and a topic's news. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsTest {
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }


    /**
     * AllNewsFragment and TopicNewsListActivity both use android.R.id.list; the result is null
     * until the list exists.
     */
    private static ListView list(Activity activity) {
        return (ListView) activity.findViewById(android.R.id.list);
    }

    private static int items(ListView list) {
        // The wrapped adapter has no header or footer rows, so this counts loaded news items only:
        // 20 for each page of the main list.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /** The load-more footer's text; a tap on its row asks for the next page. */
    private static TextView footerText(ListView list) {
        // The footer is the adapter's last position; getView builds a fresh row and its child 1
        // holds the text. Callers click that text's parent, the footer row, to ask for the next
        // page.
        return (TextView) ((android.view.ViewGroup) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list)).getChildAt(1);
    }

    private MainActivity openNews() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView drawer = (ListView) main.getFragmentManager().findFragmentById(R.id.navigation_drawer).getView();
        // Drawer position 3 opens the news; the wait covers both the fragment swap and the first
        // page arriving.
        drawer.performItemClick(null, 3, 3);
        waitFor(() -> main.getFragmentManager().findFragmentById(R.id.main_container) instanceof AllNewsFragment
                && list(main) != null && items(list(main)) == 20);
        return main;
    }

    private NewsDetailActivity openArticle(MainActivity main, int position) throws InterruptedException {
        ListView list = list(main);
        // The tap only records a started intent, so the test checks its target and builds the
        // NewsDetailActivity from it.
        list.performItemClick(null, position, position);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), intent.getComponent().getClassName());
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        // The page comes over HTTP and is parsed by an AsyncTask: the loading text stays until both are done.
        waitFor(() -> detail.findViewById(R.id.loading_view).getVisibility() == View.GONE
                || !"加载中…".equals(((TextView) detail.findViewById(R.id.loading_view)).getText().toString()));
        return detail;
    }

    @Test
    public void newsListPagesThroughRefreshesAndEnds() throws Exception {
        MainActivity main = openNews();
        ListView list = list(main);
        // Position 1 holds the item with the deleted-news title; the import test checks it at the
        // same place.
        assertEquals("已删除的资讯", ((NewsItem) list.getItemAtPosition(1)).getTitle());
        Screens.save(main, "news-1-list");
        ((View) footerText(list).getParent()).performClick();
        // Each footer tap adds a page of 20: from 20 to 40 to 60. The next request brings nothing,
        // so the footer turns to the end string and the count stays at 60.
        waitFor(() -> items(list) == 40);
        ((View) footerText(list).getParent()).performClick();
        waitFor(() -> items(list) == 60);
        ((View) footerText(list).getParent()).performClick();
        waitFor(() -> main.getString(R.string.end).equals(footerText(list).getText().toString()));
        assertEquals(60, items(list));
        // Pull to refresh: the first page again, and the spinner stops.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) main.findViewById(R.id.swipe_container);
        // A down at y 0 followed by an up at y 2000 is a long enough pull to start refreshing. The
        // refresh loads only the first page, so the count falls from 60 to 20 and the spinner
        // stops.
        swipe.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        swipe.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 2000, 0));
        assertTrue(swipe.isRefreshing());
        waitFor(() -> items(list) == 20 && !swipe.isRefreshing());
    }

    @Test
    public void imageRulesFollowTheSettings() throws Exception {
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication());
        // Each case is {show images, show previews}: {true, true} must show the cover, {false,
        // true} the thumb, and {true, false} neither.
        boolean[][] cases = {{true, true}, {false, true}, {true, false}};
        for (boolean[] c : cases) {
            // commit() writes at once, so the new MainActivity that openNews builds reads this
            // case's values.
            prefs.edit().putBoolean("key_show_images", c[0]).putBoolean("key_show_previews", c[1]).commit();
            MainActivity main = openNews();
            // openNews builds a new activity in each round, so row 1 here reflects the current
            // case's settings.
            View row = list(main).getChildAt(1);
            // As NewsAdapter passes them: previews off shows no picture; with previews, images picks the large one or the thumb.
            assertEquals(c[1] && c[0], row.findViewById(R.id.cover).getVisibility() == View.VISIBLE);
            assertEquals(c[1] && !c[0], row.findViewById(R.id.thumb).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void exportAndImportTheList() throws Exception {
        MainActivity main = openNews();
        ListView list = list(main);
        shadowOf(main).clickMenuItem(R.id.action_import_export);
        // In this dialog item 0 exports and item 1 imports.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Nothing exported yet: nothing to import.
        shadowOf(dialog).clickOnItem(1);
        assertEquals("没有可导入的文件", ShadowToast.getTextOfLatestToast());
        // Export writes the 20 items loaded so far; the toast gives that count and then the path.
        shadowOf(dialog).clickOnItem(0);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("已导出20条资讯到"));
        ((View) footerText(list).getParent()).performClick();
        // A second page loads before the import, so the import has to replace the list: 40 items
        // become the 20 that were exported.
        waitFor(() -> items(list) == 40);
        shadowOf(main).clickMenuItem(R.id.action_import_export);
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Idling runs the import's pending work before the toast and the list are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已导入20条资讯", ShadowToast.getTextOfLatestToast());
        assertEquals(20, items(list));
        assertEquals("已删除的资讯", ((NewsItem) list.getItemAtPosition(1)).getTitle());
        // The imported list holds the exported items at the same positions, checked here by the
        // titles at 1 and 20.
        assertEquals("资讯第 41 条", ((NewsItem) list.getItemAtPosition(20)).getTitle());
    }

    @Test
    public void articleShowsWithImagesVideoAndTextSize() throws Exception {
        MainActivity main = openNews();
        // The body of the article at row 3 reaches the WebView through loadDataWithBaseURL once
        // the page is parsed.
        NewsDetailActivity detail = openArticle(main, 3);
        WebView web = (WebView) detail.findViewById(R.id.webview);
        waitFor(() -> web.getVisibility() == View.VISIBLE);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("资讯第 58 条的正文"));
        Screens.save(detail, "news-2-article");

        // Text size: the menu opens the dialog; a permanent save keeps the value under "font_size".
        assertEquals(100, web.getSettings().getTextZoom());
        // The menu shows a DialogFragment tagged "font size"; its seekbar progress is the zoom
        // percentage, 150 here.
        shadowOf(detail).clickMenuItem(R.id.action_detail_text_zoom);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment font = (DialogFragment) detail.getFragmentManager().findFragmentByTag("font size");
        android.widget.SeekBar bar = (android.widget.SeekBar) font.getDialog().findViewById(R.id.font_size_seekbar);
        bar.setProgress(150);
        // A permanent save applies 150 to this WebView at once and stores it under font_size for
        // later articles.
        font.getDialog().findViewById(R.id.btn_permanent_save).performClick();
        assertEquals(150, web.getSettings().getTextZoom());
        assertEquals(150, PreferenceManager.getDefaultSharedPreferences(detail).getInt("font_size", 0));

        // The article with images and a video opens at the kept size.
        NewsDetailActivity video = openArticle(main, 2);
        WebView web2 = (WebView) video.findViewById(R.id.webview);
        waitFor(() -> web2.getVisibility() == View.VISIBLE);
        assertEquals(150, web2.getSettings().getTextZoom());
        String page = shadowOf(web2).getLastLoadDataWithBaseURL().data;
        // The first img src is kept in group 1 for the intercept check below.
        java.util.regex.Matcher img = java.util.regex.Pattern.compile("<img src=\"([^\"]+)\"").matcher(page);
        assertTrue(img.find() && page.contains("class=\"video\""));
        Screens.save(video, "news-3-video-article");

        // The page's script asks the app for the video, for the image viewer and for a message.
        NewsDetailProcesser.JavaScriptInterface js = (NewsDetailProcesser.JavaScriptInterface) shadowOf(web2).getJavascriptInterface("app");
        // vid=1 resolves to a video file and a large cover image. The app answers by loading a
        // javascript: URL that calls Loader.VideoCallBack with the title, the video URL and the
        // cover URL, the two URLs JSON-quoted.
        js.loadVideo(server.getBase() + "/video/info?vid=1", "演示视频");
        waitFor(() -> shadowOf(web2).getLastLoadedUrl() != null);
        assertEquals("javascript:Loader.VideoCallBack(\"演示视频\"," + JSONObject.quote(server.getBase() + "/files/video-1.mp4") + ","
                + JSONObject.quote(server.getBase() + "/images/video-1-large.png") + ")", shadowOf(web2).getLastLoadedUrl());
        // vid=9 gives no usable video, so the failure toast is the only result.
        js.loadVideo(server.getBase() + "/video/info?vid=9", "无");
        waitFor(() -> "搜狐视频加载失败".equals(ShadowToast.getTextOfLatestToast()));
        // openImage takes a comma-separated URL list and an index; after the idle, the started
        // viewer intent carries them as image_urls and current.
        js.openImage("a.png,b.png", 1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent viewer = shadowOf(video).getNextStartedActivity();
        assertEquals(1, viewer.getIntExtra("current", 0));
        assertEquals("b.png", viewer.getStringArrayExtra("image_urls")[1]);
        // With the "alert" type, the message appears as a toast.
        js.showMessage("已复制", "alert");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());

        // Images come from the cache or the network; links open in the browser.
        assertNull(shadowOf(web2).getWebViewClient().shouldInterceptRequest(web2, img.group(1)));
        // An ordinary http link leaves the WebView and starts an ACTION_VIEW intent.
        shadowOf(web2).getWebViewClient().shouldOverrideUrlLoading(web2, "http://example.com/a");
        assertEquals(Intent.ACTION_VIEW, shadowOf(video).getNextStartedActivity().getAction());
        // A link that no installed app opens is dropped.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, starting an activity that nothing resolves would fail; the
        // magnet link is still handled (true is returned) and nothing escapes the call.
        assertTrue(shadowOf(web2).getWebViewClient().shouldOverrideUrlLoading(web2, "magnet:?xt=urn:btih:1"));

        // Full-screen video hides the action bar and shows the player over the window, until it ends.
        View player = new View(video);
        // Showing the custom view hides the action bar and attaches the player to the window's
        // decor view; hiding it removes the player, and the idle lets the bar come back.
        shadowOf(web2).getWebChromeClient().onShowCustomView(player, () -> { });
        assertFalse(video.getActionBar().isShowing());
        assertEquals(video.getWindow().getDecorView(), player.getParent());
        shadowOf(web2).getWebChromeClient().onHideCustomView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(video.getActionBar().isShowing());
        assertNull(player.getParent());

        // Reset: 100 again, and nothing kept.
        shadowOf(video).clickMenuItem(R.id.action_detail_text_zoom);
        shadowOf(Looper.getMainLooper()).idle();
        font = (DialogFragment) video.getFragmentManager().findFragmentByTag("font size");
        // Restore default sets the zoom back to 100 and removes the font_size key instead of
        // storing 100.
        font.getDialog().findViewById(R.id.btn_restore_default).performClick();
        assertEquals(100, web2.getSettings().getTextZoom());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(video).contains("font_size"));
    }

    @Test
    public void imagesOffShowPlaceholdersUntilAsked() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit()
                .putBoolean("key_show_images", false).commit();
        NewsDetailActivity video = openArticle(openNews(), 2);
        WebView web = (WebView) video.findViewById(R.id.webview);
        waitFor(() -> web.getVisibility() == View.VISIBLE);
        String image = server.getBase() + "/images/news-1-1.png";
        // With images off, the client answers an image request with an SVG placeholder; tapping
        // news_detail_images turns images on for this article, and after that intercept returns
        // null.
        assertEquals("image/svg+xml", shadowOf(web).getWebViewClient().shouldInterceptRequest(web, image).getMimeType());
        video.findViewById(R.id.news_detail_images).performClick();
        assertNull(shadowOf(web).getWebViewClient().shouldInterceptRequest(web, image));
    }

    @Test
    public void articleThatDoesNotParseShowsErrorAndRetries() throws Exception {
        // The page for row 1 does not parse, so the loading text becomes the tap-to-retry text and
        // the WebView stays INVISIBLE.
        NewsDetailActivity detail = openArticle(openNews(), 1);
        TextView loading = (TextView) detail.findViewById(R.id.loading_view);
        assertEquals("加载失败，点击重试", loading.getText().toString());
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.webview).getVisibility());
        Screens.save(detail, "news-4-error");
        // The tap switches back to the loading text before the call returns; the retry then fails
        // again.
        loading.performClick();
        assertEquals("加载中…", loading.getText().toString());
        waitFor(() -> "加载失败，点击重试".equals(loading.getText().toString()));
    }

    @Test
    public void topicNewsListsOneTopicFortyAPage() throws Exception {
        // Each entry is topic id, title and total items. Pages hold 40, so a total of 45 needs a
        // second page of 5, while 15 fits on the first page.
        String[][] topics = {{"1", "科技", "45"}, {"2", "游戏", "15"}};
        for (String[] t : topics) {
            Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TopicNewsListActivity.class)
                    .putExtra("topic", new TopicItem("K", t[0], t[1], null, false));
            TopicNewsListActivity activity = Robolectric.buildActivity(TopicNewsListActivity.class, intent).setup().get();
            int total = Integer.parseInt(t[2]);
            // The first page shows min(total, 40): 40 items for 45 and 15 items for 15.
            waitFor(() -> list(activity) != null && items(list(activity)) == Math.min(total, 40));
            assertEquals(t[1], activity.getTitle().toString());
            Screens.save(activity, "news-5-topic-" + t[0]);
            ListView list = list(activity);
            if (total > 40) {
                ((View) footerText(list).getParent()).performClick();
                waitFor(() -> items(list) == total);
                // A short page still offers more; the next, empty one ends the list.
                ((View) footerText(list).getParent()).performClick();
            }
            // For 15 items no tap is made, yet the footer must still come to show the end string.
            waitFor(() -> activity.getString(R.string.end).equals(footerText(list).getText().toString()));
        }
    }
}
