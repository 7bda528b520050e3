package com.bellabex.xyz.processers;

import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellabex.xyz.R;
import com.bellabex.xyz.adapter.CommentAdapter;
import com.bellabex.xyz.feed.CommentFragment;
import com.bellabex.xyz.fragments.CommentDialogFragment;

/**
 * The comment list of one thread: the list processer over a CommentFragment, whose action button
 * opens the comment dialog.
 */
public class SiteProcesser extends ListProcesser implements View.OnClickListener {
	/**
	 * Path of the comments on the content server.
	 */
	private static final String COMMENTS_API = "/comments";
	private final CommentFragment comments;
	private String siteName;

	public SiteProcesser(CommentFragment dataProvider) {
		super(dataProvider);
		this.comments = dataProvider;
	}

	@Override
	public void assumeView(View view) {
		super.assumeView(view);
		View actionButton = view.findViewById(R.id.fab);
		((ImageView) actionButton).setImageResource(android.R.drawable.ic_menu_edit);
		// Shown once the comments are in.
		actionButton.setVisibility(View.GONE);
		actionButton.setOnClickListener(this);
		TextView emptyView = new TextView(activity);
		emptyView.setGravity(Gravity.CENTER);
		emptyView.setVisibility(View.GONE);
		((ViewGroup) view).addView(emptyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		comments.setEmptyView(emptyView);
		comments.setActionButton(actionButton);
		comments.setListView(getListView());
		comments.setSwipeLayout(getSwipeRefreshLayout());
	}

	/**
	 * The thread's id and the name shown above its comments.
	 */
	public void setSite(int siteId, String siteName) {
		this.siteName = siteName;
		comments.setThreadId(siteId);
		comments.setApiUrl(COMMENTS_API);
		setTypeLabel(siteName);
	}

	/**
	 * Loads the comments; delayed waits until a new view has settled.
	 */
	public void load(boolean delayed) {
		refresh(delayed);
	}

	/**
	 * One checkable item switches the list between all comments and the hot ones.
	 */
	@Override
	public void createOptionsMenu(Menu menu, MenuInflater inflater) {
		menu.add(R.string.hot_comments).setCheckable(true);
	}

	@Override
	public boolean onMenuItemSelected(MenuItem item) {
		CommentAdapter adapter = (CommentAdapter) comments.getAdapter();
		adapter.setShowHotComments(!adapter.isShowHotComments());
		item.setChecked(adapter.isShowHotComments());
		adapter.notifyDataSetChanged();
		return true;
	}

	@Override
	public void onClick(View v) {
		CommentDialogFragment.newInstance(String.valueOf(comments.getThreadId()), "0", siteName).show(activity.getFragmentManager(), "new comment");
	}
}
