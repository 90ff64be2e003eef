// Stand-in for the R8-merged holder androidx.emoji2.text.b0_2: untyped fields b, c and d.
package androidx.emoji2.text

import android.util.Log
import app.mask.MaskLazyValue
import collection.EntryMap
import explainers.CardErrorExplainer
import javax.inject.Provider
import stats.CountStat

/**
 * For card storage, [b] is the card storage, [c] the error handler and [d] a provider of the card
 * error explainer, built once on first use by [MaskLazyValue] kind 2 (with [extra] composed in when
 * set). For counters, [b] and [c] are counters and [d] an [EntryMap] of named counters.
 */
class b0_2(@JvmField var b: Any? = null, @JvmField var c: Any? = null, extra: Provider<*>? = null) {
    private val explainer by lazy { MaskLazyValue(2, extra, this).invoke() as CardErrorExplainer }

    @JvmField
    var d: Any? = Provider<CardErrorExplainer> { explainer }

    /** Reports the counters it holds in one log line. */
    fun m() {
        fun show(value: Any?) = (value as? CountStat)?.let { "${it.sum}/${it.samples}" } ?: value.toString()
        val entries = (d as? EntryMap<*, *>)?.entries?.joinToString { "${it.key}=${show(it.value)}" }
        Log.i("b0_2", "counters b=${show(b)} c=${show(c)} d=[$entries]")
    }
}
