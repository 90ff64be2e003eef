package app.schema

enum class Orientation { HORIZONTAL, VERTICAL, OVERLAP }

/** How a video is scaled in its view. */
enum class Scale { FILL, NO_SCALE, FIT }

object SerialDescriptors {
    /** A descriptor with the elements and annotations that [builder] adds. */
    @JvmStatic
    fun buildSerialDescriptor(serialName: String, kind: ta.SerialKindBase, typeParameters: Array<out ta.g_2?>,
                              builder: (ta.a_2) -> Any?): ta.g_2 {
        val elements = ta.a_2()
        builder(elements)
        return ta.h(serialName, kind, elements.names.toTypedArray(), elements.descriptors.toTypedArray(),
            elements.annotations, typeParameters)
    }
}
