package com.bellabex.xyz.fragments;

import android.view.KeyEvent;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchDialogFragment fragment;

    SearchEditorActionListener(SearchDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled;
        // 3 is the IME "search" action
        if (actionId == 3 && this.fragment.searchInput.getText().length() > 0) {
            this.fragment.submitSearch();
            // A search is handled here; any other action or an empty box gets the default handling.
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
