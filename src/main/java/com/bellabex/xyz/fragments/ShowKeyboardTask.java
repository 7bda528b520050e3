/*
 * Timer task that asks the input method manager to show the soft keyboard for the search dialog's
 * input box, passing no flags. It runs on the Timer's thread, not the UI thread.
 */
package com.bellabex.xyz.fragments;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {
    final SearchDialogFragment fragment;

    ShowKeyboardTask(SearchDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ((InputMethodManager) this.fragment.searchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(this.fragment.searchInput, 0);
    }
}
