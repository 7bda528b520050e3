/*
 * Card row for a category. bind shows the title, stores the category as the action button's tag,
 * wires the click listener, and draws a letter icon coloured by category id. The child views are
 * looked up in onFinishInflate, so bind needs an instance inflated from XML.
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
import com.bellabex.xyz.entitys.Categories;
import com.bellabex.xyz.widget.drawable.DisplayOptions;
import com.bellabex.xyz.widget.drawable.color.ColorProvider;

public class CategoriesItemView extends MaterialRippleLayout {
	private ImageView iconView;
	private TextView titleView;
	private Button actionButton;

	public CategoriesItemView(Context context) {
		super(context);
		init(context);
	}

	public CategoriesItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CategoriesItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
	}

	public void bind(Categories data, DisplayOptions displayOption, ColorProvider colorProvider, View.OnClickListener onClickListener) {
		// Kept as the button tag so a click listener, which receives only the view, can read back
		// the bound category.
		actionButton.setTag(data);
		titleView.setText(data.getTitle());
		actionButton.setOnClickListener(onClickListener);
		// Example: title "Music" gives the letter "M"; an empty title passes an empty string
		// instead of calling charAt(0).
		iconView.setImageDrawable(displayOption.letterIcon(data.getTitle().isEmpty() ? "" : String.valueOf(data.getTitle().charAt(0)), colorProvider.getColor(data.getId())));
	}

	@Override
	protected void onFinishInflate() {
		iconView = (ImageView) findViewById(R.id.card_thumb);
		titleView = (TextView) findViewById(R.id.card_title);
		actionButton = (Button) findViewById(R.id.card_action);
	}
}
