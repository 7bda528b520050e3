// Stands in for xUtils' x (org.xutils.x): the application set by Ext.init(app) and the view injector.
package org.xutils;

import android.app.Application;

public class x {
    static Application app;
    static boolean debug;
    private static final ViewInjector viewInjector = new ViewInjector();

    public static Application app() {
        // Null before init; xUtils throws then.
        return app;
    }

    public static ViewInjector view() {
        return viewInjector;
    }

    /** Stands in for x.Ext: init(app) and setDebug(flag). */
    public static class Ext {

        public static void init(Application app) {
            x.app = app;
        }

        public static void setDebug(boolean debug) {
            x.debug = debug;
        }
    }
}
