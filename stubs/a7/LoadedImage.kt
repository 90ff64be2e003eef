// Stand-in for the obfuscated image-loader result types (a loaded drawable or bitmap).
package a7

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

sealed class LoadedImage

class DrawableImage(val drawable: Drawable) : LoadedImage()

class BitmapImage(val bitmap: Bitmap) : LoadedImage()
