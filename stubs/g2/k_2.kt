// Stand-in for an obfuscated WorkManager id: a work-spec id and its generation.
package g2

data class k_2(val workSpecId: String, val generation: Int = 0)
