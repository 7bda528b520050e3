/*
 * Stores each checked radio button id in the dialog's selectedIndex; the dialog sets each button's
 * id to its choice index.
 */
package com.bellabex.xyz.fragments;

import android.widget.RadioGroup;

class SelectionListener implements RadioGroup.OnCheckedChangeListener {

	final SingleChoiceDialogFragment dialog;

	SelectionListener(SingleChoiceDialogFragment dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onCheckedChanged(RadioGroup rg, int checkedId) {
		dialog.selectedIndex = checkedId;
	}

}
