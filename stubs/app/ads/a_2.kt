// Stand-ins for obfuscated library classes that the app.ads factories only construct.
package app.ads

class a_2

class b_2

class u_2
