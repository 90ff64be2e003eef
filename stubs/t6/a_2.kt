// Stand-in for an obfuscated Div asset-URL resolver.
package t6

class a_2
