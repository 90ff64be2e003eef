// Stand-in for an obfuscated layout with an orientation.
package j7

class b_2(val orientation: Int)
