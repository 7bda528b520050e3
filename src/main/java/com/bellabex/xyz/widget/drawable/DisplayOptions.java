package com.bellabex.xyz.widget.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

/**
 * Makes letter icons: a round shape in a colour with a white letter in its middle.
 */
public class DisplayOptions {

	private final int borderSize;

	/**
	 * Only DisplayOptionsBuilder in this package creates these.
	 */
	DisplayOptions(int borderSize) {
		this.borderSize = borderSize;
	}

	/**
	 * @param text the letter(s) to draw
	 * @param color fill colour of the shape
	 */
	public ShapeDrawable letterIcon(String text, int color) {
		// Every call gives a new drawable; all share this border width.
		return new LetterDrawable(text, color, borderSize);
	}

	private static class LetterDrawable extends ShapeDrawable {
		private final String text;
		private final int borderSize;
		private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		LetterDrawable(String text, int color, int borderSize) {
			super(new OvalShape());
			this.text = text;
			this.borderSize = borderSize;
			getPaint().setColor(color);
			textPaint.setColor(Color.WHITE);
			textPaint.setTextAlign(Paint.Align.CENTER);
			borderPaint.setStyle(Paint.Style.STROKE);
			// The stroke is centred on the oval's outline, so draw() insets the oval by half the
			// stroke.
			borderPaint.setStrokeWidth(borderSize);
			// The ring is the fill colour at 80% brightness.
			borderPaint.setColor(Color.rgb((int) (Color.red(color) * 0.8f), (int) (Color.green(color) * 0.8f), (int) (Color.blue(color) * 0.8f)));
		}

		/**
		 * No size of its own (-1): it fills the view, and ImageView draws nothing of size 0.
		 */
		@Override
		public int getIntrinsicWidth() {
			return -1;
		}

		@Override
		public int getIntrinsicHeight() {
			return -1;
		}

		@Override
		public void draw(Canvas canvas) {
			super.draw(canvas);
			Rect r = getBounds();
			if (borderSize > 0) {
				// A 4 px ring is drawn on an oval 2 px inside the bounds, so the whole stroke
				// stays inside them.
				float inset = borderSize / 2f;
				canvas.drawOval(r.left + inset, r.top + inset, r.right - inset, r.bottom - inset, borderPaint);
			}
			// Text is half the smaller side: 48 px for a 96 × 120 icon.
			textPaint.setTextSize(Math.min(r.width(), r.height()) / 2f);
			// ascent is negative, so this moves the baseline down until the glyphs' middle sits on
			// the centre line.
			float baseline = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
			canvas.drawText(text, r.exactCenterX(), baseline, textPaint);
		}
	}
}
