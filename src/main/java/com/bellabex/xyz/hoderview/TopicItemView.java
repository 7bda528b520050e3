/*
 * Card row that keeps references to its icon, title and action button, looked up by id once XML
 * inflation finishes.
 */
package com.bellabex.xyz.hoderview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bellabex.xyz.R;

public class TopicItemView extends MaterialRippleLayout {
	private ImageView iconView;
	private TextView titleView;
	private Button actionButton;

	public TopicItemView(Context context) {
		super(context);
		init(context);
	}

	public TopicItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public TopicItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
	}

	/**
	 * Constructors run before the children exist, so lookups wait for onFinishInflate; a view
	 * built in code without inflation keeps all three fields null.
	 */
	@Override
	protected void onFinishInflate() {
		iconView = (ImageView) findViewById(R.id.card_thumb);
		titleView = (TextView) findViewById(R.id.card_title);
		actionButton = (Button) findViewById(R.id.card_action);
	}
}
