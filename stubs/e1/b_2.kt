// Stand-in for an obfuscated AndroidX model class that AdEventHandler's factory builds.
package e1

class b_2 : androidx.lifecycle.b1_2()
