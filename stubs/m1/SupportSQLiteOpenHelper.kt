// Stand-in for the obfuscated AndroidX SupportSQLiteOpenHelper API: callback, factory, helper.
package m1

import android.database.sqlite.SQLiteDatabase

/** Open callback of a database helper: the schema [version] and its create/upgrade steps. */
open class c_2(@JvmField val version: Int) {
    open fun onCreate(db: SQLiteDatabase) {}
    open fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}

/** A database helper. */
interface e_2

/** Builds a database helper from a configuration. */
interface d_2 {
    fun b(tracker: e7.m_2): e_2
}
