// Stand-in for an obfuscated three-part id.
package e7

class k_2(@JvmField val a: String, @JvmField val b: String, @JvmField val c: String)
