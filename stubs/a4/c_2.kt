// Stand-in for an obfuscated multi-role class: a flow that runs a block against its collector, and a font-load callback.
package a4

import android.graphics.Typeface
import kotlinx.coroutines.flow.i_2
import kotlinx.coroutines.flow.j_2

open class c_2(private val block: (suspend (j_2<Any?>) -> Unit)? = null) : i_2<Any?> {
    override suspend fun collect(collector: j_2<Any?>): Any? {
        block?.invoke(collector)
        return Unit
    }

    open fun onFontRetrieved(typeface: Typeface?) {}

    open fun onFontRetrievalFailed(code: Int) {}
}
