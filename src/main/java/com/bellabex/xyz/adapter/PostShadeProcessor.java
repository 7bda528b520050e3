/*
 * Shades bitmaps for night mode as a loader pre-processor; with dimming off it returns its input
 * untouched.
 */
package com.bellabex.xyz.adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.nostra13.universalimageloader.core.process.BitmapProcessor;

class PostShadeProcessor
  implements BitmapProcessor
{
  final PostAdapter owner;
  private boolean dimmed;
  private PorterDuffXfermode xfermode;

  public PostShadeProcessor(PostAdapter adapter)
  {
    this.owner = adapter;
    this.dimmed = false;
    this.xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP);
  }

  @Override
  public Bitmap process(Bitmap bitmap)
  {
    // Draws the source onto a fresh ARGB_8888 bitmap of the same size and covers it with black at
    // alpha 70/255, about 27%. It then recycles the source, which must not be used afterwards.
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
