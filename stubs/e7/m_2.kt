// Stand-in for an obfuscated library record: the settings of a SQLite helper to open.
package e7

class m_2(val a: Boolean, val b: Boolean, val c: Any?, val d: Any?, val e: Any?)
