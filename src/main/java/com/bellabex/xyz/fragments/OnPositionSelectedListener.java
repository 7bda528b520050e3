/*
 * Callback that delivers a single selected position to its implementer.
 */
package com.bellabex.xyz.fragments;

public interface OnPositionSelectedListener {
    void onPositionSelected(int position);
}
