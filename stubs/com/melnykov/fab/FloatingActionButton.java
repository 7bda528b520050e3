package com.melnykov.fab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * Stand-in for melnykov's FloatingActionButton: a round, raised image button in the theme's accent
 * colour.
 */
public class FloatingActionButton extends ImageButton {

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        // XML attributes for the button's colours, size and shadow are ignored here, and only the
        // theme's accent and highlight colours are read.
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent, android.R.attr.colorControlHighlight});
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(a.getColor(0, 0xff009688));
        setBackground(new RippleDrawable(ColorStateList.valueOf(a.getColor(1, 0x40ffffff)), circle, null));
        a.recycle();
        setElevation(6 * context.getResources().getDisplayMetrics().density);
    }
}
