package com.bellabex.xyz.entitys;

import com.bellabex.xyz.lib.db.annotation.PrimaryKey;

/**
 * A post tag from the tags index; stored by DataManager with id as its key.
 */
public class Tags extends TopicItem {
	/**
	 * Marked explicitly, though DataManager would also take a field named id.
	 */
	@PrimaryKey
	private int id;
	private String title;
	private String slug;

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getSlug() {
		return slug;
	}
}
