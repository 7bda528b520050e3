// Stands in for xUtils' DbException (org.xutils.ex.DbException): a checked database error.
package org.a.e;

public class b_2 extends Exception {

    public b_2(String detailMessage) {
        super(detailMessage);
    }

    public b_2(Throwable throwable) {
        super(throwable);
    }
}
