/*
 * Stores and reads text files in the app cache directory, named as file name plus "." plus suffix,
 * with json as the default suffix. A single shared instance is set up by getInstance(Context); the
 * read methods load text through FileUtils and parse it with Gson, and loadAsync hands a write to
 * FetchThread.
 */
package com.bellabex.xyz.lib.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;

public class FileCache {
    private File cacheDir;

    private static FileCache instance = null;

    FileCache(Context context) {
        this.cacheDir = context.getCacheDir();
    }

    /**
     * Only the first Context sets the cache directory; later calls return the same instance and
     * ignore their argument.
     */
    public static FileCache getInstance(Context context) {
        if (instance == null) {
            instance = new FileCache(context);
        }
        return instance;
    }

    /**
     * Throws until getInstance(Context) has been called at least once.
     */
    public static FileCache getInstance() {
        if (instance == null) {
            throw new NullPointerException("must getInstance(File cacheDir) before getInstance()");
        }
        return instance;
    }

    public <T> T read(String fileName, Class<T> clazz) {
        // For example, read("news", Foo.class) reads news.json.
        return read(fileName, "json", clazz);
    }

    public <T> T read(String fileName, String fileSuffix, TypeToken<T> cb) {
        T entity = null;
        Gson gson = new Gson();
        String fileContent = load(fileName, fileSuffix);
        if (fileContent != null) {
            try {
                entity = gson.fromJson(fileContent, cb.getType());
            } catch (Exception e) {
                entity = null;
            }
        }
        return entity;
    }

    public <T> T read(String fileName, String fileSuffix, Class<T> clazz) {
        T entity = null;
        Gson gson = new Gson();
        String fileContent = load(fileName, fileSuffix);
        if (fileContent != null) {
            try {
                entity = gson.fromJson(fileContent, clazz);
            } catch (Exception e) {
                entity = null;
            }
        }
        return entity;
    }

    public void save(String fileName, String fileContent) {
        save(fileName, fileContent, "json");
    }

    public void save(String fileName, String fileContent, String fileSuffix) {
        // For example, save("news", text) writes news.json under the cache directory.
        FileUtils.writeFile(cacheDir, fileName + "." + fileSuffix, fileContent);
    }

    /**
     * This writes fileContent on a new thread rather than reading; a non-null callback later
     * receives an empty string on the main thread through WeakCallbackHandler.
     */
    public void loadAsync(String fileName, String fileContent, String fileSuffix,
                          StringCallback callback) {
        WeakCallbackHandler handler = null;
        if (callback != null) {
            handler = new WeakCallbackHandler(callback);
        }
        FetchThread fetchThread = new FetchThread(this, fileName, fileContent,
                fileSuffix, handler);
        fetchThread.start();
    }

    public String load(String fileName, String fileSuffix) {
        return FileUtils.readFile(cacheDir, fileName + "." + fileSuffix);
    }
}
