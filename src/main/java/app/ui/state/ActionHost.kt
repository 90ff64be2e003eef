package app.ui.state

import android.view.View

/** Runs actions for [view]: holds the variables that text edits update. */
class ActionHost(val view: View) {
    val variables = HashMap<String, String>()

    fun updateVariable(name: String, value: String) {
        variables[name] = value
    }
}
