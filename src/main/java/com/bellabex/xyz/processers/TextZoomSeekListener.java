/*
 * Applies the seek bar's value as the WebView's text zoom percentage, for example 120 for 120%,
 * but only when the user moves the bar.
 */
package com.bellabex.xyz.processers;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class TextZoomSeekListener implements DiscreteSeekBar.OnProgressChangeListener{

	final NewsDetailProcesser processer;

	TextZoomSeekListener(NewsDetailProcesser processer) {
		this.processer = processer;
	}

	@Override
	public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
	}

	@Override
	public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
	}

	@Override
	public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
		// Changes made in code, such as setting the bar to match the current zoom, are ignored, so
		// they do not re-apply the zoom.
		if (fromUser) {
			processer.webView.getSettings().setTextZoom(value);
		}
	}

}
