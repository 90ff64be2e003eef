// Stand-ins for obfuscated serializer-cache classes: per-class values, cache keys and the String serializer.
package va

import java.lang.ref.Reference
import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlin.reflect.KType

interface o1_2<T> {
    fun invokeCached(key: KClass<Any>, types: ArrayList<KType>): Result<ra.b_2<T>?>
}

/** One [g1_2] per class, made on first access. */
class t_2 {
    private val values = ConcurrentHashMap<Class<*>, g1_2>()

    fun get(type: Class<*>): Any? = values.getOrPut(type) { g1_2() }
}

/** A softly held value, made once by a factory. */
class g1_2 {
    @JvmField
    @Volatile
    var a: Reference<Any?> = SoftReference(null)

    fun a(factory: () -> Any?): Any = a.get() ?: synchronized(this) {
        a.get() ?: factory()!!.also { a = SoftReference(it) }
    }
}

/** Kind 0 makes a new [n1_2]. */
class s_2(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = n1_2()
}

/** Results per type-argument list. */
class n1_2 {
    @JvmField
    val a = ConcurrentHashMap<Any, Any>()
}

data class s0_2(val type: KType)

class e2_2(val descriptor: ta.g_2) {
    companion object {
        @JvmField
        val a = e2_2(ta.h("kotlin.String", ta.SerialKindBase()))
    }
}
