/*
 * Holds one account record as a BmobObject subclass, so it is persisted through the Bmob SDK: an
 * access token, a refresh token, an account name, a root path and an integer type, each with a
 * plain getter and setter.
 */
package com.bellabex.xyz.entitys;

import cn.bmob.v3.BmobObject;

public class Account extends BmobObject {
	private String accessToken;
	private String accountName;
	private String refreshToken;
	private String rootPath;
	/**
	 * Any int is accepted; no range is checked here.
	 */
	private int type;

	public String getAccessToken() {
		return accessToken;
	}

	public String getAccountName() {
		return accountName;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public String getRootPath() {
		return rootPath;
	}

	public int getType() {
		return type;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	public void setRootPath(String rootPath) {
		this.rootPath = rootPath;
	}

	public void setType(int type) {
		this.type = type;
	}
}
