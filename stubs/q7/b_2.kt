// Stand-in for an obfuscated typeface-provider marker interface.
package q7

interface b_2
