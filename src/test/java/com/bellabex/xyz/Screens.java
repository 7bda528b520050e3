package com.bellabex.xyz;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.ContentServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: starts the content stand-in on a free port and points ApiClient at it; saves a PNG of
 * an activity's window when the build is run with -Dscreens=DIR (the README's start command); waits for
 * answers that come from other threads.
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
        // Bitmap.createBitmap rejects a zero width or height, so a window not yet laid out is
        // drawn at 1×1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Creates the directory if it does not exist.
        new File(dir).mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Idles the main looper in 50 ms steps until the condition holds, for 10 seconds at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(10, condition);
    }

    public static void waitFor(int seconds, BooleanSupplier condition) throws InterruptedException {
        // Ten seconds means 200 steps. Sleeping lets other threads answer, and idling runs what
        // they posted to the main thread.
        for (int i = 0; i < seconds * 20 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // If the time runs out, this fails the test.
        assertTrue(condition.getAsBoolean());
    }

    /** The first text view at or below view that shows the text, or null. */
    public static View find(View view, String text) {
        // Unlike PostDetailTest.find, the text must match exactly and is never null.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
