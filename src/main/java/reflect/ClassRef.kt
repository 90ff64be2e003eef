package reflect

/** A reference to a class. */
typealias ClassRef<T> = kotlin.reflect.KClass<T>
