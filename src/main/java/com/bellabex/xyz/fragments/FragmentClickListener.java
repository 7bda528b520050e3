/*
 * A click handler that makes its CommentDialogFragment reload the captcha, whichever view was
 * clicked.
 */
package com.bellabex.xyz.fragments;

import android.view.View;

class FragmentClickListener
        implements View.OnClickListener
{
    final CommentDialogFragment owner;

    FragmentClickListener(final CommentDialogFragment commentDialogFragment)
    {
        this.owner = commentDialogFragment;
    }

    public void onClick(View view)
    {
        owner.reloadCaptcha();
    }
}
