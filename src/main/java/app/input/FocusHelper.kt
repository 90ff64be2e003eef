package app.input

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object FocusHelper {
    /** Removes focus from the field and hides the keyboard it opened. */
    @JvmStatic
    fun releaseFocus(field: View) {
        field.clearFocus()
        (field.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
            ?.hideSoftInputFromWindow(field.windowToken, 0)
    }
}
