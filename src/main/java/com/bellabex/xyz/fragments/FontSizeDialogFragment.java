/*
 * Dialog that lets the user pick a font size on a discrete seek bar, starting at the progress
 * passed to newInstance, or at 100. Seek bar changes go straight to the listener given through
 * setProgressListener, so it must be set before the view is built. Each button click reports the
 * final progress to that listener once more and then closes the dialog. Restore sets 100 and
 * removes the saved "font_size" preference, permanent save stores the current progress, and
 * temporary save only reports it.
 */
package com.bellabex.xyz.fragments;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellabex.xyz.R;
import com.bellabex.xyz.lib.util.PrefUtils;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class FontSizeDialogFragment extends DialogFragment implements View.OnClickListener {
    private int progress;
    private DiscreteSeekBar.OnProgressChangeListener progressListener;
    private DiscreteSeekBar seekBar;

    public static FontSizeDialogFragment newInstance(int progress) {
        FontSizeDialogFragment fragment = new FontSizeDialogFragment();
        Bundle args = new Bundle(1);
        args.putInt("key_progress", progress);
        fragment.setArguments(args);
        return fragment;
    }

    public void setProgressListener(DiscreteSeekBar.OnProgressChangeListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_restore_default:
                // Progress is reset before the listener call below, so that call reports 100. For
                // example, a bar at 130 reports 100, and the stored size is cleared.
                this.seekBar.setProgress(100);
                PrefUtils.remove(getActivity(), "font_size");
                break;
            case R.id.btn_permanent_save:
                PrefUtils.putInt(getActivity(), "font_size", this.seekBar.getProgress());
                break;
        }
        // This runs for all three buttons, including temporary save, which has no case of its own;
        // fromUser is passed as true.
        this.progressListener.onProgressChanged(this.seekBar, this.seekBar.getProgress(), true);
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // When the arguments are missing, the dialog falls back to 100, the same value that
        // restore uses.
        if (args == null || !args.containsKey("key_progress")) {
            this.progress = 100;
        } else {
            this.progress = args.getInt("key_progress");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_font_size, container, false);
        view.findViewById(R.id.btn_permanent_save).setOnClickListener(this);
        view.findViewById(R.id.btn_restore_default).setOnClickListener(this);
        view.findViewById(R.id.btn_temporary_save).setOnClickListener(this);
        this.seekBar = (DiscreteSeekBar) view.findViewById(R.id.font_size_seekbar);
        this.seekBar.setOnProgressChangeListener(this.progressListener);
        this.seekBar.setProgress(this.progress);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getDialog() != null) {
            getDialog().getWindow().requestFeature(1);
        }
    }
}
