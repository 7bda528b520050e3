package com.bellabex.xyz.lib.db.exception;

/**
 * Thrown by DataManager when a database operation fails.
 */
public class DbException extends Exception {

    public DbException(Throwable cause) {
        // Keeps the underlying SQLite or reflection error as the cause.
        super(cause);
    }
}
