/*
 * Toggles the tagLayout of the given SearchDialogFragment after each edit of the text it watches.
 * Only afterTextChanged acts; the other two callbacks are left empty.
 */
package com.bellabex.xyz.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the suggested tags only while the search box is empty.
 */
class SearchTextWatcher implements TextWatcher {
    final SearchDialogFragment fragment;

    SearchTextWatcher(SearchDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the length is tested, so a single space already hides the tags.
        fragment.tagLayout.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
    }
}
