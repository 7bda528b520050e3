package com.bellabex.xyz.lib.util;

/**
 * route logs with this sink.
 */
public interface LogSink {
    void debug(String tag, String message);

    void error(String tag, String message, Throwable t);

    /**
     * Error without a throwable, used by Logger.error(String).
     */
    void logError(String tag, String message);
}
