/*
 * News row that fills the title, counter, input time, comment count and summary, then uses two
 * flags to pick an image. With images off, both image views are hidden. With large images on, the
 * large view loads the item's large image when present and the thumb view is hidden. Otherwise
 * only the thumb view shows, loaded from the item's thumb URL.
 */
package com.bellabex.xyz.hoderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bellabex.xyz.R;
import com.bellabex.xyz.adapter.NewsImageListener;
import com.bellabex.xyz.entitys.NewsItem;

public class NewsListItemHoderView extends MaterialRippleLayout {
	private TextView dateView;
	private TextView titleView;
	private TextView counterView;
	private TextView summaryView;
	private TextView commentsView;
	private ImageView largeImageView;
	private ImageView thumbImageView;

	public NewsListItemHoderView(Context context) {
		super(context);
	}

	public NewsListItemHoderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NewsListItemHoderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void bind(NewsItem item, boolean showImage, boolean showLargeImage, DisplayImageOptions fadeDisplayLargeOptions, DisplayImageOptions fadeDisplayThumbOptions, NewsImageListener listener) {
		titleView.setText(item.getTitle());
		counterView.setText(item.getCounter());
		dateView.setText(item.getInputtime());
		commentsView.setText(item.getComments());
		summaryView.setText(item.getSummary());

		// 是否显示图片
		if (!showImage) {
			// 如果不显示,则全部都隐藏
			if (largeImageView.getVisibility() == View.VISIBLE) {
				largeImageView.setVisibility(View.GONE);
			}
			if (thumbImageView.getVisibility() == View.VISIBLE) {
				thumbImageView.setVisibility(View.GONE);
			}
		} else {

			// 是否显示大图片
			if (showLargeImage) {
				// 如果显示大图片则隐藏小图片
				if (thumbImageView.getVisibility() == View.VISIBLE) {
					thumbImageView.setVisibility(View.GONE);
				}

				// With no large image URL the large view is hidden and nothing is loaded, so a
				// recycled row shows no stale picture.
				if (item.getLargeImage() != null) {
					if (largeImageView.getVisibility() == View.GONE) {
						largeImageView.setVisibility(View.VISIBLE);
					}

					ImageLoader.getInstance().displayImage(item.getLargeImage(), largeImageView, fadeDisplayLargeOptions, listener);
				} else {
					if (largeImageView.getVisibility() == View.VISIBLE) {
						largeImageView.setVisibility(View.GONE);
					}
				}
			} else {
				if (largeImageView.getVisibility() == View.VISIBLE) {
					largeImageView.setVisibility(View.GONE);
				}
				if (thumbImageView.getVisibility() == View.GONE) {
					thumbImageView.setVisibility(View.VISIBLE);
				}
				// The thumb load uses the thumb options without the listener passed for large
				// images.
				ImageLoader.getInstance().displayImage(item.getThumb(), thumbImageView, fadeDisplayThumbOptions);
			}
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		dateView = (TextView) findViewById(R.id.date);
		titleView = (TextView) findViewById(R.id.title);

		// Field names differ from the layout ids: counter uses views, summary uses excerpt,
		// comments uses comment_count, and the large image uses cover.
		counterView = (TextView) findViewById(R.id.views);
		summaryView = (TextView) findViewById(R.id.excerpt);
		commentsView = (TextView) findViewById(R.id.comment_count);
		largeImageView = (ImageView) findViewById(R.id.cover);
		thumbImageView = (ImageView) findViewById(R.id.thumb);
	}
}
