package io.vov.vitamio.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for Vitamio's MediaController, over the framework MediaController, with the file name
 * shown above the play controls.
 */
public class MediaController extends android.widget.MediaController {
    private final TextView fileNameView;

    public MediaController(Context context) {
        super(context);
        fileNameView = new TextView(context);
        fileNameView.setTextColor(0xffffffff);
    }

    public void setFileName(String name) {
        fileNameView.setText(name);
    }

    @Override
    public void setAnchorView(View view) {
        super.setAnchorView(view);
        // The framework rebuilds the controls here, so the name is put back on top of them.
        if (fileNameView.getParent() != null) {
            ((FrameLayout) fileNameView.getParent()).removeView(fileNameView);
        }
        addView(fileNameView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }
}
