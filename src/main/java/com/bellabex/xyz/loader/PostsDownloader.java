package com.bellabex.xyz.loader;

/**
 * Offline download of a posts list. Nothing in the app starts one; the list processers only stop
 * and release it when they detach, so both have nothing to do.
 */
public class PostsDownloader {

	/**
	 * Empty: the list processers call it on detach, but nothing is ever running.
	 */
	public void stop() {
	}

	public void release() {
	}
}
