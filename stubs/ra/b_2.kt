// Stand-ins for obfuscated serialization types: a serializer and the polymorphic serializer.
package ra

import kotlin.reflect.KClass

interface b_2<T>

class d_2(val baseClass: KClass<*>)
