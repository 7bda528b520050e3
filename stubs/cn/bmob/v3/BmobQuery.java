// Stand-in for Bmob's BmobQuery: finds the rows of a table in Bmob's local store (see Bmob). The
// table is the class that the FindListener subclass names, as in the real SDK.
package cn.bmob.v3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.listener.FindListener;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

public class BmobQuery<T> {

    /**
     * Reads every row of the table and answers on the main thread: onSuccess with the rows in the
     * order they were saved, or onError 101 when the table does not exist (as Bmob does).
     */
    public void findObjects(Context context, final FindListener<T> listener) {
        Type rowType = ((ParameterizedType) listener.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        String table = ((Class<?>) rowType).getSimpleName();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        File file = Bmob.tableFile(table);
        if (!file.exists()) {
            mainHandler.post(() -> listener.onError(101, "object not found for " + table + "."));
            return;
        }
        // Reads on the calling thread, unlike the real SDK's background query; only callbacks are
        // posted.
        try {
            String json;
            synchronized (Bmob.class) {
                json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            }
            final List<T> rows = Bmob.gson.fromJson(json, TypeToken.getParameterized(List.class, rowType).getType());
            mainHandler.post(() -> listener.onSuccess(rows));
        } catch (IOException e) {
            mainHandler.post(() -> listener.onError(9015, e.toString()));
        }
    }
}
