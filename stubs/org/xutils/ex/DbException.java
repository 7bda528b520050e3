// Stands in for xUtils' DbException (org.xutils.ex.DbException): a checked database error.
package org.xutils.ex;

public class DbException extends Exception {

    public DbException(Throwable throwable) {
        super(throwable);
    }
}
