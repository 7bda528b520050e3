/*
 * Holds one comment: its text, the commenter's name, a score, a date string, an icon, a host name,
 * the ids pid, sid and tid, a reason code and referenced content, exposed through getters and
 * setters with no validation.
 */
package com.bellabex.xyz.entitys;

public class CommentItem {
	private int score;
	// 评论内容
	private String comment;
	// 评论人
	private String name;

	private String pid;

	private String host_name;

	private String icon;

	private String date;

	private int sid;

	private String tid;

	private int reason;

	private String refContent;

	/**
	 * Copies only score, reason, icon, date, name, comment and host_name from c, so this object
	 * keeps its own pid, sid, tid and refContent. A null c throws NullPointerException on the
	 * first getter call.
	 */
	public void copy(CommentItem c) {
		this.score = c.getScore();
		this.reason = c.getReason();
		this.icon = c.getIcon();
		this.date = c.getDate();
		this.name = c.getName();
		this.comment = c.getComment();
		this.host_name = c.getHost_name();
	}

	public String getComment() {
		return comment;
	}

	public String getDate() {
		return date;
	}

	public String getHost_name() {
		return host_name;
	}

	public String getIcon() {
		return icon;
	}

	public String getName() {
		return name;
	}

	public String getPid() {
		return pid;
	}

	public int getReason() {
		return reason;
	}

	public String getRefContent() {
		return refContent;
	}

	public int getScore() {
		return score;
	}

	public int getSid() {
		return sid;
	}

	public String getTid() {
		return tid;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setHost_name(String host_name) {
		this.host_name = host_name;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setReason(int reason) {
		this.reason = reason;
	}

	public void setRefContent(String refContent) {
		this.refContent = refContent;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setSid(int sid) {
		this.sid = sid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}
}
