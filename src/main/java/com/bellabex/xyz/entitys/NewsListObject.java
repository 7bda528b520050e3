package com.bellabex.xyz.entitys;

import java.util.ArrayList;
import java.util.List;

public class NewsListObject {

	/**
	 * Starts as an empty list, so getList is non-null until setList is given null.
	 */
	private List<NewsItem> list = new ArrayList<NewsItem>();
	/**
	 * Boxed Integer, so the page is null until set; unboxing it before then throws.
	 */
	private Integer page;
	private String type;

	/**
	 * return the list
	 */
	public List<NewsItem> getList() {
		return list;
	}

	/**
	 * get the page
	 */
	public Integer getPage() {
		return page;
	}

	/**
	 * get the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * set the list
	 */
	public void setList(List<NewsItem> list) {
		this.list = list;
	}

	/**
	 * set the page
	 */
	public void setPage(Integer page) {
		this.page = page;
	}

	/**
	 * set the type
	 */
	public void setType(String type) {
		this.type = type;
	}

}
