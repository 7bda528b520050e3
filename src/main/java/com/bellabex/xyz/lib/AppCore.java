package com.bellabex.xyz.lib;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for the lib classes that have no context of their own
 * (file paths, the download service).
 */
public class AppCore {
    private static final AppCore instance = new AppCore();

    private Application application;

    public static AppCore getInstance() {
        return instance;
    }

    public void init(Application application) {
        this.application = application;
    }

    /**
     * Null until init has run; init must be called before any lib class asks for a context.
     */
    public Context getContext() {
        return application;
    }
}
