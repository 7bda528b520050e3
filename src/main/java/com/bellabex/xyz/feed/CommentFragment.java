/*
 * Shows the comments of one thread. onRefresh asks ApiClient for them through commentCallback,
 * which passes a parsed CommentListObject to applyComments and falls back to loadCachedComments on
 * failure or error. applyComments builds each comment's quoted parent chain and fills the
 * CommentAdapter. On a live load it also writes the list to FileCache under the thread id, so a
 * later failure can show that copy. Set the thread id, URL, empty text, list, swipe layout and
 * action button before the first refresh, because both methods use these views directly.
 */
package com.bellabex.xyz.feed;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.loopj.android.http.ResponseHandlerInterface;
import com.bellabex.xyz.R;
import com.bellabex.xyz.adapter.BaseListAdapter;
import com.bellabex.xyz.adapter.CommentAdapter;
import com.bellabex.xyz.entitys.CommentItem;
import com.bellabex.xyz.entitys.CommentListObject;
import com.bellabex.xyz.lib.Constants;
import com.bellabex.xyz.lib.util.ApiClient;
import com.bellabex.xyz.lib.util.DialogUtils;
import com.bellabex.xyz.lib.util.FileCache;
import com.bellabex.xyz.loader.PostsLoader;

import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.ArrayList;
import java.util.HashMap;

public class CommentFragment extends PostsLoader {
    /**
     * Built once in the constructor and reused for every refresh; it routes each response back to
     * this fragment.
     */
    private final ResponseHandlerInterface commentCallback;
    private int threadId;
    private TextView emptyText;
    private String apiUrl;
    View actionButton;
    private View listView;
    private View swipeLayout;
    /**
     * Token of the last applied list; it is handed to the adapter through setPostId and returned
     * by getToken.
     */
    private String token;

    public CommentFragment(Activity activity) {
        super(activity);
        this.commentCallback = new CommentLoadCallback(this, new CommentResponseHandler(this));
    }

    /**
     * fromCache marks data read back from FileCache, and silent suppresses feedback. Only when
     * both are false does it show avatars, reveal the action button, cache the list and show the
     * update toast. There are three outcomes: a non-empty list, an empty list with open equal to
     * 0, or any other empty list.
     */
    final void applyComments(CommentListObject commentListObject, boolean fromCache, boolean silent) {
        token = commentListObject.getToken();
        ((CommentAdapter) this.getAdapter()).setPostId(CommentFragment.this.token);
        ArrayList<CommentItem> cmntlist = commentListObject.getCmntlist();
        HashMap<String, CommentItem> cmntstore = commentListObject.getCmntstore();

        // Build the quoted chain of parent comments for each comment
        for (CommentItem commentItem : cmntlist) {
            StringBuilder stringBuilder = new StringBuilder();
            // copy receives the cmntstore entry for this item's tid, which is null if the store
            // has no such key.
            commentItem.copy(cmntstore.get(commentItem.getTid()));

            // Walks up pid links through cmntstore, nearest ancestor first, and ends only when a
            // pid has no entry in the store. For example, a reply to B, where B replies to A and A
            // has no stored parent, gets "//@B…//@A…".
            for (CommentItem parentItem = cmntstore.get(commentItem.getPid()); parentItem != null; parentItem = cmntstore.get(parentItem.getPid())) {
                stringBuilder.append("//@").append(parentItem.getName()).append(": [").append(parentItem.getHost_name()).append("] ").append(parentItem.getComment());
            }

            commentItem.setRefContent(stringBuilder.toString());
        }

        // Hot comments get the same quoted chain as the main list.
        ArrayList<CommentItem> hotlist = commentListObject.getHotlist();
        for (CommentItem commentItem : hotlist) {
            StringBuilder stringBuilder = new StringBuilder();
            commentItem.copy(cmntstore.get(commentItem.getTid()));

            for (CommentItem parentItem = cmntstore.get(commentItem.getPid()); parentItem != null; parentItem = cmntstore.get(parentItem.getPid())) {
                stringBuilder.append("//@").append(parentItem.getName()).append(": [").append(parentItem.getHost_name()).append("] ").append(parentItem.getComment());
            }

            commentItem.setRefContent(stringBuilder.toString());
        }

        if (cmntlist.size() > 0) {
            CommentFragment.this.emptyText.setVisibility(View.GONE);
            CommentFragment.this.listView.setVisibility(View.VISIBLE);
            ((CommentAdapter) this.getAdapter()).setItems(cmntlist);
            ((CommentAdapter) this.getAdapter()).setHotComments(hotlist);
            if (!silent && !fromCache) {
                ((CommentAdapter) this.getAdapter()).setUseAvatar(true);
                this.actionButton.postDelayed(new ShowActionButtonRunnable(this), 200L);
                // Saved under the thread id as a string in the "comment" bucket, which is the same
                // key and bucket loadCachedComments reads.
                FileCache.getInstance().loadAsync(CommentFragment.this.threadId + "", DialogUtils.getGson().toJson(commentListObject), "comment", null);
                DialogUtils.showToast(this.getActivity(), R.string.toast_update_comment, Constants.LONG);
            } else {
                ((CommentAdapter) this.getAdapter()).setUseAvatar(false);
            }
        } else if (commentListObject.getOpen() == 0) {
            DialogUtils.showToast(this.getActivity(), R.string.toast_comment_nopermission, Style.ALERT);
            ((CommentAdapter) this.getAdapter()).setUseAvatar(false);
            CommentFragment.this.swipeLayout.setEnabled(false);
            // With silent set, loadCachedComments returns false on a cache hit and true on a miss.
            // So the no-permission text replaces the list only when nothing was cached.
            if (this.loadCachedComments(false, true)) {
                CommentFragment.this.emptyText.setText(R.string.toast_comment_nopermission);
                CommentFragment.this.listView.setVisibility(View.GONE);
                CommentFragment.this.emptyText.setVisibility(View.VISIBLE);
            }
        } else {
            DialogUtils.showToast(this.getActivity(), R.string.toast_comment_nocomments, Constants.LONG);
            // The list is hidden only if the adapter still holds items from an earlier load.
            if (((CommentAdapter) this.getAdapter()).getCount() != 0) {
                CommentFragment.this.listView.setVisibility(View.GONE);
            }

            this.actionButton.postDelayed(new NoCommentsRunnable(this), 200L);
            CommentFragment.this.emptyText.setText(R.string.toast_comment_nocomments);
            CommentFragment.this.emptyText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true when the caller need not report failure further. Cache hit, not silent and no
     * earlier error: applies the data, shows the "cached" toast and returns true. Hit with
     * errorMessageShown: returns true unless silent. Hit while silent: returns false. Miss while
     * silent: returns true. Miss while not silent: shows the failed text and returns false.
     */
    final boolean loadCachedComments(boolean errorMessageShown, boolean silent) {
        boolean result = true;
        // Reads the entry that applyComments wrote, keyed by the thread id in the "comment"
        // bucket.
        CommentListObject cachedComments = FileCache.getInstance().read(CommentFragment.this.threadId + "", "comment", new CachedCommentsType(this));
        if (cachedComments != null) {
            this.applyComments(cachedComments, true, silent);
            if (errorMessageShown || silent) {
                result = !silent;
            } else {
                DialogUtils.showToast(this.getActivity(), R.string.toast_comment_cached, Style.ALERT);
            }
        } else if (!silent) {
            CommentFragment.this.emptyText.setText(R.string.toast_action_failed);
            CommentFragment.this.emptyText.setVisibility(View.VISIBLE);
            result = false;
        }

        return result;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    public void setThreadId(int id) {
        CommentFragment.this.threadId = id;
    }

    public void setEmptyView(TextView emptyView) {
        CommentFragment.this.emptyText = emptyView;
    }

    public void setApiUrl(String apiUrl) {
        CommentFragment.this.apiUrl = apiUrl;
    }

    @Override
    public void onVisibilityChanged(boolean visibility) {
        // Either visibility value starts a new network fetch.
        this.onRefresh();
    }

    @Override
    public String getTitle() {
        return "全部评论";
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return createCommentAdapter();
    }

    @Override
    public void onRefresh() {
        // The thread id is sent as a decimal string.
        ApiClient.getInstance().getComments(this.apiUrl, this.threadId + "", this.commentCallback);
    }

    /**
     * Left empty, so comments load only through onRefresh.
     */
    @Override
    public void onLoadMore() {
    }

    @Override
    public AdapterView.OnItemLongClickListener createItemLongClickListener() {
        return new CommentLongClickListener(this);
    }

    protected CommentAdapter createCommentAdapter() {
        // Starts with an empty list of initial capacity 20.
        return new CommentAdapter(this.getActivity(), new ArrayList<>(20));
    }

    public int getThreadId() {
        return CommentFragment.this.threadId;
    }

    public String getToken() {
        return CommentFragment.this.token;
    }

    public void setActionButton(View actionButton) {
        this.actionButton = actionButton;
    }

    public void setListView(View listView) {
        CommentFragment.this.listView = listView;
    }

    public void setSwipeLayout(View swipeLayout) {
        CommentFragment.this.swipeLayout = swipeLayout;
    }
}
