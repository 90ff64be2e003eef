// Stand-in for an obfuscated class built from an n6.a_2 and a kind.
package m6

class e_2(@JvmField val a: n6.a_2, @JvmField val b: Int)
