// Stand-in for an obfuscated AndroidX collection: a plain map.
package s

class l_2<K, V> {
    private val map = HashMap<K, V>()

    fun getOrDefault(key: K, default: V?): V? = map[key] ?: default

    fun put(key: K, value: V): V? = map.put(key, value)
}
