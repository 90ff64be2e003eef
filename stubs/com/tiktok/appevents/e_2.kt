// Stand-in for an obfuscated helper: the Java class of a KClass.
package com.tiktok.appevents

import kotlin.reflect.KClass

object e_2 {
    @JvmStatic
    fun M(k: KClass<*>): Class<*> = k.java
}
