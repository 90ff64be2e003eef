/*
 * Drives the missing-template explainer through each storage state and checks the reason it
 * reports. The reason helper prepares storage, explains an error for template t of card c in group
 * g, and asserts the error was handled. It then returns the text after "reason = " from the single
 * error the handler received. The stored helper caches a response mapping t to hash h, writes h to
 * the templates table, and may change the cards table.
 */
package card.errors

import androidx.emoji2.text.b0_2
import cards.RecordingHandler
import cards.addTemplate
import cards.memoryDb
import cardstorage.CachedResponse
import cardstorage.CardStorage
import cardstorage.LoadedGroup
import com.yandex.div.json.ParsingException
import com.yandex.div.storage.util.CardErrorTransformer.CardDetailedErrorException
import explainers.CardErrorExplainer
import javax.inject.Provider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import templates.GroupTemplates
import templates.TemplateSource

@RunWith(RobolectricTestRunner::class)
class MissingTemplateExplainerTest {
    private fun reason(setup: (CardStorage) -> Unit): String {
        val handler = RecordingHandler()
        val storage = CardStorage(memoryDb()).also(setup)
        val error = CardDetailedErrorException(null, ParsingException("Template 't' is missing!"),
            cardId = "c", groupId = "g", metadata = JSONObject())
        // The explainer comes from the provider held in d. explain must return true for every
        // case, including the one where explaining fails.
        assertTrue(((b0_2(storage, handler).d as Provider<*>).get() as CardErrorExplainer).explain(error))
        return handler.errors.single().message!!.substringAfter("reason = ")
    }

    /** The template is stored; [sql] then changes the cards table. */
    private fun stored(storage: CardStorage, sql: String? = null) {
        storage.responses["g"] = CachedResponse(mapOf("t" to "h"))
        storage.database.addTemplate("h", "{}")
        sql?.let { storage.database.writableDatabase.execSQL(it) }
    }

    @Test
    fun explainsEachReason() {
        val loaded = GroupTemplates(TemplateSource(mapOf("t" to JSONObject())))
        // A loaded group that already knows t gives no identifiable cause.
        assertEquals("unknown, template is loaded", reason { it.cards["g"] = LoadedGroup(loaded) })
        assertEquals("cached, but not loaded into memory", reason {})
        // A cached response for the group that lacks t counts as a partial load.
        assertEquals("cached, but loaded partially", reason { it.responses["g"] = CachedResponse(emptyMap()) })
        // With the template row present but no row for card c, the reason is an early template
        // access.
        assertEquals("access templates ahead of time", reason { stored(it) })
        // Once card c's row exists, the reason becomes that t was absent from the response.
        assertEquals("not present in original response", reason { stored(it, "INSERT INTO cards VALUES ('c', 'g', '{}', null, null)") })
        // Dropping the cards table makes the lookup fail, and that failure is itself reported as
        // the reason rather than thrown.
        assertEquals("fatal exception when explaining reason", reason { stored(it, "DROP TABLE cards") })
    }
}
