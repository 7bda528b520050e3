/*
 * Dims bitmaps for FoundAdapter's night mode while its flag is set, returning the input unchanged
 * otherwise.
 */
package com.bellabex.xyz.adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.nostra13.universalimageloader.core.process.BitmapProcessor;

class ShadeProcessor
implements BitmapProcessor {

	final FoundAdapter owner;
	private boolean dimmed;
	private PorterDuffXfermode xfermode;

	public ShadeProcessor(FoundAdapter adapter) {
		owner = adapter;
		dimmed = false;
		this.xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP);
	}

	@Override
	public Bitmap process(Bitmap bitmap) {
		Bitmap result = bitmap;
		// The copy is ARGB_8888 at the source size, and a black fill at alpha 70 of 255 darkens it
		// by about 27%. The source is recycled, so the caller must not reuse it.
		if (dimmed) {
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			Bitmap shadedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(shadedBitmap);
			canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
			paint.setXfermode(this.xfermode);
			canvas.drawARGB(70, 0, 0, 0);
			bitmap.recycle();
			result = shadedBitmap;
		}
		return result;
	}

	/**
	 * Read on each process call, so a change applies to the next decode.
	 */
	public void setDimmed(boolean dimmed) {
		this.dimmed = dimmed;
	}
}
