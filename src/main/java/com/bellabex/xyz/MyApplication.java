/*
 * Starts the app's shared services when the process begins. It publishes itself as a static
 * instance, then initialises the file cache, core library, image loader, app initializer, data
 * manager, xUtils and Bmob in that order. Cache files go to external storage when it is mounted.
 */
package com.bellabex.xyz;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import cn.bmob.v3.Bmob;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.bellabex.xyz.lib.AppCore;
import com.bellabex.xyz.lib.AppInitializer;
import com.bellabex.xyz.lib.data.DataManager;
import com.bellabex.xyz.lib.util.FileCache;

import org.xutils.x;

import java.io.File;

/**
 * AppCore 初始类
 */
public class MyApplication extends Application {

	private DataManager dataManager;

	private static MyApplication instance;

	/**
	 * Enables disk caching only; other options keep the library defaults.
	 */
	public static DisplayImageOptions defaultOptions = (new DisplayImageOptions.Builder()).cacheOnDisk(true).build();

	public static MyApplication getInstance() {
		return instance;
	}

	public static DisplayImageOptions getDefaultOptions() {
		return defaultOptions;
	}

	public DataManager getDataManager() {
		return this.dataManager;
	}

	/**
	 * Configures the global loader once: three worker threads at priority 3, below the normal 5,
	 * and a 2 MiB (2097152-byte) memory cache. That cache holds one size per image, each at most
	 * 480x800. Disk files are MD5-named, up to 100 MiB, and LIFO order loads the newest requests
	 * first.
	 */
	public void initImageLoader(Context context) {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
		.threadPoolSize(3)
		.threadPriority(3)
		.memoryCacheExtraOptions(480, 800)
		.denyCacheImageMultipleSizesInMemory()
		.memoryCacheSize(2097152)
		.diskCacheFileNameGenerator(new Md5FileNameGenerator())
		.diskCacheSize(100 * 1024 * 1024)
        .tasksProcessingOrder(QueueProcessingType.LIFO)
		.build();

		ImageLoader.getInstance().init(config);
	}

	@Override
    public File getCacheDir() {
        // Uses the external cache directory only when shared storage reports MEDIA_MOUNTED,
        // otherwise the internal one.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? getExternalCacheDir() : super.getCacheDir();
    }

	@Override
	public void onCreate() {
		// Set before any initialiser runs, so getInstance is non-null during them; it returns null
		// until onCreate runs.
		instance = this;
		FileCache.getInstance(this);
		AppCore.getInstance().init(this);
		initImageLoader(getApplicationContext());
		AppInitializer.init(this);
		dataManager = DataManager.getInstance(this);
		x.Ext.init(this);
		x.Ext.setDebug(false);
		Bmob.initialize(this, "YOUR_BMOB_APP_ID");
	}

}
