package com.bellabex.xyz.entitys;

/**
 * One post of the content server's post lists; field names are the JSON names.
 */
public class Posts {
	private int id;
	private String url;
	private String title;
	private String content;
	private String excerpt;
	private String date;
	private String author;
	/**
	 * Underscored as in the JSON; renaming a field here stops it matching its JSON name.
	 */
	private int comment_count;
	private String thumbnail;
	private Custom_fields custom_fields;

	public int getId() {
		return id;
	}

	public String getUrl() {
		return url;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getExcerpt() {
		return excerpt;
	}

	public String getDate() {
		return date;
	}

	public String getAuthorName() {
		return author;
	}

	public int getComment_count() {
		return comment_count;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	/**
	 * The view count is kept in custom_fields, as text.
	 */
	public String getViews() {
		// custom_fields is not checked, so a post without it throws NullPointerException here.
		return custom_fields.getViews();
	}

	public void setExcerpt(String excerpt) {
		this.excerpt = excerpt;
	}
}
