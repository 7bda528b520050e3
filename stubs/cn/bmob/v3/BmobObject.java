// Stand-in for Bmob's BmobObject: a row of the table named after the subclass, kept in the local
// store of Bmob (this package's stand-in); save adds the row there.
package cn.bmob.v3;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class BmobObject {
    private String objectId;
    private String createdAt;

    /**
     * Adds this object as a new row of its table (the class's simple name), giving it an objectId
     * and a creation time. The context is the one the real SDK takes; the store is Bmob's.
     */
    public void save(Context context) throws IOException {
        // Writes synchronously on the calling thread; the real SDK saves in the background.
        synchronized (Bmob.class) {
            File file = Bmob.tableFile(getClass().getSimpleName());
            JsonArray rows = file.exists()
                    ? JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonArray()
                    : new JsonArray();
            objectId = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
            createdAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
            rows.add(Bmob.gson.toJsonTree(this));
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(Bmob.gson.toJson(rows).getBytes(StandardCharsets.UTF_8));
            }
        }
    }
}
