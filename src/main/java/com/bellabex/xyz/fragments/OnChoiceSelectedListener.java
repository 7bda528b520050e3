/*
 * Callback that receives the chosen index when a single-choice selection is confirmed.
 */
package com.bellabex.xyz.fragments;

public interface OnChoiceSelectedListener {
	void onChoiceSelected(int choice);
}
