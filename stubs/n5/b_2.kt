// Stand-in for an obfuscated log level: NONE suppresses info logging.
package n5

enum class b_2 { NONE, INFO }
