package transform

import com.yandex.div.storage.util.CardErrorTransformer.CardDetailedErrorException
import explainers.CardErrorExplainer

/**
 * Asks each explainer in order and stops at the first that explains the error.
 */
class CompositeErrorTransformer(private val explainers: Array<CardErrorExplainer>) : CardErrorExplainer {
    override fun explain(error: CardDetailedErrorException) = explainers.any { it.explain(error) }
}
