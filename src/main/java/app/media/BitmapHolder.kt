package app.media

import android.graphics.Bitmap

/** Holds the most recently delivered bitmap. */
class BitmapHolder {
    var bitmap: Bitmap? = null
}
