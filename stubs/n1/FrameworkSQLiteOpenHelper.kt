// Stand-in for the obfuscated AndroidX framework SQLite helper, its configuration and reference holder.
package n1

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** Configuration of a helper: [e] keeps the database in the no-backup directory, [h] turns on write-ahead logging. */
class i_2(
    @JvmField val b: Context,
    @JvmField val c: String?,
    @JvmField val d: m1.c_2,
    @JvmField val e: Boolean,
    @JvmField val f: Boolean
) : m1.e_2 {
    @JvmField
    var h = false
}

/** Holder of the open database. */
class d_2 {
    @JvmField
    var a: SQLiteDatabase? = null
}

/** The SQLite helper for [name] (null: in memory), running [callback]'s create and upgrade steps. */
class h(
    context: Context,
    name: String?,
    @JvmField val refs: d_2,
    @JvmField val callback: m1.c_2,
    @JvmField val allowDataLossOnRecovery: Boolean
) : SQLiteOpenHelper(context, name, null, callback.version) {
    override fun onCreate(db: SQLiteDatabase) = callback.onCreate(db)

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) =
        callback.onUpgrade(db, oldVersion, newVersion)

    override fun onOpen(db: SQLiteDatabase) {
        refs.a = db
    }
}
