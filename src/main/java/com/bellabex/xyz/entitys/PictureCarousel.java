/*
 * Describes one carousel entry stored as a BmobObject: title, author, excerpt, content, a detail
 * URL, a type string, an image and a display flag, all with plain accessors. The setters assign
 * the capitalised fields directly, which works because each parameter name starts in lower case.
 */
package com.bellabex.xyz.entitys;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

public class PictureCarousel extends BmobObject {
	private String Author;
	private String Content;
	private String DetailUrl;
	private String Excerpt;
	/**
	 * The image is held as a BmobFile reference, not as a URL string.
	 */
	private BmobFile ImageFile;
	/**
	 * This is a boxed Boolean, so it can be null as well as true or false, and unboxing a null
	 * value throws.
	 */
	private Boolean IsShow;
	private String Title;
	private String Type;

	public String getAuthor() {
		return Author;
	}

	public String getContent() {
		return Content;
	}

	public String getDetailUrl() {
		return DetailUrl;
	}

	public String getExcerpt() {
		return Excerpt;
	}

	public BmobFile getImageFile() {
		return ImageFile;
	}

	public Boolean getIsShow() {
		return IsShow;
	}

	public String getTitle() {
		return Title;
	}

	public String getType() {
		return Type;
	}

	public void setAuthor(String author) {
		Author = author;
	}

	public void setContent(String content) {
		Content = content;
	}

	public void setDetailUrl(String detailUrl) {
		DetailUrl = detailUrl;
	}

	public void setExcerpt(String excerpt) {
		Excerpt = excerpt;
	}

	public void setImageFile(BmobFile imageFile) {
		ImageFile = imageFile;
	}

	public void setIsShow(Boolean isShow) {
		IsShow = isShow;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public void setType(String type) {
		Type = type;
	}

}
