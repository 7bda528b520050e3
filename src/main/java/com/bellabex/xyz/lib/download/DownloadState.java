package com.bellabex.xyz.lib.download;

/**
 * States of a download task; values below FINISHED are tasks still to be fetched.
 */
public enum DownloadState {
    /**
     * The numbers follow declaration order, so WAITING and LOADING sit below FINISHED.
     */
    WAITING(0), LOADING(1), FINISHED(2), FAILED(3);

    private final int value;

    DownloadState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
