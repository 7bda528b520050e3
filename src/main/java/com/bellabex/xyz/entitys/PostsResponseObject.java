package com.bellabex.xyz.entitys;

import java.util.List;

/**
 * One page of posts: count is the size of this page, count_total of all matches, pages the page
 * count.
 */
public class PostsResponseObject<T> {
	private String status;
	private int count;
	private int count_total;
	private int pages;
	private List<T> posts;

	public String getStatus() {
		return status;
	}

	public int getCount() {
		return count;
	}

	/**
	 * With 10 posts per page and 57 matches, count is 10 (7 on the last page), count_total 57 and
	 * pages 6.
	 */
	public int getCount_total() {
		return count_total;
	}

	public int getPages() {
		return pages;
	}

	public List<T> getPosts() {
		return posts;
	}
}
