package com.bellabex.xyz.adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.nostra13.universalimageloader.core.process.BitmapProcessor;

class NewsShadeProcessor
  implements BitmapProcessor
{
  final NewsAdapter owner;
  private boolean dimmed;
  private PorterDuffXfermode xfermode;

  public NewsShadeProcessor(NewsAdapter localNewsAdapter)
  {
    this.owner = localNewsAdapter;
    this.dimmed = false;
    this.xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP);
  }

  @Override
  public Bitmap process(Bitmap localBitmap)
  {
    if (this.dimmed)
    {
      Paint localPaint = new Paint();
      localPaint.setAntiAlias(true);
      // Copies into a new ARGB_8888 bitmap of the same size instead of drawing over the input.
      Bitmap localBitmap1 = Bitmap.createBitmap(localBitmap.getWidth(), localBitmap.getHeight(), Bitmap.Config.ARGB_8888);
      Canvas localCanvas = new Canvas(localBitmap1);
      localCanvas.drawBitmap(localBitmap, 0.0F, 0.0F, localPaint);
      localPaint.setXfermode(this.xfermode);
      // Overlays black at alpha 70 of 255, roughly 27%.
      localCanvas.drawARGB(70, 0, 0, 0);
      // Recycles the input, so only the returned bitmap may be used afterwards.
      localBitmap.recycle();
      localBitmap = localBitmap1;
    }
    return localBitmap;
  }

  public void setDimmed(Boolean paramBoolean)
  {
    this.dimmed = paramBoolean.booleanValue();
  }
}
