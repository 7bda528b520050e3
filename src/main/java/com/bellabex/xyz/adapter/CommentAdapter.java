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

// Referenced classes of package com.bellabex.xyz.adapter:
//            BaseListAdapter

public class CommentAdapter extends BaseListAdapter {

	private ColorProvider commentStyle;
	private DisplayOptions displayOptions;
	private List<CommentItem> hotComments;
	private String postId;
	private boolean showHotComments;
	private boolean useAvatar;
	private boolean ascending = true;
	
	public CommentAdapter(Context paramContext, List paramList) {
		super(paramContext, paramList);
		showHotComments = false;
		commentStyle = ColorProvider.DEFAULT;
		hotComments = new ArrayList<>();
		displayOptions = DisplayOptionsBuilder.create().build();
	}

	/**
	 * Chooses the same list that getCount measures, so positions stay in range.
	 */
	private CommentItem getRawComment(int paramInt) {
		List localList;
		if (showHotComments) {
			localList = hotComments;
		} else {
			localList = items;
		}

		return(CommentItem) localList.get(paramInt);
	}

	@Override
	protected View createView(LayoutInflater paramLayoutInflater, int paramInt, View paramView, ViewGroup paramViewGroup) {
		NewsCommentItemHoderView localNewsCommentItemHoderView;
		if (paramView == null) {
			localNewsCommentItemHoderView = (NewsCommentItemHoderView) paramLayoutInflater.inflate(R.layout.list_item_comment, paramViewGroup, false);
		} else {
			localNewsCommentItemHoderView = (NewsCommentItemHoderView) paramView;
		}
		localNewsCommentItemHoderView.bind(getComment(paramInt), postId, this, useAvatar, displayOptions, commentStyle);
		return localNewsCommentItemHoderView;
	}

	/**
	 * Returns the comment in display order, so descending mode is already applied.
	 */
	@Override
	public Object getItemAt(int paramInt) {
		return getComment(paramInt);
	}

	public void setPostId(String paramString) {
		postId = paramString;
	}

	public CommentItem getComment(int paramInt) {
		if (!ascending) {
			// Reverses the index when descending, e.g. with count 5, position 0 maps to index 4
			// and position 4 to index 0.
			paramInt = -1 + getCount() - paramInt;
		}

		return getRawComment(paramInt);
	}

	/**
	 * A null list is accepted; getCount treats it as empty.
	 */
	public void setHotComments(List<CommentItem> paramList) {
		hotComments = paramList;
	}

	public void setUseAvatar(boolean paramBoolean) {
		useAvatar = paramBoolean;
	}

	public boolean isAscending() {
		return ascending;
	}

	public void setAscending(boolean paramBoolean) {
		ascending = paramBoolean;
	}

	public boolean isShowHotComments() {
		return showHotComments;
	}

	public void setShowHotComments(boolean paramBoolean) {
		showHotComments = paramBoolean;
	}

	/**
	 * Counts whichever list is active, treating null as zero.
	 */
	@Override
	public int getCount() {
		int i = 0;
		if (showHotComments) {
			if (hotComments != null) {
				i = hotComments.size();
			}
		} else {
			if (items != null) {
				i = items.size();
			}
		}
		return i;
	}
}
