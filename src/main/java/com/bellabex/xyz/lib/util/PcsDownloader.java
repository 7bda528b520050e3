/*
 * Looks up a video in a Baidu PCS folder by file name and returns a streaming URL in the
 * "MP4_480P" format for the first match. resolveStreamUrl builds a fresh client per call, searches
 * under rootPath plus "/sjmf", and returns null whenever the lookup fails.
 */
package com.bellabex.xyz.lib.util;

import android.content.Context;
import android.util.Log;

import com.baidu.pcs.BaiduPCSActionInfo;
import com.baidu.pcs.BaiduPCSClient;

public class PcsDownloader {
    private String fileName;
    private Context context;
    private final String appKey = "YOUR_PCS_API_KEY";
    private String token = null;
    private String secret = null;
    BaiduPCSActionInfo.PCSStreamingURLResponse downloadTask;

    public PcsDownloader(String fileName, Context context) {
        this.fileName = fileName;
        this.context = context;
    }

    public String resolveStreamUrl(String mAC, String rootPath) {
        String mStreamUrl = null;
        // With a null access token no request is made and null is returned.
        if (mAC != null) {
            BaiduPCSClient mPCSClient = new BaiduPCSClient();
            mPCSClient.setAccessToken(mAC);
            BaiduPCSActionInfo.PCSListInfoResponse mPCSListInfoResponse;
            // The name is cut to 30 characters in the field itself, so a 35-character name becomes
            // its first 30 characters for this and every later call.
            if (this.fileName.length() > 30)
                fileName = this.fileName.substring(0, 30);
            Log.e("mAC", fileName + fileName.length());
            try {
                mPCSListInfoResponse = mPCSClient.search(rootPath + "/sjmf", fileName, true);
                Log.e("rootPath", rootPath);

                Log.e("mPCSListInfoResponse", mPCSListInfoResponse.status.errorCode
                        + mPCSListInfoResponse.status.message);
                // A non-zero error code or an empty result list leaves the returned URL null.
                if (mPCSListInfoResponse.status.errorCode == 0
                        && !mPCSListInfoResponse.list.isEmpty()) {

                    String mTitle = mPCSListInfoResponse.list.get(0).path;
                    Log.e("mTitle", mTitle);
                    downloadTask = mPCSClient.getStreamingURL(mTitle,
                            "MP4_480P");
                    mStreamUrl = downloadTask.url;
                }
            } catch (Exception e) {
                // Any exception from the client calls yields null.
                mStreamUrl = null;
            }

        }
        return mStreamUrl;
    }
}
