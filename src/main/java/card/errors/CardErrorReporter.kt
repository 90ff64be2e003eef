/*
 * Wraps each card error in a CardDetailedErrorException that carries this card's id, group id and
 * metadata, and offers it to a CardErrorExplainer. The delegate handler receives the wrapped error
 * only when the explainer returns false.
 */
package card.errors

import androidx.emoji2.text.b0_2

import com.yandex.div.storage.util.CardErrorTransformer.CardDetailedErrorException

import errorhandling.CardErrorHandler

import explainers.CardErrorExplainer

import javax.inject.Provider

import org.json.JSONObject

/**
 * Card error handler that enhances card error reporting with explanations as to potential error reasons.
 */
internal class CardErrorReporter(
    private val cardId: String?,
    private val groupId: String,
    private val metadata: JSONObject,
    private val explainerHolder: b0_2,
    private val delegate: CardErrorHandler,
) : CardErrorHandler {

    override fun onTemplateError(templateId: String, e: Exception) {
        // The wrapped exception keeps the original exception as its cause and reuses its message
        // as the detail, so nothing from the source error is dropped.
        val detailedException = CardDetailedErrorException(
            detail = e.message,
            cause = e,
            templateId = templateId,
            cardId = cardId,
            groupId = groupId,
            metadata = metadata,
        )

        // The explainer is fetched through the Provider anew on every error. A true result means
        // the explainer has already reported the error itself, so forwarding it as well would
        // report it twice.
        if ((explainerHolder.d as Provider<CardErrorExplainer>).get().explain(detailedException)) {
            return
        }

        delegate.onTemplateError(templateId, detailedException)
    }

    override fun onError(e: Exception) {
        // This is the same path as onTemplateError, but no template id is attached.
        val detailedException = CardDetailedErrorException(
            detail = e.message,
            cause = e,
            cardId = cardId,
            groupId = groupId,
            metadata = metadata,
        )

        if ((explainerHolder.d as Provider<CardErrorExplainer>).get().explain(detailedException)) {
            return
        }

        delegate.onError(detailedException)
    }
}
