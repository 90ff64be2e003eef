// Stand-in for obfuscated DivKit variable observer and scope.
package q6

import app.model.Variable

fun interface ValueObserver {
    fun onChanged(value: Any?)
}

class VariableScope(val variables: Map<String, Variable>)
