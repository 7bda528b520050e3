/*
 * Records activities in a static stack in push order; pushing goes through the lazy singleton,
 * while lookup is static and reads the same stack.
 */
package com.bellabex.xyz;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

public class ActivityStack {

	private static ActivityStack instance;
	private static Stack<Activity> activities;

	private ActivityStack() {

	}

	public static ActivityStack getInstance() {
		if (instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}

	public void push(Activity activity) {
		if (activities == null) {
			activities = new Stack<>();
		}
		activities.add(activity);
	}

	/**
	 * Scans from the oldest entry and returns the first exact class match, so a subclass never
	 * matches; returns null if nothing matches.
	 */
	public static Activity findActivity(Class<?> activityClass) {
		if (activities != null) {
			Iterator<Activity> iterator = activities.iterator();
			Activity activity;
			do {
				if (!iterator.hasNext()) {
					return null;
				}
				activity = iterator.next();
			} while (!activity.getClass().equals(activityClass));
			return activity;
		}

		return null;
	}
}
