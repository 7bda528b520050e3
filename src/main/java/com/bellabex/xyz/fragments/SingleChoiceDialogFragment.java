/*
 * Dialog that lists the theme titles as radio buttons and reports the chosen index to a listener
 * when the confirm button is tapped. onCreateView builds one button per title, uses the array
 * index as the id, and checks the current theme index. SelectionListener keeps selectedIndex in
 * step with the checked button. onStart caps the dialog width at 320dp.
 */
package com.bellabex.xyz.fragments;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bellabex.xyz.R;
import com.bellabex.xyz.lib.ThemeUtils;
import com.bellabex.xyz.lib.util.ColorStateUtils;

public class SingleChoiceDialogFragment extends DialogFragment implements View.OnClickListener {
	/**
	 * Package-private so SelectionListener can write it; holds the id of the checked button, which
	 * equals its index in the theme title array.
	 */
	int selectedIndex;
	private Button confirmButton;
	private RadioGroup radioGroup;
	private OnChoiceSelectedListener listener;

	public SingleChoiceDialogFragment setListener(OnChoiceSelectedListener listener) {
		this.listener = listener;
		return this;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.confirm_btn:
			// With no listener set, tapping confirm has no effect.
			if (listener != null) {
				listener.onChoiceSelected(selectedIndex);
			}
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.view_theme_dialog, container, false);
		confirmButton = (Button) view.findViewById(R.id.confirm_btn);
		confirmButton.setOnClickListener(this);
		radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);
		String[] choices = getActivity().getResources().getStringArray(R.array.theme_title);
		int checkedIndex = ThemeUtils.getThemeIndex((Context) getActivity());
		int padding = ColorStateUtils.dpToPx(getActivity(), 10.0F);
		int dp5 = ColorStateUtils.dpToPx(getActivity(), 5.0F);
		for (int i = 0; i < choices.length; i++) {
			RadioButton radioButton = new RadioButton(getActivity());
			radioButton.setText(choices[i]);
			radioButton.setId(i);
			radioButton.setPadding(padding, dp5, padding, dp5);
			radioButton.setCompoundDrawablePadding(padding);
			radioButton.setTextSize(16.0F);
			radioGroup.addView(radioButton);
		}
		// The listener is attached before check, so the initial check already sets selectedIndex;
		// confirming without touching the list reports the current theme index.
		radioGroup.setOnCheckedChangeListener(new SelectionListener(this));
		radioGroup.check(checkedIndex);
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		DisplayMetrics m = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(m);
		int width = m.widthPixels;
		int max = ColorStateUtils.dpToPx(getActivity(), 320.0F);
		// Example: if 320dp converts to 960px and the screen is 1080px wide, the dialog is 960px
		// wide; a narrower screen keeps its full width.
		if (width > max) {
			width = max;
		}
		getDialog().getWindow().setLayout(width, getDialog().getWindow().getAttributes().height);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (getDialog() != null) {
			// getDialog is null when the fragment is embedded rather than shown as a dialog, so
			// the title is removed only in the dialog case.
			getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		}
	}
}
