// Stand-in for an obfuscated library interface with no called members.
package gb

interface e0_2
