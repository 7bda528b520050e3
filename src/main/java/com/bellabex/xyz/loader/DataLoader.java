package com.bellabex.xyz.loader;

import android.app.Activity;

/**
 * Loads data of type E for a processer and reports it to the listener the processer registers.
 */
public interface DataLoader<E> {

	/**
	 * PostsLoader also hands the new activity to its adapter.
	 */
	void setActivity(Activity activity);

	/**
	 * A loader holds one listener; a new call replaces the old one.
	 */
	void setDataLoaderListener(DataLoaderListener<E> listener);
}
