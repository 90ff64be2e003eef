// Stand-in for an obfuscated library interface, used only in a type test.
package l0

interface e_2
