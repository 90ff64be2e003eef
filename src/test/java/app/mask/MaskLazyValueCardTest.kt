/*
 * Tests the two MaskLazyValue kinds that reach card storage. Kind 1 turns a cursor row's byte
 * column into JSON and refuses once its row is invalidated. Kind 2 builds an explainer that asks
 * an injected explainer first and then one backed by card storage and the error handler.
 */
package app.mask

import androidx.emoji2.text.b0_2
import cards.RecordingHandler
import cards.memoryDb
import cardstorage.CardStorage
import com.yandex.div.json.ParsingException
import com.yandex.div.storage.util.CardErrorTransformer.CardDetailedErrorException
import explainers.CardErrorExplainer
import javax.inject.Provider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import query.SqlQuery
import storage.CursorWrapper

@RunWith(RobolectricTestRunner::class)
class MaskLazyValueCardTest {
    @Test
    fun kind1ReadsTheRowsRawJsonUntilInvalidated() {
        // The fifth column holds the JSON as bytes. Reading k = 1 shows that kind 1 parses that
        // column and not the third column's "{}".
        memoryDb(arrayOf("a", "g", "{}", null, """{"k":1}""".toByteArray())).query(SqlQuery(null, 1)).use {
            it.cursor.moveToFirst()
            val row = CursorWrapper(it.cursor)
            assertEquals(1, (MaskLazyValue(1, row, null)() as JSONObject)["k"])
            // After the wrapper is marked invalidated, a new lazy value over the same row must
            // throw instead of reading it.
            row.invalidated = true
            assertThrows(IllegalStateException::class.java) { MaskLazyValue(1, row, null)() }
        }
    }

    @Test
    fun kind2AsksAnInjectedExplainerFirstThenTheMissingTemplateOne() {
        val handler = RecordingHandler()
        val asked = mutableListOf<Any>()
        // `asked.add(it) && false` records the error and always answers false, so any true result
        // must come from the next explainer.
        val injected = Provider { CardErrorExplainer { asked.add(it) && false } }
        val explainer = MaskLazyValue(2, injected, b0_2(CardStorage(memoryDb()), handler))() as CardErrorExplainer

        assertTrue(explainer.explain(CardDetailedErrorException(null, ParsingException("Template 't' is missing!"),
            cardId = null, groupId = "g", metadata = JSONObject())))
        // One call to the injected explainer and one error reaching the handler show that each
        // explainer ran exactly once.
        assertEquals(listOf(1, 1), listOf(asked.size, handler.errors.size))
    }
}
