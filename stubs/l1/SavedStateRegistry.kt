// Stand-in for the obfuscated AndroidX saved-state registry and state provider.
package l1

import android.os.Bundle

fun interface b_2 {
    fun a(): Bundle
}

/** Registry of restored state bundles; each key can be consumed once. */
class c_2(private val restored: Bundle?) {
    fun a(key: String): Bundle? {
        val state = restored?.getBundle(key)
        restored?.remove(key)
        return state
    }
}
