package com.bellabex.xyz.entitys;

/**
 * A post category; its slug names it in the category posts request.
 */
public class Categories extends TopicItem {
	private int id;
	private String title;
	private String slug;

	/**
	 * All fields are set only here; with no setters an instance never changes.
	 */
	public Categories(int id, String title, String slug) {
		this.id = id;
		this.title = title;
		this.slug = slug;
	}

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
