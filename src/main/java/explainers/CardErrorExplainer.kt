package explainers

import com.yandex.div.storage.util.CardErrorTransformer.CardDetailedErrorException

/**
 * Returns true when it has explained and reported the error, so the caller stops there.
 */
fun interface CardErrorExplainer {
    fun explain(error: CardDetailedErrorException): Boolean
}
