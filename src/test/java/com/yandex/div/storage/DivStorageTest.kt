/*
 * Tests CachingDivStorage.getAll over an in-memory cards table. Card a uses a "title" type that
 * the cached response maps to template h, so its div takes the template's type and font size. Card
 * b's "{}" fails and is reported as an error. A second getAll after both rows change keeps a from
 * the first result and parses b again.
 */
package com.yandex.div.storage

import androidx.emoji2.text.b0_2
import app.ads.AdEventHandler
import cards.RecordingHandler
import cards.addTemplate
import cards.memoryDb
import cardstorage.CachedResponse
import cardstorage.CardStorage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parsing.TemplateProvider
import providers.DivParserProvider

@RunWith(RobolectricTestRunner::class)
class DivStorageTest {
    @Test
    fun getAllParsesWithTemplatesCachesAndReloadsOnlyFailedIds() {
        val db = memoryDb(arrayOf("a", "g", """{"log_id":"a","states":[{"div":{"type":"title","text":"Hi"}}]}""", null, null),
            arrayOf("b", "g", "{}", null, null))
        db.addTemplate("h", """{"type":"text","font_size":20}""")
        val handler = RecordingHandler()
        // The cached response for group g links the type name "title" to template hash h.
        val storage = CardStorage(db).apply { responses["g"] = CachedResponse(mapOf("title" to "h")) }
        val divStorage = CachingDivStorage(db, TemplateProvider(storage, handler), AdEventHandler(0), DivParserProvider(), b0_2(storage, handler))

        val first = divStorage.getAll()
        val div = first.resultData.single().divData.states[0].getJSONObject("div")
        // The template replaces the type and adds font_size 20, while the card's own text is kept.
        assertEquals(listOf("text", "Hi", 20), listOf(div["type"], div["text"], div["font_size"]))
        assertEquals(listOf("b"), first.errors.map { it.cardId })
        db.writableDatabase.execSQL("UPDATE cards SET card_data = ? WHERE layout_id = ?", arrayOf("""{"log_id":"b","states":[]}""", "b"))
        // Card a is now unparseable, so the next call shows whether a is read again.
        db.writableDatabase.execSQL("UPDATE cards SET card_data = 'broken' WHERE layout_id = 'a'")

        val second = divStorage.getAll()
        // Both cards come back without errors. Card a still succeeds despite its broken data, so
        // only the failed id b was reloaded.
        assertEquals(listOf("a", "b"), second.resultData.map { it.id })
        assertEquals(emptyList<Any>(), second.errors)
    }
}
