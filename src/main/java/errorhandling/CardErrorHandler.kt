package errorhandling

/**
 * Receives the template and other errors of a card.
 */
interface CardErrorHandler {
    fun onTemplateError(templateId: String, e: Exception)

    fun onError(e: Exception)

    fun logError(e: Exception) = onError(e)
}
