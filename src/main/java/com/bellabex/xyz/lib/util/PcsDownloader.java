package com.bellabex.xyz.lib.util;

import android.content.Context;
import android.util.Log;

/**
 * Resolves a stream URL for fileName under rootPath + "/sjmf" using an access token.
 */
public class PcsDownloader {
    private String fileName;
    private Context context;
    private final String appKey = "YOUR_PCS_API_KEY";
    private String token = null;
    private String secret = null;
    com.c.a.g downloadTask;

    public PcsDownloader(String fileName, Context context) {
        this.fileName = fileName;
        this.context = context;
    }

    /**
     * Returns null when mAC is null, the lookup fails, nothing matches, or any exception occurs.
     */
    public String resolveStreamUrl(String mAC, String rootPath) {
        String mStreamUrl = null;
        if (mAC != null) {
            com.c.a.h mPCSClient = new com.c.a.h();
            mPCSClient.a(mAC);
            com.c.a.e mPCSListInfoResponse;
            // Names longer than 30 characters are cut to 30, and the field itself is overwritten,
            // so later calls use the shortened name.
            if (this.fileName.length() > 30)
                fileName = this.fileName.substring(0, 30);
            Log.e("mAC", fileName + fileName.length());
            try {
                mPCSListInfoResponse = mPCSClient.a(rootPath + "/sjmf", fileName, true);
                Log.e("rootPath", rootPath);

                Log.e("mPCSListInfoResponse", mPCSListInfoResponse.a.a
                        + mPCSListInfoResponse.a.b);
                // Only the first match is used; a zero code plus a non-empty list are both
                // required.
                if (mPCSListInfoResponse.a.a == 0
                        && !mPCSListInfoResponse.b.isEmpty()) {

                    String mTitle = mPCSListInfoResponse.b.get(0).a;
                    Log.e("mTitle", mTitle);
                    downloadTask = mPCSClient.a(mTitle,
                            "MP4_480P");
                    mStreamUrl = downloadTask.b;
                }
            } catch (Exception e) {
                mStreamUrl = null;
            }

        }
        return mStreamUrl;
    }
}
