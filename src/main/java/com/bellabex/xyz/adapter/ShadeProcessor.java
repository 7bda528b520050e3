package com.bellabex.xyz.adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.nostra13.universalimageloader.core.process.BitmapProcessor;

// Referenced classes of package com.bellabex.xyz.adapter:
//            FoundAdapter

class ShadeProcessor
implements BitmapProcessor {

	final FoundAdapter owner;
	private boolean dimmed;
	private PorterDuffXfermode xfermode;

	public ShadeProcessor(FoundAdapter localFoundAdapter) {
		owner = localFoundAdapter;
		dimmed = false;
		this.xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP);
	}

	@Override
	public Bitmap process(Bitmap localBitmap) {
		Bitmap localObject = localBitmap;
		if (dimmed) {
			Paint localPaint = new Paint();
			localPaint.setAntiAlias(true);
			// Draws into a fresh ARGB_8888 bitmap of the same size, because a decoded input may be
			// immutable.
			Bitmap localBitmap1 = Bitmap.createBitmap(localBitmap.getWidth(), localBitmap.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas localCanvas = new Canvas(localBitmap1);
			localCanvas.drawBitmap(localBitmap, 0.0F, 0.0F, localPaint);
			localPaint.setXfermode(this.xfermode);
			// Alpha 70 of 255 is about a 27% black overlay.
			localCanvas.drawARGB(70, 0, 0, 0);
			// The input bitmap is recycled, so callers must use only the returned bitmap.
			localBitmap.recycle();
			localObject = localBitmap1;
		}
		return localObject;
	}

	public void setDimmed(Boolean paramBoolean) {
		dimmed = paramBoolean.booleanValue();
	}
}
