// Stand-in for the Baidu PCS client (BaiduPCSClient): instead of Baidu's cloud disk it serves the
// files under a local folder; a PCS path "/apps/x/y.mp4" is <root folder>/apps/x/y.mp4. The folder
// is set with setRootDir or the system property "pcs.root".
package com.baidu.pcs;

import android.net.Uri;

import com.baidu.pcs.BaiduPCSActionInfo.PCSCommonFileInfo;
import com.baidu.pcs.BaiduPCSActionInfo.PCSListInfoResponse;
import com.baidu.pcs.BaiduPCSActionInfo.PCSSimplefiedResponse;
import com.baidu.pcs.BaiduPCSActionInfo.PCSStreamingURLResponse;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BaiduPCSClient {
    /** PCS error codes: the access token is missing, the file or folder does not exist. */
    private static final int ERROR_TOKEN = 110;
    private static final int ERROR_NOT_FOUND = 31066;

    private static File rootDir = System.getProperty("pcs.root") == null ? null : new File(System.getProperty("pcs.root"));

    private String accessToken;

    /** Points every client at the folder that holds the cloud disk's files. */
    public static void setRootDir(File dir) {
        rootDir = dir;
    }

    public void setAccessToken(String token) {
        accessToken = token;
    }

    /** The files and folders under path whose name contains key, by path. */
    public PCSListInfoResponse search(String path, String key, boolean recursive) {
        PCSListInfoResponse response = new PCSListInfoResponse();
        File dir = new File(rootDir, path);
        // Any non-empty token passes here; Baidu's servers check the token itself.
        if (accessToken == null || accessToken.isEmpty()) {
            response.status = new PCSSimplefiedResponse(ERROR_TOKEN, "Access token invalid or no longer valid");
        } else if (!dir.isDirectory()) {
            response.status = new PCSSimplefiedResponse(ERROR_NOT_FOUND, "file does not exist");
        } else {
            response.status = new PCSSimplefiedResponse(0, "");
            search(dir, path, key, recursive, response.list);
            Collections.sort(response.list, new Comparator<PCSCommonFileInfo>() {
                @Override
                public int compare(PCSCommonFileInfo left, PCSCommonFileInfo right) {
                    return left.path.compareTo(right.path);
                }
            });
        }
        return response;
    }

    private void search(File dir, String path, String key, boolean recursive, List<PCSCommonFileInfo> found) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            String childPath = path + "/" + child.getName();
            if (child.getName().contains(key)) {
                found.add(new PCSCommonFileInfo(childPath));
            }
            if (recursive && child.isDirectory()) {
                search(child, childPath, key, true, found);
            }
        }
    }

    /**
     * A file:// address of the file that android.media plays. The stand-in cannot transcode, so
     * every type streams the file as it is.
     */
    public PCSStreamingURLResponse getStreamingURL(String path, String type) {
        PCSStreamingURLResponse response = new PCSStreamingURLResponse();
        File file = new File(rootDir, path);
        if (accessToken == null || accessToken.isEmpty()) {
            response.status = new PCSSimplefiedResponse(ERROR_TOKEN, "Access token invalid or no longer valid");
        } else if (!file.isFile()) {
            response.status = new PCSSimplefiedResponse(ERROR_NOT_FOUND, "file does not exist");
        } else {
            response.status = new PCSSimplefiedResponse(0, "");
            response.url = Uri.fromFile(file).toString();
        }
        return response;
    }
}
