/*
 * Hot-comment row that, once inflated, keeps references to its content, avatar, name, host and
 * time views and reads the emoji preference.
 */
package com.bellabex.xyz.hoderview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bellabex.xyz.R;
import com.bellabex.xyz.lib.util.PrefUtils;

public class NewsHotCommentItemHoderView extends MaterialRippleLayout {
	private TextView nameView;
	private TextView contentView;
	private TextView hostNameView;
	private TextView timeView;
	private ImageView avatarView;
	private boolean emojiEnabled;

	public NewsHotCommentItemHoderView(Context context) {
		super(context);
	}

	public NewsHotCommentItemHoderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NewsHotCommentItemHoderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}


	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		contentView = (TextView) findViewById(R.id.content);
		avatarView = (ImageView) findViewById(R.id.avatar);
		nameView = (TextView) findViewById(R.id.name);
		hostNameView = (TextView) findViewById(R.id.host);
		// The time view is the one with id title.
		timeView = (TextView) findViewById(R.id.title);
		// Read once at inflation; true when the preference is unset.
		emojiEnabled = PrefUtils.getBoolean(getContext(), getContext().getString(R.string.pref_key_emoji), true);
	}
}
