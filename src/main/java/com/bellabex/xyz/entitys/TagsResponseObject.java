/*
 * Plain holder for a tags response: a status string, a count and a list of Tags; the count is
 * never checked against the list size.
 */
package com.bellabex.xyz.entitys;

import java.util.List;

public class TagsResponseObject {
	private String status;
	private int count;
	private List<Tags> tags;

	public int getCount() {
		return count;
	}

	public String getStatus() {
		return status;
	}

	public List<Tags> getTags() {
		return tags;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTags(List<Tags> tags) {
		this.tags = tags;
	}
}
