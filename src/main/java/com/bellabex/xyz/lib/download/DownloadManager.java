/*
 * Runs file downloads that outlast app restarts. Tasks are read back through DataManager when the
 * manager is created and saved again at each state change. addTask finds or creates the task for a
 * save path and passes it to start, which marks it running and calls fetch on a new thread; fetch
 * opens the connection, resumes with a Range request where allowed, streams the body through copy
 * and may rename the result through rename. notifyUpdate carries each change to the main thread.
 */
package com.bellabex.xyz.lib.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bellabex.xyz.lib.data.DataManager;
import com.bellabex.xyz.lib.db.exception.DbException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The download tasks, kept in the database across starts. Each task is fetched over HTTP on a
 * thread of its own; progress and state changes go to the task's callback on the main thread.
 */
public class DownloadManager {
    private static final String TAG = "DownloadManager";
    /**
     * Takes the first filename= or filename*= parameter, with optional quotes and UTF-8'' prefix:
     * "attachment; filename=\"a.pdf\"" gives "a.pdf". Percent escapes are not decoded.
     */
    private static final Pattern DISPOSITION_NAME = Pattern.compile("filename\\*?=\"?(?:UTF-8'')?([^\";]+)\"?");
    /** Least time between two progress updates, in ms. */
    private static final long UPDATE_INTERVAL = 300;

    private final List<DownloadTask> tasks;
    private final DataManager dataManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    DownloadManager(Context context) {
        dataManager = DataManager.getInstance(context);
        List<DownloadTask> stored;
        try {
            // If reading fails, the error is only logged and the manager starts with no tasks.
            stored = dataManager.findAll(DownloadTask.class);
        } catch (DbException e) {
            Log.e(TAG, "cannot read the download tasks", e);
            stored = new ArrayList<>();
        }
        // a task that was loading when the app stopped waits to be resumed
        for (DownloadTask task : stored) {
            if (task.getState() == DownloadState.LOADING) {
                // The change is made in memory only; it reaches the database the next time the
                // task is saved.
                task.setState(DownloadState.WAITING);
            }
        }
        // The wrapper guards single calls; iteration must still hold the list's lock, as findTask
        // does.
        tasks = Collections.synchronizedList(stored);
    }

    public int getTaskCount() {
        return tasks.size();
    }

    public DownloadTask getTask(int index) {
        return tasks.get(index);
    }

    /**
     * Adds the file at url as a task saved to savePath, or takes the task already saving there,
     * gives it the callback and starts it unless it is running or finished. autoResume continues
     * a partly fetched file; autoRename names the file after the server's Content-Disposition.
     *
     * @throws org.xutils.ex.DbException when the task cannot be stored
     */
    public void addTask(String url, String fileName, String title, String mimeType, String savePath,
                        boolean autoResume, boolean autoRename, DownloadTask.Callback callback)
            throws org.xutils.ex.DbException {
        // Tasks are identified by save path, so a second request for the same path reuses the
        // first task even if the URL differs.
        DownloadTask task = findTask(savePath);
        if (task == null) {
            task = new DownloadTask(url, fileName, title, mimeType, savePath, autoResume, autoRename);
            tasks.add(task);
        }
        // Each call replaces the callback, so only the latest caller hears of updates.
        task.callback = callback;
        // A running task, FINISHED, or any state with a higher value is left alone, so a finished
        // file is not fetched again.
        if (task.running || task.getState().getValue() >= DownloadState.FINISHED.getValue()) {
            return;
        }
        task.setState(DownloadState.WAITING);
        try {
            save(task);
        } catch (DbException e) {
            // A new task is already in the list at this point, so a later call finds it and tries
            // the save again.
            throw new org.xutils.ex.DbException(e);
        }
        start(task);
    }

    private DownloadTask findTask(String savePath) {
        synchronized (tasks) {
            for (DownloadTask task : tasks) {
                if (task.getFileSavePath().equals(savePath)) {
                    return task;
                }
            }
        }
        return null;
    }

    private void save(DownloadTask task) throws DbException {
        dataManager.saveAll(Collections.singletonList(task));
    }

    private void start(final DownloadTask task) {
        // running is set on the calling thread, before the thread exists, so an addTask that comes
        // right after already sees it.
        task.running = true;
        new Thread("download-" + task.getFileName()) {
            @Override
            public void run() {
                fetch(task);
            }
        }.start();
    }

    private void fetch(DownloadTask task) {
        HttpURLConnection connection = null;
        try {
            task.setState(DownloadState.LOADING);
            save(task);
            notifyUpdate(task);
            File file = new File(task.getFileSavePath());
            file.getParentFile().mkdirs();
            // Without autoResume an existing file is overwritten from byte 0.
            long start = task.isAutoResume() && file.exists() ? file.length() : 0;
            connection = (HttpURLConnection) new URL(task.getUrl()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (start > 0) {
                connection.setRequestProperty("Range", "bytes=" + start + "-");
            }
            int code = connection.getResponseCode();
            // 416 on a ranged request means the server has nothing past start, so the bytes on
            // disk are taken as the whole file.
            if (code == 416 && start > 0) {
                // the file is already whole
                task.setProgress(start);
                task.setFileLength(start);
            } else {
                if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                    throw new IOException("HTTP " + code + " for " + task.getUrl());
                }
                // A 200 answer to a ranged request ignored the Range header, so the body is the
                // whole file and copy must truncate rather than append.
                if (code == HttpURLConnection.HTTP_OK) {
                    start = 0;
                }
                long length = connection.getContentLengthLong();
                // Example: 4000 bytes on disk and a 206 with Content-Length 6000 give a length of
                // 10000; an unknown length stays -1 until copy counts the bytes.
                task.setFileLength(length < 0 ? -1 : start + length);
                if (task.getMimeType() == null) {
                    String type = connection.getContentType();
                    // Parameters are cut off, so "text/html; charset=utf-8" becomes "text/html";
                    // with no header the type is "application/octet-stream".
                    task.setMimeType(type != null ? type.split(";")[0].trim() : "application/octet-stream");
                }
                copy(task, connection.getInputStream(), file, start);
                if (task.isAutoRename()) {
                    rename(task, file, connection.getHeaderField("Content-Disposition"));
                }
            }
            task.setState(DownloadState.FINISHED);
        } catch (IOException | DbException e) {
            Log.e(TAG, "download failed: " + task.getUrl(), e);
            task.setState(DownloadState.FAILED);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            // Cleared in finally, so the task can be started again after a failure.
            task.running = false;
        }
        try {
            // This final save records FINISHED or FAILED; if it fails, the state lives only in
            // memory until the next save.
            save(task);
        } catch (DbException e) {
            Log.e(TAG, "cannot store the download task", e);
        }
        notifyUpdate(task);
    }

    private void copy(DownloadTask task, InputStream in, File file, long start) throws IOException {
        long done = start;
        long lastUpdate = 0;
        byte[] buffer = new byte[8192];
        // The second argument appends when resuming, and start is 0 after a 200, which truncates
        // the file.
        try (OutputStream out = new FileOutputStream(file, start > 0)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                task.setProgress(done);
                long now = System.currentTimeMillis();
                // lastUpdate begins at 0, so the first chunk is always announced; after that, at
                // most one update per 300 ms, and fetch announces the final state.
                if (now - lastUpdate >= UPDATE_INTERVAL) {
                    lastUpdate = now;
                    notifyUpdate(task);
                }
            }
        } finally {
            in.close();
        }
        if (task.getFileLength() < 0) {
            task.setFileLength(done);
        }
    }

    private static void rename(DownloadTask task, File file, String disposition) {
        if (disposition == null) {
            return;
        }
        Matcher matcher = DISPOSITION_NAME.matcher(disposition);
        if (matcher.find()) {
            // getName keeps only the last path element, so a header name such as "dir/x.pdf"
            // becomes "x.pdf" inside the download folder.
            String name = new File(matcher.group(1)).getName();
            File target = new File(file.getParentFile(), name);
            // An existing file of that name, or a failed rename, leaves the download under its
            // first name.
            if (!target.exists() && file.renameTo(target)) {
                task.setSaved(name, target.getAbsolutePath());
            }
        }
    }

    private void notifyUpdate(final DownloadTask task) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The callback is read when the message runs, not when it is posted, and the live
                // task is passed, so its values may already have moved on.
                DownloadTask.Callback callback = task.callback;
                if (callback != null) {
                    callback.onUpdate(task);
                }
            }
        });
    }
}
