// Stand-in for an obfuscated class that is only passed along.
package n6

class a_2
