package com.bellabex.xyz.lib.util;

import android.content.Context;

import com.bellabex.xyz.lib.AppCore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * File helpers: storage folders, folder sizes, recursive delete, and whole-file text read/write.
 */
public class FileUtils {

    /**
     * The folder dirName (e.g. "AppDownloads/") under the app's external files folder, or its
     * internal one when there is no external storage; created when missing. Ends with "/".
     */
    public static String getStorageDir(String dirName) {
        Context context = AppCore.getInstance().getContext();
        // Gives null when shared storage is not available; the internal folder then takes its
        // place.
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, dirName);
        // The path is returned whatever mkdirs reports; it also returns false when the folder
        // already exists.
        dir.mkdirs();
        // The trailing "/" lets callers append a file name directly, e.g.
        // ".../files/AppDownloads/" + "a.apk".
        return dir.getAbsolutePath() + "/";
    }

    /**
     * Size in bytes of a file, or of everything under a folder.
     */
    public static long getSize(File file) {
        // A null or missing file counts as 0 bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles gives null for a folder it cannot list, which then adds 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    /**
     * Deletes a file, or a folder with everything under it.
     */
    public static void delete(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // Children go first because File.delete does not remove a folder that still has entries.
        // For a plain file listFiles is null and the loop is skipped.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // The result is not checked; a file that cannot be deleted stays in place.
        file.delete();
    }

    /**
     * The UTF-8 text of dir/fileName, or null when it is missing or cannot be read.
     */
    public static String readFile(File dir, String fileName) {
        File file = new File(dir, fileName);
        if (!file.isFile()) {
            return null;
        }
        // Sized from the length when the file is opened.
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            // read may return fewer bytes than asked for, so it loops until the buffer is full or
            // the stream ends.
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            // Only the bytes actually read are decoded, so a file that shrank leaves no trailing
            // zeros.
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Writes content as UTF-8 to dir/fileName, creating dir when needed; returns false on failure.
     */
    public static boolean writeFile(File dir, String fileName, String content) {
        dir.mkdirs();
        // FileOutputStream truncates an existing file, so the content replaces it.
        try (OutputStream out = new FileOutputStream(new File(dir, fileName))) {
            // content must not be null: getBytes would throw a NullPointerException, which is not
            // caught here.
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
