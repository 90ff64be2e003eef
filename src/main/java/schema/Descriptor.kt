package schema

/** Describes a serialized type's elements. */
interface Descriptor {
    fun getElementsCount(): Int
    fun getElementAnnotations(index: Int): List<Any?>
    fun getElementName(index: Int): String
}
