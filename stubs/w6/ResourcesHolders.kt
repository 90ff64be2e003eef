// Stand-in for obfuscated DivKit holders of Resources.
package w6

import android.content.res.Resources

class a_2(@JvmField val resources: Resources) {
    companion object {
        @JvmStatic
        fun c(holder: a_2): Resources = holder.resources
    }
}

class b_2(@JvmField val a: Resources)
