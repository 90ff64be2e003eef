// Stand-in for the obfuscated kotlinx.serialization object serializer and its descriptor builder.
package va

/** Owner of an object descriptor (the "kotlin.Unit" one). */
class l1_2

/** Builder action for [owner]'s descriptor: an object has no elements, so it adds none. */
class k1_2(val owner: l1_2, val kind: Int) : (ta.a_2) -> Unit {
    override fun invoke(builder: ta.a_2) {}
}
