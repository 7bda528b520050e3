/*
 * Card row for a tag. bind shows the tag title, stores the Tags object as the action button's tag,
 * sets the button's click listener, and draws a letter icon coloured by the tag id. The child
 * views are found in onFinishInflate, so the row must come from XML inflation before bind is
 * called.
 */
package com.bellabex.xyz.hoderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bellabex.xyz.R;
import com.bellabex.xyz.entitys.Tags;
import com.bellabex.xyz.widget.drawable.DisplayOptions;
import com.bellabex.xyz.widget.drawable.color.ColorProvider;

public class TagsItemView extends MaterialRippleLayout {
	private ImageView iconView;
	private TextView titleView;
	private Button actionButton;

	public TagsItemView(Context context) {
		super(context);
		init(context);
	}

	public TagsItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public TagsItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
	}

	public void bind(Tags data, DisplayOptions displayOption, ColorProvider colorProvider, View.OnClickListener onClickListener) {
		// Stored on the button so a shared click listener, which receives only the view, can read
		// back the bound Tags item.
		actionButton.setTag(data);
		titleView.setText(data.getTitle());
		actionButton.setOnClickListener(onClickListener);
		// First letter of the title, coloured by id; an empty title draws no letter.
		iconView.setImageDrawable(displayOption.letterIcon(data.getTitle().isEmpty() ? "" : String.valueOf(data.getTitle().charAt(0)), colorProvider.getColor(data.getId())));
	}

	@Override
	protected void onFinishInflate() {
		iconView = (ImageView) findViewById(R.id.card_thumb);
		titleView = (TextView) findViewById(R.id.card_title);
		actionButton = (Button) findViewById(R.id.card_action);
	}
}
