package com.bellabex.xyz.widget.SlidingTabLayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs over a ViewPager, one per page with the page title; a coloured line under the
 * tabs follows the pager as it scrolls, and a tab click shows its page.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener, View.OnClickListener {

	private final TabStrip tabStrip;
	private ViewPager viewPager;
	private int tabViewLayoutId;
	private int tabViewTextViewId;
	private boolean distributeEvenly;

	public SlidingTabLayout(Context context) {
		this(context, null);
	}

	/**
	 * Scroll bar off and viewport filled, so a strip narrower than the view stretches to its width
	 * and weighted tabs fill the row.
	 */
	public SlidingTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		setFillViewport(true);
		tabStrip = new TabStrip(context);
		addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	/**
	 * @param layoutResId layout of one tab
	 * @param textViewId id of the TextView in it that shows the title
	 */
	public void setCustomTabView(int layoutResId, int textViewId) {
		tabViewLayoutId = layoutResId;
		tabViewTextViewId = textViewId;
	}

	/**
	 * Only the first colour is used; at least one must be passed.
	 */
	public void setSelectedIndicatorColors(int... colors) {
		tabStrip.indicatorPaint.setColor(colors[0]);
		tabStrip.invalidate();
	}

	/** true gives every tab the same width. */
	public void setDistributeEvenly(boolean distributeEvenly) {
		// Takes effect at the next setViewPager, which builds the tabs.
		this.distributeEvenly = distributeEvenly;
	}

	/**
	 * Call after setCustomTabView and once the pager has its adapter. Rebuilds every tab and
	 * replaces the pager's page change listener with this layout.
	 */
	public void setViewPager(ViewPager viewPager) {
		tabStrip.removeAllViews();
		this.viewPager = viewPager;
		viewPager.setOnPageChangeListener(this);
		PagerAdapter adapter = viewPager.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			View tab = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, tabStrip, false);
			((TextView) tab.findViewById(tabViewTextViewId)).setText(adapter.getPageTitle(i));
			if (distributeEvenly) {
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tab.getLayoutParams();
				// Width 0 with weight 1 splits the strip's width equally between tabs.
				lp.width = 0;
				lp.weight = 1;
			}
			tab.setOnClickListener(this);
			tabStrip.addView(tab);
		}
		// Puts the line and the selected state on the current page at once, before any scroll
		// event arrives.
		tabStrip.onPageScrolled(viewPager.getCurrentItem(), 0f);
		onPageSelected(viewPager.getCurrentItem());
	}

	@Override
	public void onClick(View v) {
		// Tabs are added in page order and nothing else, so a tab's index in the strip is its
		// page.
		viewPager.setCurrentItem(tabStrip.indexOfChild(v));
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		tabStrip.onPageScrolled(position, positionOffset);
		View tab = tabStrip.getChildAt(position);
		if (tab != null) {
			// The scroll follows the pager: tab 2 at x 200 and 100 wide, halfway to page 3,
			// scrolls to 250.
			scrollTo(tab.getLeft() + (int) (positionOffset * tab.getWidth()), 0);
		}
	}

	@Override
	public void onPageSelected(int position) {
		for (int i = 0; i < tabStrip.getChildCount(); i++) {
			tabStrip.getChildAt(i).setSelected(i == position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	/**
	 * Holds the tabs and draws the indicator line under the selected one.
	 */
	private static class TabStrip extends LinearLayout {
		final Paint indicatorPaint = new Paint();
		private final int indicatorHeight;
		private int position;
		private float offset;

		TabStrip(Context context) {
			super(context);
			// LinearLayout skips onDraw by default; without this the indicator line is never
			// drawn.
			setWillNotDraw(false);
			indicatorHeight = (int) (3 * context.getResources().getDisplayMetrics().density);
		}

		void onPageScrolled(int position, float offset) {
			this.position = position;
			this.offset = offset;
			invalidate();
		}

		@Override
		protected void onDraw(Canvas canvas) {
			View tab = getChildAt(position);
			// An index past the last tab (or with no tabs) draws no line.
			if (tab == null) {
				return;
			}
			float left = tab.getLeft();
			float right = tab.getRight();
			View next = getChildAt(position + 1);
			// Between two pages the line moves and stretches towards the next tab.
			if (offset > 0f && next != null) {
				// Tab 0 spans 0–100 and tab 1 spans 100–250; at offset 0.5 the line spans 50–175.
				left += offset * (next.getLeft() - left);
				right += offset * (next.getRight() - right);
			}
			canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
		}
	}
}
