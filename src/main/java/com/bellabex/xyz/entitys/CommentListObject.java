package com.bellabex.xyz.entitys;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Comments of one thread: cmntlist and hotlist hold tid/pid links, cmntstore the comments by tid.
 * open is 0 when the thread takes no comments.
 */
public class CommentListObject {
	private String token;
	private int open;
	private ArrayList<CommentItem> cmntlist;
	private ArrayList<CommentItem> hotlist;
	private HashMap<String, CommentItem> cmntstore;

	public String getToken() {
		return token;
	}

	public int getOpen() {
		return open;
	}

	public ArrayList<CommentItem> getCmntlist() {
		return cmntlist;
	}

	public ArrayList<CommentItem> getHotlist() {
		return hotlist;
	}

	/**
	 * Returns the stored map itself, not a copy, so a caller's changes show here; it is null if
	 * never filled.
	 */
	public HashMap<String, CommentItem> getCmntstore() {
		return cmntstore;
	}
}
