package com.bellabex.xyz.fragments;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchDialogFragment fragment;

    SearchEditorActionListener(SearchDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled;
        if (actionId == EditorInfo.IME_ACTION_SEARCH && this.fragment.searchInput.getText().length() > 0) {
            this.fragment.submitSearch();
            // A search is handled here; any other action or an empty box gets the default handling.
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
