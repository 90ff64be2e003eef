package serial

import reflect.ClassRef
import schema.Descriptor

/** A cached result, such as a class's serializer. */
class CacheEntry(val value: Any?)

/** A per-class cache; [compute] builds the value for a class. */
class ComputeCache(private val compute: (ClassRef<*>) -> Any?) {
    fun getCompute(): (ClassRef<*>) -> Any? = compute
}

/** The enum serializer; [descriptor] may be absent. */
class EnumAdapter(val descriptor: Descriptor?, val values: Array<out Enum<*>>)

/** An enum descriptor with one element per constant. */
class EnumDescriptor(val serialName: String, elementsCount: Int) : Descriptor {
    private val names = ArrayList<String>(elementsCount)

    fun addElement(name: String, isOptional: Boolean) {
        names.add(name)
    }

    override fun getElementsCount(): Int = names.size
    override fun getElementAnnotations(index: Int): List<Any?> = emptyList()
    override fun getElementName(index: Int): String = names[index]
    override fun toString(): String = serialName + names
}
