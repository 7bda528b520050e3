/*
 * Receiver for menu events that BaseProcesser.onMenuItemSelected forwards when a listener is set.
 */
package com.bellabex.xyz.processers;

import android.view.MenuItem;

public interface MenuItemListener {

	/**
	 * 接收并处理MenuItem事件
	 */
	public boolean onMenuItemSelected(MenuItem item);

}
