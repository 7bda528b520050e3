// Stands in for xUtils' x (org.xutils.x): the application set by g_2.a(app) and the view injector.
package org.a;

import android.app.Application;

public class f_2 {
    static Application app;
    static boolean debug;
    private static final h viewInjector = new h();

    /** app() */
    public static Application b() {
        return app;
    }

    /** view() */
    public static h e() {
        return viewInjector;
    }
}
