// Stand-in for the Baidu PCS client (BaiduPCSClient): instead of Baidu's cloud disk it serves the
// files under a local folder; a PCS path "/apps/x/y.mp4" is <root folder>/apps/x/y.mp4. The folder
// is set with setRootDir or the system property "pcs.root".
package com.c.a;

import android.net.Uri;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class h {
    /** PCS error codes: the access token is missing, the file or folder does not exist. */
    private static final int ERROR_TOKEN = 110;
    private static final int ERROR_NOT_FOUND = 31066;

    private static File rootDir = System.getProperty("pcs.root") == null ? null : new File(System.getProperty("pcs.root"));

    private String accessToken;

    /** Points every client at the folder that holds the cloud disk's files. */
    public static void setRootDir(File dir) {
        rootDir = dir;
    }

    /** setAccessToken(token) */
    public void a(String token) {
        accessToken = token;
    }

    /** search(path, key, recursive): the files and folders under path whose name contains key, by path. */
    public e a(String path, String key, boolean recursive) {
        e response = new e();
        File dir = new File(rootDir, path);
        if (accessToken == null || accessToken.isEmpty()) {
            response.a = new d(ERROR_TOKEN, "Access token invalid or no longer valid");
        } else if (!dir.isDirectory()) {
            response.a = new d(ERROR_NOT_FOUND, "file does not exist");
        } else {
            response.a = new d(0, "");
            search(dir, path, key, recursive, response.b);
            Collections.sort(response.b, new Comparator<b>() {
                @Override
                public int compare(b left, b right) {
                    return left.a.compareTo(right.a);
                }
            });
        }
        return response;
    }

    private void search(File dir, String path, String key, boolean recursive, List<b> found) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            String childPath = path + "/" + child.getName();
            if (child.getName().contains(key)) {
                found.add(new b(childPath));
            }
            if (recursive && child.isDirectory()) {
                search(child, childPath, key, true, found);
            }
        }
    }

    /**
     * getStreamingURL(path, type): a file:// address of the file that android.media plays. The
     * stand-in cannot transcode, so every type streams the file as it is.
     */
    public g a(String path, String type) {
        g response = new g();
        File file = new File(rootDir, path);
        if (accessToken == null || accessToken.isEmpty()) {
            response.a = new d(ERROR_TOKEN, "Access token invalid or no longer valid");
        } else if (!file.isFile()) {
            response.a = new d(ERROR_NOT_FOUND, "file does not exist");
        } else {
            response.a = new d(0, "");
            response.b = Uri.fromFile(file).toString();
        }
        return response;
    }
}
