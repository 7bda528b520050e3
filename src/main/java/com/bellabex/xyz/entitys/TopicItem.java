/*
 * Describes one topic by id, name, image and a latter string, plus a saved flag. The class is
 * Serializable, and topicId carries the PrimaryKey annotation from the app's db library.
 */
package com.bellabex.xyz.entitys;

import com.bellabex.xyz.lib.db.annotation.PrimaryKey;

import java.io.Serializable;

public class TopicItem implements Serializable {

	private String latter;
	@PrimaryKey
	private String topicId;
	private String topicImage;
	private String topicName;
	/**
	 * Stays false for objects built with the no-argument constructor.
	 */
	private boolean saved = false;

	public TopicItem() {
	}

	/**
	 * Parameter order puts topicName before topicImage, so swapping those two arguments at a call
	 * site silently mixes up the strings.
	 */
	public TopicItem(String latter, String topicId, String topicName, String topicImage, boolean isSaved) {
		this.latter = latter;
		this.topicId = topicId;
		this.topicImage = topicImage;
		this.topicName = topicName;
		this.saved = isSaved;
	}

	public String getLatter() {
		return latter;
	}

	public String getTopicId() {
		return topicId;
	}

	public String getTopicImage() {
		return topicImage;
	}

	public String getTopicName() {
		return topicName;
	}

	public boolean isSaved() {
		return saved;
	}

	public void setLatter(String latter) {
		this.latter = latter;
	}

	public void setSaved(boolean isSaved) {
		this.saved = isSaved;
	}

	public void setTopicId(String topicId) {
		this.topicId = topicId;
	}

	public void setTopicImage(String topicImage) {
		this.topicImage = topicImage;
	}

	public void setTopicName(String topicName) {
		this.topicName = topicName;
	}
}
