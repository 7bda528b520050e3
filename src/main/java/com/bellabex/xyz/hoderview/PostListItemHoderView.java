/*
 * Post row that fills the title, view count, date, comment count and excerpt, then chooses among a
 * cover image, a small thumb or none. Images off hides both views. Large images on shows the cover
 * from the thumbnail URL when one exists and hides the thumb. Otherwise only the thumb shows, from
 * the same URL.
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
import com.bellabex.xyz.adapter.PostImageListener;
import com.bellabex.xyz.entitys.Posts;

public class PostListItemHoderView extends MaterialRippleLayout {
	private TextView dateView;
	private TextView titleView;
	private TextView viewsView;
	private TextView excerptView;
	private TextView commentCountView;
	private ImageView coverImageView;
	private ImageView thumbImageView;

	public PostListItemHoderView(Context context) {
		super(context);
	}

	public PostListItemHoderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PostListItemHoderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void bind(Posts item, boolean showImage, boolean showLargeImage, DisplayImageOptions fadeDisplayLargeOptions, DisplayImageOptions fadeDisplayThumbOptions, PostImageListener listener) {
		titleView.setText(item.getTitle());
		// The empty string turns the count into text; setText with an int would treat it as a
		// string resource id.
		viewsView.setText(item.getViews() + "");
		dateView.setText(item.getDate());
		commentCountView.setText(item.getComment_count() + "");
		excerptView.setText(item.getExcerpt());

		// 是否显示图片
		if (!showImage) {
			// 如果不显示,则全部都隐藏
			if (coverImageView.getVisibility() == View.VISIBLE) {
				coverImageView.setVisibility(View.GONE);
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

				// A missing thumbnail hides the cover and skips the load, so a reused row does not
				// show the previous post's cover.
				if (item.getThumbnail() != null) {
					if (coverImageView.getVisibility() == View.GONE) {
						coverImageView.setVisibility(View.VISIBLE);
					}

					ImageLoader.getInstance().displayImage(item.getThumbnail(), coverImageView, fadeDisplayLargeOptions, listener);
				} else {
					if (coverImageView.getVisibility() == View.VISIBLE) {
						coverImageView.setVisibility(View.GONE);
					}
				}
			} else {
				if (coverImageView.getVisibility() == View.VISIBLE) {
					coverImageView.setVisibility(View.GONE);
				}
				if (thumbImageView.getVisibility() == View.GONE) {
					thumbImageView.setVisibility(View.VISIBLE);
				}
				// Unlike the cover load, the thumb load passes no PostImageListener.
				ImageLoader.getInstance().displayImage(item.getThumbnail(), thumbImageView, fadeDisplayThumbOptions);
			}
		}
	}

	@Override
	protected void onFinishInflate() {
		// Bind depends on these lookups, so it can only be called on an inflated view.
		super.onFinishInflate();
		dateView = (TextView) findViewById(R.id.date);
		titleView = (TextView) findViewById(R.id.title);

		viewsView = (TextView) findViewById(R.id.views);
		excerptView = (TextView) findViewById(R.id.excerpt);
		commentCountView = (TextView) findViewById(R.id.comment_count);
		coverImageView = (ImageView) findViewById(R.id.cover);
		thumbImageView = (ImageView) findViewById(R.id.thumb);
	}
}
