/*
 * Host callback that receives the text submitted from the search dialog.
 */
package com.bellabex.xyz.fragments;

public interface SearchListener {
    void onSearchSubmitted(String query);
}
