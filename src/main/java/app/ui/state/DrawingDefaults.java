/*
 * A shared Paint and an insertion-ordered map for the whole process, each created once when the
 * class loads.
 */
package app.ui.state;

import android.graphics.Paint;

import java.util.LinkedHashMap;

public abstract class DrawingDefaults {
  public static final Paint PAINT = new Paint();
  public static final LinkedHashMap CACHE = new LinkedHashMap<>();
}
