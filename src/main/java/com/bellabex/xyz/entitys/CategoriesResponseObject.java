/*
 * Plain holder for a categories response: a status string, a count and a list of Categories; the
 * count is stored separately and never checked against the list size.
 */
package com.bellabex.xyz.entitys;

import java.util.List;

public class CategoriesResponseObject{
	
    private String status;
    private int count;
    private List<Categories> categories;
    
	public List<Categories> getCategories() {
		return categories;
	}
	public int getCount() {
		return count;
	}
	public String getStatus() {
		return status;
	}
	public void setCategories(List<Categories> categories) {
		this.categories = categories;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	
	
}
