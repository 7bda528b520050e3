/*
 * Runs the video player and the image viewer under Robolectric against a content server started
 * for each test. The video tests place an empty file in a temporary folder set as BaiduPCSClient's
 * root and save an Account whose root path leads there. They then open VideoViewBuffer with a file
 * name, and playVideo polls until the VideoView has a URI or a new toast appears. The image tests
 * build ImageViewActivity from server image URLs and a current index, then work its ViewPager and
 * its menu items by position: 0 saves, 1 shares, 2 reloads.
 */
package com.bellabex.xyz;

import static com.bellabex.xyz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import com.bellabex.xyz.activitys.ImageViewActivity;
import com.bellabex.xyz.activitys.VideoViewBuffer;
import com.bellabex.xyz.entitys.Account;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import standin.ContentServer;

/** The video player over the cloud storage stand-ins, and the image viewer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaTest {
    /**
     * The test asserts this name is longer than 30 characters and that it still resolves to the
     * held file.
     */
    private static final String LONG_NAME = "第一讲-课程介绍与学习方法-上半部分-高清版本-完整录像.mp4";

    /**
     * A new folder for each test serves as the cloud storage root, so files held by one test never
     * reach another.
     */
    @Rule
    public TemporaryFolder cloud = new TemporaryFolder();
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
    public void videoOfTheCloudStoragePlays() throws Exception {
        File held = holdInCloud("lecture.mp4");
        VideoView video = playVideo("lecture.mp4");
        // The player gets a file URI of the held copy under apps/xyz/sjmf.
        assertEquals(Uri.fromFile(held).toString(), shadowOf(video).getVideoURIString());
        Screens.save((Activity) video.getContext(), "video-playing");
    }

    @Test
    public void videoNameLongerThan30IsFoundByItsStartAndAMissingOneToasts() throws Exception {
        File held = holdInCloud(LONG_NAME);
        assertTrue(LONG_NAME.length() > 30);
        assertEquals(Uri.fromFile(held).toString(), shadowOf(playVideo(LONG_NAME)).getVideoURIString());

        // When no file of that name is held, the URI stays null and the given toast text is the
        // latest one.
        VideoView missing = playVideo("missing.mp4");
        assertNull(shadowOf(missing).getVideoURIString());
        assertEquals("抱歉该视频暂不支持在线播放", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void viewerPagesSavesSharesAndReloads() throws Exception {
        ImageViewActivity viewer = openViewer(1, "apple", "ocean", "forest");
        // The pager is the first child of the content view; index 1 of three opens on the middle
        // page.
        ViewPager pager = (ViewPager) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(3, pager.getAdapter().getCount());
        // With the middle page current, both of its neighbours are laid out too, so all three
        // children must exist and hold an image before the screenshot.
        waitFor(() -> pager.getChildCount() == 3 && loaded(pager, 0) && loaded(pager, 1) && loaded(pager, 2));
        Screens.save(viewer, "viewer-page-2");
        pager.setCurrentItem(2);
        // Idling a second lets the scroll to the new page finish before the screenshot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.save(viewer, "viewer-page-3");

        // Saving writes the current page's image to AppImages under the external files directory,
        // with the file name from the URL, forest.png.
        shadowOf(viewer).clickMenuItem(0);
        File saved = new File(viewer.getExternalFilesDir(null), "AppImages/forest.png");
        assertTrue(saved.isFile());
        assertEquals(viewer.getString(R.string.activitys_image_saved, saved.getAbsolutePath()), ShadowToast.getTextOfLatestToast());

        // Sharing opens a chooser whose intent carries the image URL as text and a stream URI that
        // points at an existing local file.
        shadowOf(viewer).clickMenuItem(1);
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(server.getBase() + "/images/forest.png", share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).isFile());

        // Clearing the shown page's drawable before choosing item 2 shows that the reload puts an
        // image back.
        ImageView shown = shownPage(pager);
        shown.setImageDrawable(null);
        shadowOf(viewer).clickMenuItem(2);
        waitFor(() -> shown.getDrawable() != null);
    }

    @Test
    public void saveOrShareBeforeTheImageIsCachedTellsTheUser() throws Exception {
        // With the server stopped no image can load, so nothing is cached when save and share are
        // chosen.
        server.stop();
        ImageViewActivity viewer = openViewer(0, "unloaded-1");
        shadowOf(viewer).clickMenuItem(0);
        assertEquals("图片还未下载完成", ShadowToast.getTextOfLatestToast());
        shadowOf(viewer).clickMenuItem(1);
        assertNull(shadowOf(viewer).getNextStartedActivity());
        // Two toasts in all, one for save and one for share, and share started no chooser.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    /** Puts a file into the stand-in cloud storage under the account's folder, and saves the account. */
    private File holdInCloud(String name) throws Exception {
        // The file sits at apps/xyz/sjmf under the root, inside the account's root path /apps/xyz;
        // the parent folders are made first.
        com.baidu.pcs.BaiduPCSClient.setRootDir(cloud.getRoot());
        File file = new File(cloud.getRoot(), "apps/xyz/sjmf/" + name);
        file.getParentFile().mkdirs();
        file.createNewFile();
        // An account with an access token and the root path is saved with the application context
        // before the player opens.
        Account account = new Account();
        account.setAccessToken("token");
        account.setRootPath("/apps/xyz");
        account.save(org.robolectric.RuntimeEnvironment.getApplication());
        return file;
    }

    private VideoView playVideo(String fileName) throws Exception {
        // The toast count is taken before the activity is built, so the wait ends on a URI or on a
        // toast shown after this call.
        int toasts = ShadowToast.shownToastCount();
        Intent intent = new Intent().putExtra("fileName", fileName);
        VideoViewBuffer buffer = Robolectric.buildActivity(VideoViewBuffer.class, intent).setup().get();
        VideoView video = (VideoView) ((ViewGroup) buffer.findViewById(android.R.id.content)).getChildAt(0);
        waitFor(() -> shadowOf(video).getVideoURIString() != null || ShadowToast.shownToastCount() > toasts);
        return video;
    }

    /** The page the pager scrolled to. */
    private static ImageView shownPage(ViewGroup pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page whose left edge equals the pager's scroll offset is the one shown; null
            // when none lines up.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return (ImageView) pager.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean loaded(ViewGroup pager, int page) {
        // The child index is used as the page index; a page counts as loaded once its ImageView
        // holds a drawable.
        return ((ImageView) pager.getChildAt(page)).getDrawable() != null;
    }

    private ImageViewActivity openViewer(int current, String... names) {
        String[] urls = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            // Each name becomes the URL /images/<name>.png on the server; save and share later use
            // that file name.
            urls[i] = server.getBase() + "/images/" + names[i] + ".png";
        }
        Intent intent = new Intent().putExtra("image_urls", urls).putExtra("current", current);
        return Robolectric.buildActivity(ImageViewActivity.class, intent).setup().get();
    }


    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
