package com.bellabex.xyz.widget;

/**
 * How the list footer of {@link InfiniteListHelper} asks for the next page.
 */
public enum LoadMode {
	/** The next page loads as soon as the footer scrolls into view. */
	AUTO_LOAD,
	/** The next page loads when the footer is clicked. */
	CLICK_TO_LOAD
}
