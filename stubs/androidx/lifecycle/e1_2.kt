// Stand-ins for obfuscated AndroidX lifecycle names: a model base type and a factory of models.
package androidx.lifecycle

abstract class b1_2

interface e1_2 {
    fun f(modelClass: Class<*>?): b1_2
}
