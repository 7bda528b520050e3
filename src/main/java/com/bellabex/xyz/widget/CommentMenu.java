package com.bellabex.xyz.widget;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.bellabex.xyz.entitys.CommentItem;
import com.bellabex.xyz.fragments.CommentDialogFragment;

/**
 * The menu of one comment row: reply to the comment, or copy its text. The row binds it to its
 * comment, adapter and thread on every bind.
 */
public class CommentMenu implements PopupMenu.OnMenuItemClickListener {

	private static final int ITEM_REPLY = 1;
	private static final int ITEM_COPY = 2;

	private final Context context;
	private final View anchor;
	private CommentItem item;
	private BaseAdapter adapter;
	private String tableName;

	public CommentMenu(Context context, View anchor) {
		this.context = context;
		this.anchor = anchor;
	}

	public void setItem(CommentItem item) {
		this.item = item;
	}

	/**
	 * The adapter that shows the row.
	 */
	public void setAdapter(BaseAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * @param tableName id of the post whose comments the row belongs to; replies are posted there
	 */
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public void show() {
		PopupMenu popup = new PopupMenu(context, anchor);
		popup.getMenu().add(0, ITEM_REPLY, 0, "回复");
		popup.getMenu().add(0, ITEM_COPY, 1, "复制");
		popup.setOnMenuItemClickListener(this);
		popup.show();
	}

	@Override
	public boolean onMenuItemClick(MenuItem menuItem) {
		if (menuItem.getItemId() == ITEM_REPLY) {
			// A reply names the comment it answers by its tid.
			CommentDialogFragment.newInstance(tableName, item.getTid(), "回复 " + item.getName())
					.show(((Activity) context).getFragmentManager(), "reply comment");
		} else {
			ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setPrimaryClip(ClipData.newPlainText(null, Html.fromHtml(item.getComment()).toString()));
			Toast.makeText(context, "评论已复制到剪贴板", Toast.LENGTH_SHORT).show();
		}
		return true;
	}
}
