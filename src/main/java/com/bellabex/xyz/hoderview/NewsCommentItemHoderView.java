/*
 * Comment row. bind fills the name, an optional quote, the body, date, host, and the score and
 * reason counters. HTML is converted to plain text, and to emoji text when the emoji preference is
 * on. The letter avatar is coloured by the comment's tid. With showMore set, the menu view is
 * shown and a click opens a CommentMenu that has been given the item, adapter and table name.
 */
package com.bellabex.xyz.hoderview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bellabex.xyz.R;
import com.bellabex.xyz.entitys.CommentItem;
import com.bellabex.xyz.lib.EmojiUtils;
import com.bellabex.xyz.lib.util.PrefUtils;
import com.bellabex.xyz.widget.CommentMenu;
import com.bellabex.xyz.widget.drawable.DisplayOptions;
import com.bellabex.xyz.widget.drawable.color.ColorProvider;

public class NewsCommentItemHoderView extends MaterialRippleLayout implements View.OnClickListener {
	private TextView nameView;
	private TextView refContentView;
	private TextView contentView;
	private TextView reasonView;
	private TextView scoreView;
	private TextView dateView;
	private ImageView avatarView;
	private TextView hostNameView;
	private View menuView;
	private CommentMenu menu;
	/**
	 * Read once in onFinishInflate, so a changed preference only affects rows inflated afterwards.
	 */
	private boolean emojiEnabled;

	public NewsCommentItemHoderView(Context context) {
		super(context);
	}

	public NewsCommentItemHoderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NewsCommentItemHoderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void bind(CommentItem item, String tableName, BaseAdapter adapter, boolean showMore, DisplayOptions displayOption, ColorProvider colorProvider) {
		nameView.setText(item.getName());
		// An empty quote hides the quote view, so recycled rows do not show the previous comment's
		// quote.
		if (item.getRefContent().length() != 0) {
			if (refContentView.getVisibility() == View.GONE) {
				refContentView.setVisibility(View.VISIBLE);
			}
			if (emojiEnabled) {
				refContentView.setText(EmojiUtils.toEmojiText(getContext(), Html.fromHtml(item.getRefContent()).toString()));
			} else {
				refContentView.setText(Html.fromHtml(item.getRefContent()).toString());
			}
		} else {
			if (refContentView.getVisibility() == View.VISIBLE) {
				refContentView.setVisibility(View.GONE);
			}
		}

		avatarView.setImageDrawable(displayOption.letterIcon(String.valueOf(item.getName().charAt(0)), colorProvider.getColor(item.getTid())));

		if (emojiEnabled) {
			contentView.setText(EmojiUtils.toEmojiText(getContext(), Html.fromHtml(item.getComment()).toString()));
		} else {
			contentView.setText(Html.fromHtml(item.getComment()).toString());
		}
		dateView.setText(item.getDate());
		hostNameView.setText(item.getHost_name());
		// Counts above 999 are capped in the text: 1500 shows as "999+", while 999 shows as "999".
		scoreView.setText(item.getScore() > 999 ? "999+" : "" + item.getScore());
		reasonView.setText(item.getReason() > 999 ? "999+" : "" + item.getReason());

		if (showMore) {
			if (menuView.getVisibility() == View.GONE) {
				menuView.setVisibility(View.VISIBLE);
			}
			// The view and its single CommentMenu are reused across rows, so every bind hands the
			// menu the current item, adapter and table.
			menuView.setOnClickListener(this);
			menu.setItem(item);
			menu.setAdapter(adapter);
			menu.setTableName(tableName);
		} else {
			if (menuView.getVisibility() == View.VISIBLE) {
				menuView.setVisibility(View.GONE);
			}
			// Clearing the listener stops a hidden menu view of a reused row from opening the
			// menu.
			menuView.setOnClickListener(null);
		}
	}

	@Override
	public void onClick(View v) {
		menu.show();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		nameView = (TextView) findViewById(R.id.name);
		refContentView = (TextView) findViewById(R.id.quote);
		contentView = (TextView) findViewById(R.id.content);
		reasonView = (TextView) findViewById(R.id.reason);
		scoreView = (TextView) findViewById(R.id.score);
		dateView = (TextView) findViewById(R.id.comment_date);
		avatarView = (ImageView) findViewById(R.id.avatar);
		menuView = findViewById(R.id.menu);
		hostNameView = (TextView) findViewById(R.id.host);
		// One CommentMenu is created per view, anchored to the menu view and kept for the view's
		// lifetime.
		menu = new CommentMenu(getContext(), menuView);
		emojiEnabled = PrefUtils.getBoolean(getContext(), getContext().getString(R.string.pref_key_emoji), true);
	}
}
