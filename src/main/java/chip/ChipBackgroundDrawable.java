/*
 * Draws a rounded rectangle whose corner radius is half its height, so its ends are semicircles,
 * and reports the same shape as its outline so the view's shadow matches. Alpha and color filter
 * go to the paint.
 */
package chip;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/** A chip's background: a pill of one colour, whose outline gives the chip its shadow. */
public class ChipBackgroundDrawable extends Drawable {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public ChipBackgroundDrawable(int color) {
    paint.setColor(color);
  }

  @Override
  public void draw(Canvas canvas) {
    // With bounds 100 by 40 the radius is 20, making each short side a full half circle.
    float radius = getBounds().height() / 2f;
    canvas.drawRoundRect(new RectF(getBounds()), radius, radius, paint);
  }

  @Override
  public void getOutline(Outline outline) {
    outline.setRoundRect(getBounds(), getBounds().height() / 2f);
  }

  @Override
  public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
