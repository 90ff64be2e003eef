/*
 * Diagnoses a missing-template error by parsing the template name from the cause's message. It
 * then checks, in order, the group's in-memory templates, the template id listed in the group's
 * cached response, and the database. The chosen short reason and the collected details go to the
 * delegate in a new CardDetailedErrorException whose cause is the original error. Storage
 * exceptions raised while probing are collected rather than thrown, and they change the reported
 * reason.
 */
package card.errors

import app.util.Assertions

import cardstorage.CardStorage

import com.yandex.div.storage.DivStorageErrorException
import com.yandex.div.storage.util.CardErrorTransformer.CardDetailedErrorException

import errorhandling.CardErrorHandler

import errorutil.findCause

import explainers.CardErrorExplainer

internal class MissingTemplateExplainer(
    private val storage: CardStorage,
    private val delegate: CardErrorHandler,
) : CardErrorExplainer {

    /**
     * Explains an error about a missing template by checking the in-memory templates, the cached responses
     * and the database, then reports the explained error to [delegate].
     *
     * Returns false if no cause was found or the template name couldn't be parsed from it.
     */
    override fun explain(error: CardDetailedErrorException): Boolean {
        val cause = findCause(error) ?: return false
        // extractName always returns a string, so only a null message reaches the null branch.
        val missingTemplateName = cause.message?.extractName()
        if (missingTemplateName == null) {
            if (Assertions.enabled) {
                Assertions.fail("Failed to parse template name from '${cause.message}'")
            }
            return false
        }

        val cardId = error.cardId
        val groupId = error.groupId

        // This is the id that the group's cached response maps the template name to. It is null
        // when no response is cached for the group or the response does not list the name.
        val templateHash = storage.responses[groupId]?.templateIds?.get(missingTemplateName)
        val cardData = storage.cards[groupId]
        val templates = cardData?.templates

        val details = StringBuilder()
        val storageErrors = mutableListOf<DivStorageErrorException>()
        val reason = if (templates?.get(missingTemplateName) != null) {
            // The requested template is present in memory
            "unknown, template is loaded"
        } else {
            val database = storage.database
            // Without a hash the database is not queried and the template counts as not stored. A
            // storage exception also counts as not stored, but it is recorded.
            val templateStored = if (templateHash != null) {
                try {
                    database.containsTemplate(templateHash)
                } catch (e: DivStorageErrorException) {
                    storageErrors.add(e)
                    false
                }
            } else {
                false
            }
            if (!templateStored) {
                details.append("supported responses: ${storage.responses.keys.joinToString()}")
                if (!storage.responses.keys.contains(groupId)) {
                    "cached, but not loaded into memory"
                } else {
                    // The group has a cached response but lacks this template in memory, so the
                    // current in-memory template count is added to the details.
                    val templatesCount = templates?.let {
                        "in-memory templates count: ${LinkedHashMap(it.source.items).size}"
                    }
                    details.append(" $templatesCount")
                    "cached, but loaded partially"
                }
            } else {
                var cardStored = false
                if (cardId != null) {
                    try {
                        cardStored = database.containsCard(cardId, groupId)
                    } catch (e: DivStorageErrorException) {
                        storageErrors.add(e)
                    }
                }
                // This branch means the template is stored, the card is not stored or has no id,
                // and nothing failed.
                if (!cardStored && storageErrors.isEmpty()) {
                    "access templates ahead of time"
                } else {
                    // Only a failed containsCard can have filled storageErrors here, because a
                    // failed containsTemplate leads to the earlier branch instead.
                    val shortReason = if (storageErrors.isNotEmpty()) {
                        storageErrors.forEach {
                            details.append("${it.message};\n")
                        }
                        "fatal exception when explaining reason"
                    } else {
                        "not present in original response"
                    }
                    if (templates != null) {
                        details.append("in-memory templates count: ${LinkedHashMap(templates.source.items).size}")
                    }
                    shortReason
                }
            }
        }

        val explanation = CardErrorExplanation(reason, details.toString())

        delegate.onError(
            CardDetailedErrorException(
                detail = "missing template = $missingTemplateName, reason = ${explanation.shortReason}",
                cause = error,
                templateId = error.templateId,
                cardId = cardId,
                groupId = error.groupId,
                metadata = error.metadata,
                allDetails = explanation.allDetails,
            )
        )

        // Returning true tells the caller that the error has been reported, so CardErrorReporter
        // skips its own delegate.
        return true
    }

    private fun String.extractName(): String {
        return this.replace(INPUT_PREFIX, "")
            .replace(INPUT_SUFFIX, "")
    }

    private companion object {
        /**
         * extractName removes these strings wherever they occur. For example, "Template 'card' is
         * missing!" becomes "card", and a message without them comes back unchanged.
         */
        const val INPUT_PREFIX = "Template '"
        const val INPUT_SUFFIX = "' is missing!"
    }
}
