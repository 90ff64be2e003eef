// Stand-in for the obfuscated AndroidX view accessibility-property setter.
package n0

import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

class ViewAccessibilityProperty(
    val tagKey: Int,
    val valueType: Class<*>,
    val contentChangeType: Int,
    val minApi: Int,
    val variant: Int
) {
    /** Sets the state description: the framework setter from [minApi] on, else a tag plus a change event. */
    fun set(view: View, value: Any?) {
        if (Build.VERSION.SDK_INT >= minApi) {
            view.stateDescription = valueType.cast(value) as CharSequence?
            return
        }
        view.setTag(tagKey, value)
        val manager = view.context.getSystemService(AccessibilityManager::class.java)
        if (manager != null && manager.isEnabled) {
            val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
            event.contentChangeTypes = contentChangeType
            view.sendAccessibilityEventUnchecked(event)
        }
    }
}
