package parsing

import cardstorage.CardStorage
import errorhandling.CardErrorHandler
import templates.TemplateContext

/**
 * Gives each card group's template context, loading its templates once.
 */
class TemplateProvider(private val storage: CardStorage, private val logger: CardErrorHandler) {
    private val contexts = mutableMapOf<String, TemplateContext>()

    fun getTemplateContext(groupId: String): TemplateContext =
        contexts.getOrPut(groupId) { TemplateContext(logger, storage.loadTemplates(groupId)) }
}
