/*
 * Shared test helpers for card code: a handler that records every error it receives and every
 * template id, plus builders that fill an in-memory CursorHelper database with card and template
 * rows.
 */
package cards

import errorhandling.CardErrorHandler
import org.robolectric.RuntimeEnvironment

/** Records the errors that reach it. */
class RecordingHandler : CardErrorHandler {
    /**
     * Both kinds of error land here in arrival order.
     */
    val errors = mutableListOf<Exception>()
    /**
     * Only template errors add an id here.
     */
    val templateIds = mutableListOf<String>()

    override fun onTemplateError(templateId: String, e: Exception) {
        templateIds += templateId
        errors += e
    }

    override fun onError(e: Exception) {
        errors += e
    }
}

/** An in-memory card database holding the [cards] rows. */
fun memoryDb(vararg cards: Array<Any?>) = CursorHelper(RuntimeEnvironment.getApplication(), null).apply {
    // Each array is one five-column cards row, bound as SQL parameters.
    cards.forEach { writableDatabase.execSQL("INSERT INTO cards VALUES (?, ?, ?, ?, ?)", it) }
}

fun CursorHelper.addTemplate(hash: String, json: String) =
    writableDatabase.execSQL("INSERT INTO templates VALUES (?, ?)", arrayOf(hash, json))
