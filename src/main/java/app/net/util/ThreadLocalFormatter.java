/*
 * Gives each thread its own object, built the first time that thread asks for it and chosen by
 * style. Style 0 builds a date formatter in the HTTP date pattern, and any other style builds a
 * Random.
 */
package app.net.util;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

import util.HttpDefaults;

public final class ThreadLocalFormatter extends ThreadLocal {
  public final int style;

  public ThreadLocalFormatter(int style) {
    this.style = style;
  }

  @Override
  public final Object initialValue() {
    switch (this.style) {
      case 0:
        SimpleDateFormat format =
                new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        // Strict parsing makes out-of-range fields fail instead of rolling over, so day 32 is
        // rejected rather than read as the next month.
        format.setLenient(false);
        format.setTimeZone(HttpDefaults.TIME_ZONE);
        return format;
      default:
        return new Random();
    }
  }
}
