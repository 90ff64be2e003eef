// Stand-in for an obfuscated multi-role class: a flow that runs a block against its collector, and a font-load callback.
package a4

import android.graphics.Typeface
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

open class c_2(private val block: (suspend (FlowCollector<SharingCommand>) -> Unit)? = null) : Flow<SharingCommand> {
    override suspend fun collect(collector: FlowCollector<SharingCommand>) {
        block?.invoke(collector)
    }

    open fun onFontRetrieved(typeface: Typeface?) {}

    open fun onFontRetrievalFailed(code: Int) {}
}
