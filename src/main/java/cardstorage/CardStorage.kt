package cardstorage

import cards.CursorHelper
import org.json.JSONObject
import templates.GroupTemplates
import templates.TemplateSource

/** A group's cached response: the hash of each template it names. */
class CachedResponse(val templateIds: Map<String, String>)

/** What is loaded into memory for a card group. */
class LoadedGroup(val templates: GroupTemplates?)

/**
 * The cached responses and loaded card groups, by group id, over the card [database].
 */
class CardStorage(val database: CursorHelper) {
    val responses = mutableMapOf<String, CachedResponse>()
    val cards = mutableMapOf<String, LoadedGroup>()

    /** Loads from the database those templates of the group's cached response that it holds. */
    fun loadTemplates(groupId: String): GroupTemplates {
        val items = mutableMapOf<String, JSONObject>()
        responses[groupId]?.templateIds?.forEach { (name, hash) ->
            database.readTemplate(hash)?.let { items[name] = it }
        }
        return GroupTemplates(TemplateSource(items)).also { cards[groupId] = LoadedGroup(it) }
    }
}
