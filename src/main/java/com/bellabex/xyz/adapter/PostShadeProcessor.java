package com.bellabex.xyz.adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.nostra13.universalimageloader.core.process.BitmapProcessor;

// Referenced classes of package com.bellabex.xyz.adapter:
//            PostAdapter

class PostShadeProcessor
  implements BitmapProcessor
{
  final PostAdapter owner;
  private boolean dimmed;
  private PorterDuffXfermode xfermode;

  public PostShadeProcessor(PostAdapter localPostAdapter)
  {
    this.owner = localPostAdapter;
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
      // A new ARGB_8888 bitmap of the same dimensions receives the copy plus the shade.
      Bitmap localBitmap1 = Bitmap.createBitmap(localBitmap.getWidth(), localBitmap.getHeight(), Bitmap.Config.ARGB_8888);
      Canvas localCanvas = new Canvas(localBitmap1);
      localCanvas.drawBitmap(localBitmap, 0.0F, 0.0F, localPaint);
      localPaint.setXfermode(this.xfermode);
      // Black at alpha 70 of 255, about 27% darkening.
      localCanvas.drawARGB(70, 0, 0, 0);
      // The source bitmap is recycled here; callers must use only the returned bitmap.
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
