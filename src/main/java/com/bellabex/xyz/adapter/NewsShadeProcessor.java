/*
 * Darkens decoded images for night mode when its dimmed flag is set and passes them through
 * unchanged otherwise.
 */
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

  public NewsShadeProcessor(NewsAdapter adapter)
  {
    this.owner = adapter;
    this.dimmed = false;
    this.xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP);
  }

  @Override
  public Bitmap process(Bitmap bitmap)
  {
    // Copies the source into a new ARGB_8888 bitmap and fills black over it at alpha 70 of 255,
    // about 27%. It then recycles the source, so callers must use only the returned bitmap.
    if (this.dimmed)
    {
      Paint paint = new Paint();
      paint.setAntiAlias(true);
      Bitmap shadedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(shadedBitmap);
      canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
      paint.setXfermode(this.xfermode);
      canvas.drawARGB(70, 0, 0, 0);
      bitmap.recycle();
      bitmap = shadedBitmap;
    }
    return bitmap;
  }

  public void setDimmed(boolean dimmed)
  {
    this.dimmed = dimmed;
  }
}
