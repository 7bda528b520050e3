/*
 * Generic wrapper that pairs a state string with a result of any type T, stored and returned
 * unchanged.
 */
package com.bellabex.xyz.entitys;

public class ResponseObject<T> {
	private String state;

	private T result;

	public T getResult() {
		return result;
	}

	public String getState() {
		return state;
	}

	public void setResult(T result) {
		this.result = result;
	}

	public void setState(String state) {
		this.state = state;
	}
}
