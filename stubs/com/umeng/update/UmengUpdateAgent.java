// Stand-in for Umeng's update service (UmengUpdateAgent): instead of asking Umeng's server it
// compares the app's versionCode with the latest version this class holds (setLatestVersion).
// Like the real agent it checks only on wifi, answers "timeout" without a connection, and
// answers on the main thread.
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
    /** UpdateStatus values. */
    private static final int YES = 0;
    private static final int NO = 1;
    private static final int NONE_WIFI = 2;
    private static final int TIMEOUT = 3;

    private static int latestVersionCode;
    private static String latestVersion;
    private static String latestUpdateLog;
    private static String latestPath;
    private static boolean autoPopup = true;
    private static UmengUpdateListener listener;

    /** Sets the latest version the "server" offers. */
    public static void setLatestVersion(int versionCode, String version, String updateLog, String path) {
        latestVersionCode = versionCode;
        latestVersion = version;
        latestUpdateLog = updateLog;
        latestPath = path;
    }

    /** When true, a found update shows the update dialog by itself. */
    public static void setUpdateAutoPopup(boolean flag) {
        autoPopup = flag;
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    /** Checks for a newer version and reports the result to the listener. */
    public static void update(final Context context) {
        int status;
        UpdateResponse response = null;
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            status = TIMEOUT;
        } else if (network.getType() != ConnectivityManager.TYPE_WIFI) {
            status = NONE_WIFI;
        } else if (latestVersionCode > appVersionCode(context)) {
            status = YES;
            response = new UpdateResponse(latestVersion, latestUpdateLog, latestPath);
        } else {
            status = NO;
        }
        final int result = status;
        final UpdateResponse answer = response;
        final UmengUpdateListener resultListener = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (resultListener != null) {
                    resultListener.onUpdateReturned(result, answer);
                }
                if (result == YES && autoPopup) {
                    showUpdateDialog(context, answer);
                }
            }
        });
    }

    /** Offers the new version; "update now" opens its download address. */
    public static void showUpdateDialog(final Context context, final UpdateResponse response) {
        new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage("最新版本：" + response.version + "\n\n" + response.updateLog)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens path with ACTION_VIEW for another app to fetch; Umeng's agent
                        // downloads the package itself.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.path)));
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    private static int appVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
