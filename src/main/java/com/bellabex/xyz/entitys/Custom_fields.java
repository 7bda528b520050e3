/*
 * Holds four custom string fields, baidu_submit, bigfa_ding, views and weibo_sync, each with a
 * plain getter and setter. The views field is stored as a String rather than a number.
 */
package com.bellabex.xyz.entitys;

public class Custom_fields{
    private String  baidu_submit;
    private String  bigfa_ding;
    private String  views;
    private String  weibo_sync;
	public String getBaidu_submit() {
		return baidu_submit;
	}
	public String getBigfa_ding() {
		return bigfa_ding;
	}
	public String getViews() {
		return views;
	}
	public String getWeibo_sync() {
		return weibo_sync;
	}
	public void setBaidu_submit(String baidu_submit) {
		this.baidu_submit = baidu_submit;
	}
	public void setBigfa_ding(String bigfa_ding) {
		this.bigfa_ding = bigfa_ding;
	}
	public void setViews(String views) {
		this.views = views;
	}
	public void setWeibo_sync(String weibo_sync) {
		this.weibo_sync = weibo_sync;
	}
	   

}
