// Stand-in for obfuscated DivKit holders of a database helper and of the raw-JSON repository.
package b9

import android.database.sqlite.SQLiteOpenHelper

class u_2(@JvmField val a: SQLiteOpenHelper)

class v_2(val rawJsonRepository: Any?)
