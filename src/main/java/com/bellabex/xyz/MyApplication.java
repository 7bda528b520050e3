package com.bellabex.xyz;

import android.app.Application;
import android.content.Context;

import cn.bmob.v3.Bmob;

import com.i.a.a.a.b.c;
import com.i.a.b.a.h;
import com.i.a.b.d_2;
import com.i.a.b.f_2;
import com.i.a.b.g_2;
import com.i.a.b.j;
import com.i.a.b.l;
import com.bellabex.xyz.lib.AppCore;
import com.bellabex.xyz.lib.AppInitializer;
import com.bellabex.xyz.lib.data.DataManager;
import com.bellabex.xyz.lib.util.FileCache;

import java.io.File;

/**
 * AppCore 初始类
 */
public class MyApplication extends Application {

	/**
	 * Assigned in onCreate through DataManager.getInstance; null until then.
	 */
	private DataManager dataManager;

	/**
	 * Set as the first step of onCreate, so it is null only before the application object has been
	 * created.
	 */
	private static MyApplication instance;

	public static d_2 defaultOptions = (new f_2()).b(true).a();

	public static MyApplication getInstance() {
		return instance;
	}

	public static d_2 getDefaultOptions() {
		return defaultOptions;
	}

	public DataManager getDataManager() {
		return this.dataManager;
	}

	public void initImageLoader(Context paramContext) {
		// Numbers as given: 480x800, 2097152 bytes (2 MiB) and 100 * 1024 * 1024 = 104857600 bytes
		// (100 MiB).
		j config = new l(paramContext)
		.a(3)
		.b(3)
		.a(480, 800)
		.a()
		.c(2097152)
		.a(new c())
		.d(100 * 1024 * 1024)
        .a(h.LIFO)
		.b();

		g_2.a().a(config);
	}

	@Override
    public File getCacheDir() {
        // Uses the external cache while external storage is mounted, otherwise the internal cache,
        // so cached files can move between the two when storage state changes.
        return android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState()) ? getExternalCacheDir() : super.getCacheDir();
    }

	@Override
	public void onCreate() {
		// Assigned before the other setup calls so any of them that reach getInstance() see this
		// object.
		instance = this;
		FileCache.getInstance(this);
		AppCore.getInstance().init(this);
		initImageLoader(getApplicationContext());
		AppInitializer.init(this);
		dataManager = DataManager.getInstance(this);
		org.xutils.x.Ext.init(this);
		org.xutils.x.Ext.setDebug(false);
		Bmob.initialize(this, "YOUR_BMOB_APP_ID");
	}

}
