/*
 * Lists comments from either the normal items or a separate hot-comment list, chosen by
 * showHotComments, and can show either list in reverse. getCount, getComment and row binding all
 * read the same flags, so they agree after a flag changes; call notifyDataSetChanged afterwards to
 * redraw.
 */
package com.bellabex.xyz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellabex.xyz.R;
import com.bellabex.xyz.entitys.CommentItem;
import com.bellabex.xyz.hoderview.NewsCommentItemHoderView;
import com.bellabex.xyz.widget.drawable.DisplayOptions;
import com.bellabex.xyz.widget.drawable.DisplayOptionsBuilder;
import com.bellabex.xyz.widget.drawable.color.ColorProvider;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseListAdapter {

	private ColorProvider commentStyle;
	private DisplayOptions displayOptions;
	private List<CommentItem> hotComments;
	private String postId;
	private boolean showHotComments;
	private boolean useAvatar;
	/**
	 * Defaults to true, meaning rows follow the list order.
	 */
	private boolean ascending = true;
	
	public CommentAdapter(Context context, List items) {
		super(context, items);
		showHotComments = false;
		commentStyle = ColorProvider.DEFAULT;
		hotComments = new ArrayList<>();
		displayOptions = DisplayOptionsBuilder.create().build();
	}

	/**
	 * Takes an already mapped index; it reads the same list that getCount measured.
	 */
	private CommentItem getRawComment(int position) {
		List comments;
		if (showHotComments) {
			comments = hotComments;
		} else {
			comments = items;
		}

		return(CommentItem) comments.get(position);
	}

	@Override
	protected View createView(LayoutInflater inflater, int position, View convertView, ViewGroup parent) {
		NewsCommentItemHoderView itemView;
		if (convertView == null) {
			itemView = (NewsCommentItemHoderView) inflater.inflate(R.layout.list_item_comment, parent, false);
		} else {
			itemView = (NewsCommentItemHoderView) convertView;
		}
		itemView.bind(getComment(position), postId, this, useAvatar, displayOptions, commentStyle);
		return itemView;
	}

	/**
	 * Returns the comment at the displayed position, after the reversal in getComment.
	 */
	@Override
	public Object getItemAt(int position) {
		return getComment(position);
	}

	public void setPostId(String postId) {
		this.postId = postId;
	}

	/**
	 * When descending, display position p maps to count - 1 - p; with 5 comments, position 0 reads
	 * index 4 and position 4 reads index 0.
	 */
	public CommentItem getComment(int position) {
		if (!ascending) {
			position = -1 + getCount() - position;
		}

		return getRawComment(position);
	}

	/**
	 * Stored by reference and may be null; getCount then reports zero hot comments.
	 */
	public void setHotComments(List<CommentItem> comments) {
		hotComments = comments;
	}

	public void setUseAvatar(boolean useAvatar) {
		this.useAvatar = useAvatar;
	}

	public boolean isAscending() {
		return ascending;
	}

	public void setAscending(boolean ascending) {
		this.ascending = ascending;
	}

	public boolean isShowHotComments() {
		return showHotComments;
	}

	public void setShowHotComments(boolean showHotComments) {
		this.showHotComments = showHotComments;
	}

	@Override
	public int getCount() {
		int count = 0;
		// Counts only the list currently shown; a null list counts as zero.
		if (showHotComments) {
			if (hotComments != null) {
				count = hotComments.size();
			}
		} else {
			if (items != null) {
				count = items.size();
			}
		}
		return count;
	}
}
