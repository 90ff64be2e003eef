// Stand-in for the R8-merged holder androidx.emoji2.text.b0_2: fields b, c and a provider d.
package androidx.emoji2.text

import app.mask.MaskLazyValue
import explainers.CardErrorExplainer
import inject.Provider

/**
 * For card storage, [b] is the card storage, [c] the error handler and [d] gives the card error
 * explainer, built once on first use by [MaskLazyValue] kind 2 (with [extra] composed in when set).
 */
class b0_2(@JvmField var b: Any? = null, @JvmField var c: Any? = null, extra: Provider<*>? = null) {
    private val explainer by lazy { MaskLazyValue(2, extra, this).invoke() as CardErrorExplainer }

    @JvmField
    var d: Provider<CardErrorExplainer> = Provider { explainer }

    fun m() {}
}
