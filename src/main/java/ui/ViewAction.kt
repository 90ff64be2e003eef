package ui

import android.view.View

/** An action on a view; true when handled. */
fun interface ViewAction {
    fun perform(view: View): Boolean
}
