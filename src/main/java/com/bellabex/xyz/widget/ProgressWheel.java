package com.bellabex.xyz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Progress view that spins until a download reports how far it has got.
 */
public class ProgressWheel extends ProgressBar {

	public ProgressWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		setMax(100);
	}

	/**
	 * @param progress done part, 0 to 1
	 */
	public void setProgress(float progress) {
		setIndeterminate(false);
		// 0.5 gives 50 of the max 100; the cast truncates, so 0.999 shows 99.
		setProgress((int) (progress * 100));
	}

	public void startSpinning() {
		setIndeterminate(true);
	}
}
