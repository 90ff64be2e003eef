/*
 * SQLite storage for cards and templates, at schema version 1. query and readTemplate read
 * directly, while run executes an action inside one transaction that commits only when the action
 * returns without throwing. containsCard and containsTemplate build an action around an
 * ExistsResultCallback that writes into a local flag, run it, and return that flag. The companion
 * turns cursor rows into StoredCard values, gathering JSON failures into a list instead of
 * throwing.
 */
package cards

import android.content.Context
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.yandex.div.storage.DivStorageErrorException
import com.yandex.div.storage.database.StorageException
import database.CardExistsAction
import database.QueryAction
import database.QueryResult
import database.TemplateExistsAction
import database.Transaction
import org.json.JSONException
import org.json.JSONObject
import query.SqlQuery
import storage.ExistsResultCallback

/**
 * The card storage database: a cards table (card id in layout_id) and a templates table (by hash).
 * A null [name] keeps it in memory.
 */
class CursorHelper(context: Context, name: String?) : SQLiteOpenHelper(context, name, null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE cards (layout_id TEXT PRIMARY KEY, group_id TEXT NOT NULL, " +
            "card_data TEXT NOT NULL, metadata TEXT, raw_json_data BLOB)")
        db.execSQL("CREATE TABLE templates (template_hash TEXT PRIMARY KEY, template_data TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /**
     * A null where selects every row of cards; otherwise its text follows WHERE as given.
     */
    fun query(q: SqlQuery): QueryResult =
        QueryResult(readableDatabase.rawQuery("SELECT * FROM cards" + (q.where?.let { " WHERE $it" } ?: ""), null))

    /**
     * Only the first matching row is read; use closes the cursor even when no row matches and null
     * comes back.
     */
    fun readTemplate(hash: String): JSONObject? =
        readableDatabase.rawQuery("SELECT template_data FROM templates WHERE template_hash = ?", arrayOf(hash))
            .use { if (it.moveToFirst()) JSONObject(it.getString(0)) else null }

    fun containsCard(cardId: String, groupId: String) = exists { CardExistsAction(cardId, groupId, it) }

    fun containsTemplate(hash: String) = exists { TemplateExistsAction(hash, it) }

    /** Runs [action] inside one transaction. */
    fun run(action: QueryAction) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            action.execute(Transaction(db))
            // Reached only if execute returns; after an exception endTransaction rolls the work
            // back.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    private fun exists(action: (ExistsResultCallback) -> QueryAction): Boolean {
        var found = false
        try {
            // The callback sets found while run executes, so found is read only after run returns
            // and stays false if the action never calls back.
            run(action(ExistsResultCallback { found = it }))
        } catch (e: SQLException) {
            // Turns a database failure into the storage's own error type, keeping the cause.
            throw DivStorageErrorException(e.message, e)
        }
        return found
    }

    companion object {
        /** The card on the cursor's row, or null after adding an error for it to [errors]. */
        fun read(cursor: Cursor, errors: MutableList<StorageException>): StoredCard? {
            // The id is read before the try, so a JSON failure can still name the card in its
            // error.
            val id = cursor.getString(getColumnIndex(cursor, "layout_id"))
            return try {
                StoredCard(id, cursor.getString(getColumnIndex(cursor, "group_id")),
                    JSONObject(cursor.getString(getColumnIndex(cursor, "card_data"))),
                    cursor.getString(getColumnIndex(cursor, "metadata"))?.let(::JSONObject) ?: JSONObject())
            } catch (e: JSONException) {
                errors.add(StorageException("Card '$id' can't be read", e, id))
                null
            }
        }

        fun createError(helper: CursorHelper, e: Exception, message: String) = StorageException(message, e)

        fun getColumnIndex(cursor: Cursor, column: String) = cursor.getColumnIndexOrThrow(column)

        fun parseRawJson(blob: ByteArray) = JSONObject(String(blob))
    }
}
