package com.bellabex.xyz;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import standin.ContentServer;

/**
 * Test support: starts the content stand-in on a free port and points ApiClient at it; saves a PNG of
 * an activity's window when the build is run with -Dscreens=DIR (the README's start command).
 */
public final class Screens {
    private Screens() {
    }

    public static ContentServer startServer() throws IOException {
        ContentServer server = new ContentServer();
        server.start(0);
        System.setProperty("api.host", server.getBase());
        return server;
    }

    public static void save(Activity activity, String name) throws IOException {
        String dir = System.getProperty("screens");
        if (dir == null || dir.isEmpty()) {
            return;
        }
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        new File(dir).mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
