/*
 * Holds one download's source, naming, save location, state and byte counts. The callback and
 * running flag are transient, so they are left out of serialization. State, progress, length, MIME
 * type and saved name have package-private setters only, so code outside the package can read a
 * task but not advance it.
 */
package com.bellabex.xyz.lib.download;

import com.bellabex.xyz.lib.db.annotation.PrimaryKey;

/**
 * One file to download and how far it got; stored by DownloadManager through DataManager.
 */
public class DownloadTask {

    /**
     * Told on the main thread whenever the task's progress or state changes.
     */
    public interface Callback {
        void onUpdate(DownloadTask task);
    }

    @PrimaryKey
    private long id;
    private String url;
    private String fileName;
    private String title;
    private String mimeType;
    private String fileSavePath;
    private boolean autoResume;
    private boolean autoRename;
    /**
     * New tasks start as WAITING, which is below FINISHED, so they count as still to be fetched.
     */
    private DownloadState state = DownloadState.WAITING;
    private long progress;
    /** Total size in bytes, -1 while unknown. */
    private long fileLength = -1;

    /**
     * Volatile, so a callback set or cleared on one thread is visible to reads on another thread.
     */
    transient volatile Callback callback;
    transient boolean running;

    DownloadTask() {
    }

    DownloadTask(String url, String fileName, String title, String mimeType, String fileSavePath,
                 boolean autoResume, boolean autoRename) {
        // Milliseconds times 1000, plus a 0–999 value taken from the nanosecond clock's
        // microsecond digits, so two tasks made in one millisecond can still get different ids.
        // For example, 5 ms and a nanoTime of 7,456,000 give 7456 % 1000 = 456, so the id is 5456.
        this.id = System.currentTimeMillis() * 1000 + (System.nanoTime() / 1000) % 1000;
        this.url = url;
        this.fileName = fileName;
        this.title = title;
        this.mimeType = mimeType;
        this.fileSavePath = fileSavePath;
        this.autoResume = autoResume;
        this.autoRename = autoRename;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public String getTitle() {
        return title;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getFileSavePath() {
        return fileSavePath;
    }

    public boolean isAutoResume() {
        return autoResume;
    }

    public boolean isAutoRename() {
        return autoRename;
    }

    public DownloadState getState() {
        return state;
    }

    /** Bytes fetched so far. */
    public long getProgress() {
        return progress;
    }

    public long getFileLength() {
        return fileLength;
    }

    void setState(DownloadState state) {
        this.state = state;
    }

    void setProgress(long progress) {
        this.progress = progress;
    }

    void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /**
     * Name and path change together, so both keep describing the same saved file.
     */
    void setSaved(String fileName, String fileSavePath) {
        this.fileName = fileName;
        this.fileSavePath = fileSavePath;
    }
}
