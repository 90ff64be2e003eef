/*
 * Checks that containsCard matches only when both arguments match a stored card, and that
 * containsTemplate finds a template by id, using ids that contain a single quote.
 */
package database

import cards.addTemplate
import cards.memoryDb
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExistsActionsTest {
    @Test
    fun checksCardsAndTemplatesWithEscapedIds() {
        val db = memoryDb(arrayOf("a'b", "g", "{}", null, null))
        db.addTemplate("x'y", "{}")

        assertEquals(listOf(true, false), listOf(db.containsCard("a'b", "g"), db.containsCard("a'b", "h")))
        // "x" is the part of "x'y" before the quote, so it must not match.
        assertEquals(listOf(true, false), listOf(db.containsTemplate("x'y"), db.containsTemplate("x")))
    }
}
