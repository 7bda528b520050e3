/*
 * Drives the post detail screen under Robolectric against a local content server started for each
 * test. A post is tapped in the main screen's list, and the Intent that tap records is fed to
 * PostsDetailActivity. open() builds that activity and idles the main looper until the WebView
 * holds the loaded page, so tests then act on the ShadowWebView from web(). call() invokes the
 * page's "app" interface by reflection and runs the work it posted before any assert.
 */
package com.bellabex.xyz;

import static com.bellabex.xyz.Screens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.bellabex.xyz.activitys.ImageViewActivity;
import com.bellabex.xyz.activitys.MainActivity;
import com.bellabex.xyz.activitys.PostsDetailActivity;
import com.bellabex.xyz.entitys.Posts;
import com.bellabex.xyz.lib.util.PrefUtils;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import standin.ContentServer;

/**
 * The post detail, opened by a tap in the posts list: shown from its extras, then loaded; the
 * page's calls ("app" interface, clients) are made directly, as WebView runs no script here.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostDetailTest {
    /**
     * Replaced in every setUp; Screens.startServer binds it to a free port and sets the api.host
     * system property to its base, so the app's requests in this test reach it.
     */
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer();
        // banners queued in an earlier test would hold back this test's
        Crouton.cancelAllCroutons();
    }

    @After
    public void tearDown() {
        server.stop();
    }


    /** The first view under view that is a ListView of posts or a TextView containing text. */
    static View find(View view, String text) {
        // With a null text the match is a ListView whose item at position 1 is a Posts; getCount()
        // > 1 keeps that lookup in range. With a text, a TextView matches when its text contains
        // it, looser than the exact match in Screens.find.
        if (text == null ? view instanceof ListView && ((ListView) view).getCount() > 1 && ((ListView) view).getItemAtPosition(1) instanceof Posts
                : view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        // Depth-first in child order, so the first match in layout order wins; for a leaf view the
        // instanceof test ends the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the index-th post of the main screen's list; returns the Intent that started. */
    static Intent tapPost(int index) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen's posts arrive from another thread, so the looper is idled until a post
        // list exists.
        waitFor(() -> find(main.getWindow().getDecorView(), null) != null);
        ListView list = (ListView) find(main.getWindow().getDecorView(), null);
        // A non-Posts item at position 0 is a header row, so the index shifts by one; index 1 with
        // a header clicks position 2.
        int position = list.getItemAtPosition(0) instanceof Posts ? index : index + 1;
        list.performItemClick(null, position, position);
        // Robolectric records the started Intent rather than launching it; callers open it
        // themselves.
        return shadowOf(main).getNextStartedActivity();
    }

    static ActivityController<PostsDetailActivity> open(Intent intent) throws Exception {
        ActivityController<PostsDetailActivity> controller = Robolectric.buildActivity(PostsDetailActivity.class, intent).setup();
        ShadowWebView web = web(controller.get());
        // setup() first shows the page built from the extras, found by its <h2> title in the first
        // test; this waits for the loaded page that replaces it, told apart by an <h1>.
        waitFor(() -> web.getLastLoadDataWithBaseURL().data.contains("<h1>"));
        return controller;
    }

    /** Calls the page's "app" interface as its script does, then runs what it posted. */
    static void call(Object app, String method, Object a, Object b) throws Exception {
        // The second parameter type follows b: the Integer 1 selects openImage(String, int), two
        // strings select showMessage or loadVideo(String, String).
        app.getClass().getMethod(method, String.class, b instanceof Integer ? int.class : String.class).invoke(app, a, b);
        // Runs what the interface method posted to the main thread, such as starting an activity
        // or showing a dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ShadowWebView web(PostsDetailActivity detail) {
        return shadowOf((WebView) detail.findViewById(R.id.webview));
    }

    @Test
    public void tapShowsPostFromExtrasThenLoadsIt() throws Exception {
        for (int i = 0; i < 2; i++) {
            Intent intent = tapPost(i);
            assertEquals(PostsDetailActivity.class.getName(), intent.getComponent().getClassName());
            // The first two posts have ids 45 and 44.
            assertEquals(45 - i, intent.getIntExtra("id", 0));
            // Created and started but not resumed, so the checks below see the page built from the
            // extras alone.
            PostsDetailActivity detail = Robolectric.buildActivity(PostsDetailActivity.class, intent).create().start().get();
            ShadowWebView.LoadDataWithBaseURL shown = web(detail).getLastLoadDataWithBaseURL();
            assertTrue(shown.data.contains("<h2>" + intent.getStringExtra("title") + "</h2>"));
            assertTrue(shown.data.contains(intent.getStringExtra("content")));
            assertEquals(View.GONE, detail.findViewById(R.id.loading_view).getVisibility());
            ActivityController<PostsDetailActivity> controller = open(intent);
            // A second activity from the same Intent, run to the loaded page, uses the post's URL
            // as base URL, against which the page's relative links resolve.
            assertEquals(intent.getStringExtra("postUrl"), web(controller.get()).getLastLoadDataWithBaseURL().baseUrl);
            Screens.save(controller.get(), "detail-" + i);
        }
    }

    @Test
    public void pageImageTapOpensViewerAndMessageShowsDialog() throws Exception {
        PostsDetailActivity detail = open(tapPost(0)).get();
        Object page = web(detail).getJavascriptInterface("app");
        // The first argument lists image URLs separated by commas; the viewer receives them split
        // into an array, with index 1 as current.
        call(page, "openImage", "http://h/1.png,http://h/2.png", 1);
        Intent image = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), image.getComponent().getClassName());
        assertArrayEquals(new String[]{"http://h/1.png", "http://h/2.png"}, image.getStringArrayExtra("image_urls"));
        assertEquals(1, image.getIntExtra("current", 0));

        call(page, "showMessage", "标题", "<b>你好</b>");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("标题", shadowOf(dialog).getTitle().toString());
        // The dialog's message text is 你好 without the <b> tags of the HTML passed in.
        assertEquals("你好", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void pageVideoRequestAnswersCallbackOrShowsFailure() throws Exception {
        PostsDetailActivity detail = open(tapPost(0)).get();
        ShadowWebView web = web(detail);
        Object page = web.getJavascriptInterface("app");
        // The answer comes from another thread, so the test then waits for the WebView to be
        // handed a URL.
        call(page, "loadVideo", server.getBase() + "/video/info?vid=1", "演示视频");
        waitFor(() -> web.getLastLoadedUrl() != null);
        assertEquals("javascript:Loader.VideoCallBack(\"演示视频\",\"" + (server.getBase() + "/files/video-1.mp4").replace("/", "\\/")
                + "\",\"" + (server.getBase() + "/images/video-1-large.png").replace("/", "\\/") + "\")", web.getLastLoadedUrl());

        call(page, "loadVideo", server.getBase() + "/video/info?vid=9", "无");
        // vid=9 yields no callback; the failure text is shown instead and found by a contains
        // match.
        waitFor(() -> find(detail.getWindow().getDecorView(), "视频加载失败") != null);
    }

    @Test
    public void imagesComeFromCacheOrPlaceholderWhenOff() throws Exception {
        Intent intent = tapPost(0);
        PostsDetailActivity detail = open(intent).get();
        WebView webView = (WebView) detail.findViewById(R.id.webview);
        // the list showed the post's image, so it is in the image cache
        WebResourceResponse cached = web(detail).getWebViewClient().shouldInterceptRequest(webView, server.getBase() + "/images/post-45.png");
        assertEquals("image/png", cached.getMimeType());
        // An image absent from the cache is not intercepted; null leaves the fetch to the WebView.
        assertNull(web(detail).getWebViewClient().shouldInterceptRequest(webView, server.getBase() + "/images/none.png"));

        PrefUtils.putBoolean(RuntimeEnvironment.getApplication(), detail.getString(R.string.key_show_images), false);
        // A new activity is built after images are turned off, and its client is the one checked.
        detail = Robolectric.buildActivity(PostsDetailActivity.class, intent).setup().get();
        webView = (WebView) detail.findViewById(R.id.webview);
        WebResourceResponse placeholder = web(detail).getWebViewClient().shouldInterceptRequest(webView, server.getBase() + "/images/none.png");
        // While the page is loading, the uncached image gets an SVG placeholder instead of a
        // fetch.
        assertEquals("image/svg+xml", placeholder.getMimeType());
        web(detail).getWebViewClient().onPageFinished(webView, intent.getStringExtra("postUrl"));
        // After onPageFinished the request passes through again, so the placeholder covers only
        // images requested before the page finished.
        assertNull(web(detail).getWebViewClient().shouldInterceptRequest(webView, server.getBase() + "/images/none.png"));
    }

    @Test
    public void fullScreenVideoGoesLandscapeAndBack() throws Exception {
        PostsDetailActivity detail = open(tapPost(0)).get();
        View video = new View(detail);
        // A one-element array lets the lambda record that the hide callback ran.
        boolean[] hidden = {false};
        web(detail).getWebChromeClient().onShowCustomView(video, () -> hidden[0] = true);
        // A second of looper time lets delayed work from the chrome client run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, detail.getRequestedOrientation());
        assertFalse(detail.getActionBar().isShowing());
        assertSame(detail.getWindow().getDecorView(), video.getParent());

        web(detail).getWebChromeClient().onHideCustomView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, detail.getRequestedOrientation());
        assertTrue(detail.getActionBar().isShowing());
        assertNull(video.getParent());
        // Hiding detaches the video, restores orientation and action bar, and calls back the
        // callback given to onShowCustomView.
        assertTrue(hidden[0]);
    }

    @Test
    public void fabOpensCommentDialogAndRefreshLoadsAgain() throws Exception {
        PostsDetailActivity detail = open(tapPost(0)).get();
        detail.findViewById(R.id.fab_add_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = detail.getFragmentManager().findFragmentByTag("new comment");
        // Arguments are strings: post id 45 and type 0 for the first post.
        assertEquals("45", dialog.getArguments().getString("postId"));
        assertEquals("0", dialog.getArguments().getString("postType"));
        assertEquals(detail.getIntent().getStringExtra("title"), dialog.getArguments().getString("title"));

        // Kept so the reload can be detected by identity of the last record.
        ShadowWebView.LoadDataWithBaseURL before = web(detail).getLastLoadDataWithBaseURL();
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) detail.findViewById(R.id.swipe_refresh_layout);
        synchronized (server) { // holds the answer until the spinner is seen
            assertTrue(shadowOf(detail).clickMenuItem(R.id.action_detail_refresh));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(refresh.isRefreshing());
        }
        waitFor(() -> !refresh.isRefreshing());
        // Once the block ends the answer can arrive; a new loadDataWithBaseURL record and no toast
        // show the refresh succeeded.
        assertNotSame(before, web(detail).getLastLoadDataWithBaseURL());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void backLifecycleAndRotationKeepThePage() throws Exception {
        ActivityController<PostsDetailActivity> controller = open(tapPost(0));
        PostsDetailActivity detail = controller.get();
        ShadowWebView web = web(detail);
        web.getWebViewClient().shouldOverrideUrlLoading((WebView) detail.findViewById(R.id.webview), server.getBase() + "/posts/3");
        // A link to another post is loaded in this same WebView.
        assertEquals(server.getBase() + "/posts/3", web.getLastLoadedUrl());
        // The history flag is set by hand; back then calls goBack once and onKeyDown reports the
        // key handled.
        web.setCanGoBack(true);
        assertTrue(detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, web.getGoBackInvocations());

        Configuration landscape = new Configuration(detail.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        // The same instance survives the rotation, so the activity is not recreated and its page
        // stays.
        assertSame(detail, controller.get());
        controller.pause();
        assertTrue(web.wasOnPauseCalled());
        controller.resume();
        assertTrue(web.wasOnResumeCalled());
        // With no history left, a full back press finishes the activity.
        web.setCanGoBack(false);
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(detail.isFinishing());
        controller.pause().stop().destroy();
        // Destroying the activity destroys its WebView.
        assertTrue(web.wasDestroyCalled());
    }

    @Test
    public void unknownPostKeepsExtrasAndSaysLoadFailed() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostsDetailActivity.class);
        // An id the server has no post for, with an excerpt but no content extra.
        intent.putExtra("id", 999);
        intent.putExtra("title", "不存在的文章");
        intent.putExtra("excerpt", "<p>摘要</p>");
        intent.putExtra("postUrl", server.getBase() + "/posts/999");
        PostsDetailActivity detail = Robolectric.buildActivity(PostsDetailActivity.class, intent).setup().get();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(detail.getString(R.string.toast_action_failed), ShadowToast.getTextOfLatestToast());
        // The failed load leaves the page built from the excerpt in place and stops the spinner.
        assertTrue(web(detail).getLastLoadDataWithBaseURL().data.contains("<p>摘要</p>"));
        assertFalse(((SwipeRefreshLayout) detail.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
        Screens.save(detail, "detail-unknown");
    }
}
