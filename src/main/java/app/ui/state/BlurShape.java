/*
 * Value object that pairs an array of radii with a blur amount and compares shapes by their
 * contents.
 */
package app.ui.state;

import java.util.Arrays;

public final class BlurShape {
  public final float[] radii;
  public final float blur;

  public BlurShape(float[] radii, float blur) {
    this.radii = radii;
    this.blur = blur;
  }

  public final float[] getRadii() {
    return this.radii;
  }

  public final float getBlur() {
    return this.blur;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof BlurShape) {
      BlurShape blurShape = (BlurShape)obj;
      // Arrays.equals compares radii element by element, so shapes built from different arrays
      // holding equal values are equal. The array is stored without copying, so later writes to it
      // change both equality and hash.
      return Arrays.equals(this.radii, blurShape.radii) && this.blur == blurShape.blur;
    }
    else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    int result = Arrays.hashCode(this.radii);
    // The hash combines the same two fields that equals uses: 31 times the array hash plus the
    // blur hash.
    return Float.hashCode(this.blur) + result * 31;
  }
}
