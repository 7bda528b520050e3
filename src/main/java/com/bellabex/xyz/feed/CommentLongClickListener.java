/*
 * Copies the long-pressed comment's text to the system clipboard as an unlabelled plain-text clip
 * and confirms it with a short toast.
 */
package com.bellabex.xyz.feed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.bellabex.xyz.adapter.CommentAdapter;

class CommentLongClickListener implements AdapterView.OnItemLongClickListener {
    final CommentFragment owner;

    CommentLongClickListener(CommentFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view,
                                   int position, long id) {
        ClipboardManager clipboard = (ClipboardManager) this.owner.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The adapter index is the list position minus one, the same offset PostItemClickListener
        // uses.
        ClipData clip = ClipData.newPlainText(null, ((CommentAdapter) this.owner.getAdapter()).getComment(position - 1).getComment());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this.owner.getActivity(), "评论已复制到剪贴板", Toast.LENGTH_SHORT).show();
        // Returning true consumes the long press.
        return true;
    }
}
