package com.bellabex.xyz.entitys;

/**
 * One news item of the news lists; counter, comments and inputtime are text as the list shows
 * them. url is its article page, whose content ArticleParser fills in.
 */
public class NewsItem {
	private int sid;
	private String title;
	private String inputtime;
	private String counter;
	private String comments;
	private String summary;
	private String thumb;
	private String largeImage;
	private String content;
	private String url;

	public int getSid() {
		return sid;
	}

	public String getTitle() {
		return title;
	}

	public String getInputtime() {
		return inputtime;
	}

	/**
	 * Text, not a number, so comparing or adding counts needs parsing first.
	 */
	public String getCounter() {
		return counter;
	}

	public String getComments() {
		return comments;
	}

	public String getSummary() {
		return summary;
	}

	public String getThumb() {
		return thumb;
	}

	public String getLargeImage() {
		return largeImage;
	}

	public String getContent() {
		return content;
	}

	/**
	 * Address of the article page.
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * Only title, inputtime, summary and content can change after the item is filled; sid, counts,
	 * images and url cannot.
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	public void setInputtime(String inputtime) {
		this.inputtime = inputtime;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
