// Stand-in for the Bmob cloud SDK (cn.bmob.v3.Bmob): instead of Bmob's servers, each table is a
// JSON file on this device, <files dir>/bmob/<application id>/<table>.json, read by BmobQuery and
// written by BmobObject.save.
package cn.bmob.v3;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;

public class Bmob {
    static final Gson gson = new Gson();
    private static Context context;
    private static String applicationId;

    /** Sets the application whose tables later calls use. */
    public static void initialize(Context ctx, String appId) {
        context = ctx.getApplicationContext();
        applicationId = appId;
    }

    /** The file holding the rows of one table. */
    static File tableFile(String table) {
        return new File(context.getFilesDir(), "bmob/" + applicationId + "/" + table + ".json");
    }
}
