// Stand-in for obfuscated kotlinx.serialization descriptor kinds and the class-bound descriptor.
package ta

import kotlin.reflect.KClass

object c_2 {
    /** The polymorphic kind. */
    @JvmField
    val a = SerialKindBase()
}

object m_2 {
    /** The object kind. */
    @JvmField
    val d = SerialKindBase()
}

/** [original] bound to the base class it describes. */
class b_2(val original: g_2, val baseClass: KClass<*>) : g_2 by original {
    override val serialName: String = original.serialName + "<" + baseClass.simpleName + ">"
}
