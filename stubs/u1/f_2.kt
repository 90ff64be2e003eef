// Stand-in for an obfuscated AndroidX container view.
package u1

import android.content.Context
import android.widget.FrameLayout

open class f_2(context: Context) : FrameLayout(context)
