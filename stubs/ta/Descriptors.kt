// Stand-ins for obfuscated serial-descriptor classes: descriptors, their builder and serial kinds.
package ta

/** The kind of a serial descriptor. */
open class SerialKindBase

object j_2 {
    @JvmField
    val a = SerialKindBase()
}

/** A builder that adds nothing. */
object i_2 {
    @JvmField
    val g: (a_2) -> Unit = {}
}

interface g_2 {
    val serialName: String
}

/** A descriptor: element names [f], element descriptors [g] and type-parameter descriptors [k]. */
class h(
    override val serialName: String, @JvmField val kind: SerialKindBase, @JvmField val f: Array<String> = arrayOf(),
    @JvmField val g: Array<g_2> = arrayOf(), @JvmField val annotations: List<Annotation> = emptyList(),
    @JvmField val k: Array<out g_2?> = arrayOf(),
) : g_2

/** Collects the elements and annotations of a descriptor being built. */
class a_2 {
    val names = ArrayList<String>()
    val descriptors = ArrayList<g_2>()
    var annotations: List<Annotation> = emptyList()

    companion object {
        @JvmStatic
        fun a(builder: a_2, elementName: String, descriptor: g_2) {
            builder.names.add(elementName)
            builder.descriptors.add(descriptor)
        }
    }
}
