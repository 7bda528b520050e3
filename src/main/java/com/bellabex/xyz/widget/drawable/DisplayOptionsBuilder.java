package com.bellabex.xyz.widget.drawable;

/**
 * Builds {@link DisplayOptions}: create().configure().withSize(border).endConfig().build().
 */
public class DisplayOptionsBuilder {

	/**
	 * Stays 0, meaning no ring, unless withSize is called.
	 */
	private int borderSize;

	private DisplayOptionsBuilder() {
	}

	public static DisplayOptionsBuilder create() {
		return new DisplayOptionsBuilder();
	}

	/**
	 * configure and endConfig hand back the same builder unchanged; they only shape the call
	 * chain.
	 */
	public DisplayOptionsBuilder configure() {
		return this;
	}

	/**
	 * @param size width in pixels of the darker ring around the shape, 0 for none
	 */
	public DisplayOptionsBuilder withSize(int size) {
		borderSize = size;
		return this;
	}

	public DisplayOptionsBuilder endConfig() {
		return this;
	}

	public DisplayOptions build() {
		return new DisplayOptions(borderSize);
	}
}
