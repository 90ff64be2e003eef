package app.drawable;

import android.graphics.drawable.Drawable;

/**
 * Класс описывает драуайбл, который содержит в себе другой драуайбл.
 */
public abstract class WrapperDrawable extends Drawable implements Drawable.Callback, Themeable, Tintable {

  /**
   * Уставновить внутренний драуайбл.
   *
   * @param drawable драуайбл, который будет использоваться в качестве внутреннего.
   */
  public abstract void setDrawable(Drawable drawable);

  /**
   * @return драуайбл, используемый в данной обертке.
   */
  public abstract Drawable getDrawable();
}
