// Stands in for xUtils' x.Ext (org.xutils.x.Ext): init(app) and setDebug(flag).
package org.a;

import android.app.Application;

public class g_2 {

    /** init(app) */
    public static void a(Application app) {
        f_2.app = app;
    }

    /** setDebug(debug) */
    public static void a(boolean debug) {
        f_2.debug = debug;
    }
}
