// Stand-in for obfuscated DivKit classes that are only passed along.
package d9

class b_2

class g_2
