package templates

import errorhandling.CardErrorHandler
import org.json.JSONObject

/** The templates of a card group, by name. */
class TemplateSource(val items: Map<String, JSONObject>)

class GroupTemplates(val source: TemplateSource) {
    operator fun get(name: String): JSONObject? = source.items[name]
}

/** What a card is parsed with: its error logger and its group's templates. */
class TemplateContext(val logger: CardErrorHandler, val templates: GroupTemplates)
