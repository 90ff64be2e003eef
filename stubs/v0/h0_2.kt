// Stand-ins for obfuscated DataStore classes: the store with its file and state, the final state and the active-files registry.
package v0

import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow

/** A data store whose file comes from the producer [a] (a () -> Any?), registered as active on first use. */
class h0_2(@JvmField val a: Any?) {
    @JvmField
    val g = MutableStateFlow<Any?>(null)

    private val file by lazy { androidx.lifecycle.LazyFunction(this, 19).invoke() as File }

    companion object {
        @JvmField
        val j = ActiveFiles()

        @JvmStatic
        fun a(store: h0_2): File = store.file
    }
}

/** The final state, carrying the failure. */
class i_2(@JvmField val a: Throwable)

/** Paths of the files that active stores use, and their lock. */
class ActiveFiles {
    private val lock = Any()
    private val files = LinkedHashSet<String>()

    fun `getActiveFilesLock$datastore_core`(): Any = lock

    fun `getActiveFiles$datastore_core`(): MutableSet<String> = files
}
