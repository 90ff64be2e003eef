package app.ui.state

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import app.div.rebind.RebindDelegate
import app.reporting.BoundEntry
import java.io.Closeable

/** A log id that carries the data tag it belongs to. */
class CompositeLogId(val dataTag: String)

/** Asks a binder to bind to the entry for (tag, data). */
class StateEvent(val tag: Any?, val data: Any?)

/** Kind 1 ties an observer to an entry; closing detaches it. */
class Subscription(val kind: Int, val entry: Any?, val observer: Any?) : Closeable {
    override fun close() {
        (entry as BoundEntry).observers.remove(observer)
    }
}

class TokenHost(val handler: Handler)

class Div2Component(val div2Logger: Any?)

/** The Div view whose rebind reasons are collected. */
class Div2View(val div2Component: Div2Component)

/** Image-load completion: shows the bitmap, or the placeholder color when there is no image. */
class ImageLoadCallback(
    private val loadCallback: n7.c_2?, private val onSetPlaceholder: (Drawable) -> Unit, private val delegate: RebindDelegate,
    private val placeholderColor: Int, private val onSetImage: (Bitmap) -> Unit,
) : (a7.LoadedImage?) -> Unit {
    override fun invoke(image: a7.LoadedImage?) = when (image) {
        is a7.BitmapImage -> onSetImage(image.bitmap)
        is a7.DrawableImage -> onSetPlaceholder(image.drawable)
        else -> onSetPlaceholder(ColorDrawable(placeholderColor))
    }
}
