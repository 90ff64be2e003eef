/*
 * Tests how CardErrorReporter passes errors on. Template errors and general errors are wrapped as
 * CardDetailedErrorException carrying the card id, group id and metadata. A "Template 'x' is
 * missing!" error is handed to the missing-template explainer, whose own message reaches the
 * handler instead.
 */
package card.errors

import androidx.emoji2.text.b0_2
import cards.RecordingHandler
import cards.memoryDb
import cardstorage.CardStorage
import com.yandex.div.storage.util.CardErrorTransformer.CardDetailedErrorException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CardErrorReporterTest {
    @Test
    fun forwardsErrorsWithCardContextUnlessExplained() {
        val handler = RecordingHandler()
        val meta = JSONObject()
        // The same recorder serves as the explainer's handler and as the reporter's handler, so
        // both paths land in one error list.
        val reporter = CardErrorReporter("c", "g", meta, b0_2(CardStorage(memoryDb()), handler), handler)

        reporter.onTemplateError("t", RuntimeException("bad"))
        reporter.onError(RuntimeException("Template 'x' is missing!"))

        val (forwarded, explained) = handler.errors.map { it as CardDetailedErrorException }
        // Only onTemplateError records a template id.
        assertEquals(listOf("t"), handler.templateIds)
        assertEquals(listOf("c", "g", meta, "bad"), listOf(forwarded.cardId, forwarded.groupId, forwarded.metadata, forwarded.message))
        // With empty storage, the explainer reports the template name parsed from the message
        // together with the "cached, but not loaded into memory" reason.
        assertEquals("missing template = x, reason = cached, but not loaded into memory", explained.message)
    }
}
