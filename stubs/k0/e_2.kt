// Stand-in for an obfuscated typeface request result: the typeface and a result code (0 = success).
package k0

import android.graphics.Typeface

class e_2(@JvmField val a: Typeface?, @JvmField val b: Int)
