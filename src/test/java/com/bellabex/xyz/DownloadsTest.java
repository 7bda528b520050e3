/*
 * Drives downloads through the app with Robolectric against a content server started fresh for
 * each test. download() hands file URLs to a post page's WebView download listener,
 * DownloadService's manager runs the tasks, and the tests read each row's state text from
 * DownloadActivity's or DownloadListFragment's list. Holding the server's monitor keeps downloads
 * in LOADING so the running rows can be checked. restart() clears the static manager and
 * DataManager singletons so the next getInstance() rebuilds them from their store, as a new
 * process would. Time passes only by polling with Screens.waitFor and by idling the main looper.
 */
package com.bellabex.xyz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.bellabex.xyz.activitys.DownloadActivity;
import com.bellabex.xyz.activitys.MainActivity;
import com.bellabex.xyz.activitys.PostsDetailActivity;
import com.bellabex.xyz.fragments.DownloadListFragment;
import com.bellabex.xyz.lib.data.DataManager;
import com.bellabex.xyz.lib.download.DownloadManager;
import com.bellabex.xyz.lib.download.DownloadService;
import com.bellabex.xyz.lib.download.DownloadState;
import com.bellabex.xyz.lib.download.DownloadTask;
import com.bellabex.xyz.lib.util.FileUtils;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import standin.ContentServer;

/**
 * Downloads started from a post's page: fetched into AppDownloads, listed by DownloadActivity
 * (opened from the posts list menu), opened when finished, and kept across starts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadsTest {
    /**
     * Created in setUp and stopped in tearDown, so each test has its own server; its base URL
     * prefixes every file URL that download() builds.
     */
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        // Clearing the singletons first makes this test build its own manager and store, not reuse
        // objects an earlier test left in the same JVM.
        restart();
        server = Screens.startServer();
        // banners queued in an earlier test would hold back this test's
        Crouton.cancelAllCroutons();
    }

    @After
    public void tearDown() {
        // Runs even after a failed assertion, so the next test can start its own server.
        server.stop();
    }

    /** As a new start of the app: the download manager and its store are made again. */
    static void restart() throws Exception {
        // DownloadService keeps its manager in the static field "manager" and DataManager keeps
        // its object in "instance"; writing null forces the next getInstance() to build a new
        // object, which must reload its tasks from storage.
        for (Class<?> type : new Class<?>[]{DownloadService.class, DataManager.class}) {
            Field field = type.getDeclaredField(type == DownloadService.class ? "manager" : "instance");
            // setAccessible lets set(null, null) write the static field whatever its access
            // modifier is.
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Opens the first post's page and starts downloads of the given files, as its links would. */
    PostsDetailActivity download(PostsDetailActivity page, String... files) throws Exception {
        // A null page opens a new PostsDetailActivity on post 0 through PostDetailTest.tapPost;
        // callers pass the returned page back in to start more downloads on it, for example inside
        // a synchronized block.
        if (page == null) {
            page = Robolectric.buildActivity(PostsDetailActivity.class, PostDetailTest.tapPost(0)).setup().get();
        }
        for (String file : files) {
            // The WebView's listener is called directly. The mimetype follows the extension, so
            // post-45.txt goes as text/plain and video-1.mp4 as application/octet-stream; the
            // content length is 0.
            PostDetailTest.web(page).getDownloadListener().onDownloadStart(server.getBase() + "/files/" + file, "agent",
                    "", file.endsWith(".txt") ? "text/plain" : "application/octet-stream", 0);
        }
        return page;
    }

    @Test
    public void pageDownloadsAreFetchedListedAndKeptAcrossStarts() throws Exception {
        // The page is opened before the lock is taken so it can load; only the downloads started
        // inside the block are held.
        PostsDetailActivity page = download(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DownloadActivity list;
        // While this thread owns the server's monitor the server answers nothing, so both tasks
        // stay LOADING for the running-state checks; leaving the block lets them finish.
        synchronized (server) {
            // the server answers nothing while held: the downloads stay loading
            download(page, "post-45.txt", "post-44.txt");
            DownloadManager manager = DownloadService.getInstance();
            // The wait covers task 0's state as well as the count, so the first row already shows
            // the downloading text when it is asserted.
            Screens.waitFor(() -> manager.getTaskCount() == 2 && manager.getTask(0).getState() == DownloadState.LOADING);
            // The list opens from MainActivity's menu; Robolectric only records the started
            // intent, so the test builds the DownloadActivity from it.
            shadowOf(main).clickMenuItem(R.id.action_download_all);
            Intent open = shadowOf(main).getNextStartedActivity();
            assertEquals(DownloadActivity.class.getName(), open.getComponent().getClassName());
            list = Robolectric.buildActivity(DownloadActivity.class, open).setup().get();
            ListView listView = (ListView) list.findViewById(R.id.lv_download_list);
            assertEquals(2, listView.getCount());
            assertTrue(state(listView, 0).startsWith("下载中"));
            Screens.save(list, "downloads-running");
        }
        ListView listView = (ListView) list.findViewById(R.id.lv_download_list);
        // Both rows must read finished; each poll goes through state(), which idles the main
        // looper so the rows show the latest state.
        Screens.waitFor(() -> state(listView, 0).startsWith("已完成") && state(listView, 1).startsWith("已完成"));
        Screens.save(list, "downloads-finished");
        DownloadTask task = DownloadService.getInstance().getTask(0);
        // Task 0 is post-45.txt, the first one started; its file lies under the AppDownloads
        // storage directory and holds all 200 served lines.
        assertTrue(task.getFileSavePath().startsWith(FileUtils.getStorageDir("AppDownloads/")));
        assertEquals("青春 资源合集 第45号 0", Files.readAllLines(new File(task.getFileSavePath()).toPath()).get(0));
        assertEquals(200, Files.readAllLines(new File(task.getFileSavePath()).toPath()).size());

        // After the singletons are cleared, the manager reloads both tasks with the same save path
        // and the FINISHED state.
        restart();
        assertEquals(2, DownloadService.getInstance().getTaskCount());
        assertEquals(DownloadState.FINISHED, DownloadService.getInstance().getTask(1).getState());
        assertEquals(task.getFileSavePath(), DownloadService.getInstance().getTask(0).getFileSavePath());
        // Built with no intent, as on a fresh launch, the list still shows the second task as
        // finished.
        list = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        assertTrue(state((ListView) list.findViewById(R.id.lv_download_list), 1).startsWith("已完成"));
    }

    /** The state text of the row shown at position. */
    static String state(ListView listView, int position) {
        // Idling first runs pending main-thread work so the rows match the adapter. getChildAt
        // counts visible rows, so position must be on screen.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) listView.getChildAt(position).findViewById(R.id.download_state)).getText().toString();
    }

    @Test
    public void taskLoadingAtStopWaitsAndTheListResumesIt() throws Exception {
        PostsDetailActivity page = download(null);
        DownloadActivity list;
        synchronized (server) {
            download(page, "post-45.txt");
            Screens.waitFor(() -> DownloadService.getInstance().getTask(0).getState() == DownloadState.LOADING);
            // Restarting while the task is LOADING brings it back as WAITING, and opening
            // DownloadActivity resumes it; it can only finish once the lock is released.
            restart();
            assertEquals(DownloadState.WAITING, DownloadService.getInstance().getTask(0).getState());
            list = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        }
        ListView listView = (ListView) list.findViewById(R.id.lv_download_list);
        // The resumed download writes the full 200-line file.
        Screens.waitFor(() -> state(listView, 0).startsWith("已完成"));
        assertEquals(200, Files.readAllLines(new File(DownloadService.getInstance().getTask(0).getFileSavePath()).toPath()).size());
    }

    @Test
    public void finishedFileOpensInChooserAsTorrentAfterHint() throws Exception {
        // The mp4 starts first, so task 0 is the video and task 1 is the text file; the types
        // array follows this order.
        download(null, "video-1.mp4", "post-45.txt");
        DownloadManager manager = DownloadService.getInstance();
        Screens.waitFor(() -> manager.getTaskCount() == 2 && manager.getTask(0).getState() == DownloadState.FINISHED
                && manager.getTask(1).getState() == DownloadState.FINISHED);
        DownloadActivity list = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        ListView listView = (ListView) list.findViewById(R.id.lv_download_list);
        // A tap on a finished row opens a chooser around a view intent on the saved file. The mp4
        // download is offered as application/x-bittorrent, while the txt keeps text/plain.
        String[] types = {"application/x-bittorrent", "text/plain"};
        for (int i = 0; i < 2; i++) {
            listView.performItemClick(null, i, i);
            Intent chooser = shadowOf(list).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Uri.fromFile(new File(manager.getTask(i).getFileSavePath())), view.getData());
            assertEquals(types[i], view.getType());
        }
        // The hint waits its turn behind any message still showing.
        Screens.waitFor(() -> PostDetailTest.find(list.getWindow().getDecorView(), "建议点击百度云保存到云端播放") != null);
    }

    @Test
    public void failedUrlIsMarkedAndNotOpened() throws Exception {
        // missing.txt does not download, so the only task ends FAILED.
        download(null, "missing.txt");
        DownloadManager manager = DownloadService.getInstance();
        Screens.waitFor(() -> manager.getTaskCount() == 1 && manager.getTask(0).getState() == DownloadState.FAILED);
        DownloadActivity list = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        ListView listView = (ListView) list.findViewById(R.id.lv_download_list);
        // The failed row shows exactly the failed text, with nothing after it.
        assertEquals("下载失败", state(listView, 0));
        listView.performItemClick(null, 0, 0);
        // getNextStartedActivity gives null when nothing was started, so the tap on a failed row
        // opened nothing.
        assertNull(shadowOf(list).getNextStartedActivity());
        Screens.save(list, "downloads-failed");
    }

    @Test
    public void downloadListFragmentListsTheSameTasks() throws Exception {
        download(null, "video-1.mp4");
        DownloadManager manager = DownloadService.getInstance();
        Screens.waitFor(() -> manager.getTaskCount() == 1 && manager.getTask(0).getState() == DownloadState.FINISHED);
        // nothing in the app hosts this fragment: a bare activity does
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // newInstance(0) is added to the host's content view and committed at once, so its view
        // exists right away; that view is the ListView itself.
        DownloadListFragment fragment = DownloadListFragment.newInstance(0);
        host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ListView listView = (ListView) fragment.getView();
        assertEquals(1, listView.getCount());
        assertTrue(state(listView, 0).startsWith("已完成"));
        listView.performItemClick(null, 0, 0);
        // As in DownloadActivity, the tap opens a chooser whose wrapped intent has the torrent
        // type for the mp4 download.
        Intent view = shadowOf(host).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/x-bittorrent", view.getType());
    }
}
