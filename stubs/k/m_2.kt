// Stand-ins for obfuscated AppCompat menu classes: the support menu and its framework Menu wrapper.
package k

import android.content.Context
import android.view.Menu

interface m_2 : Menu

class b0_2(val context: Context, menu: m_2) : Menu by menu
