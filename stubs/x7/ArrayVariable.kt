// Stand-in for the obfuscated DivKit array variable.
package x7

import org.json.JSONArray

class ArrayVariable(name: String, value: JSONArray) : app.model.Variable(name, value) {
    fun set(value: JSONArray) {
        this.value = value
    }
}
