// Stand-ins for obfuscated AndroidX per-view helpers (before and from API 30).
package n0

import android.view.View

class m0_2(val view: View, val kind: Int)

class n0_2(val view: View, val kind: Int) {
    var d: View? = null
}
