// Stand-in for an obfuscated library class that CtorRefA only constructs.
package d8

class a_2
