// Stand-in for an obfuscated image-load task: reads and decodes the image at a URL and hands it to the callback e.
package androidx.fragment.app

import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import java.net.URL

class i_2(@JvmField val c: String, @JvmField val d: Boolean, @JvmField val e: Any?) : Runnable {
    override fun run() {
        val bitmap = try {
            URL(c).openStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }
        val image = bitmap?.let { a7.BitmapImage(it) }
        val deliver = Runnable { (e as (Any?) -> Any?).invoke(image) }
        // A synchronous load delivers on the calling thread, an asynchronous one on the main thread.
        if (d) deliver.run() else Handler(Looper.getMainLooper()).post(deliver)
    }
}
