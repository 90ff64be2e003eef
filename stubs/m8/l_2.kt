// Stand-in for an obfuscated library interface with no called members.
package m8

interface l_2
