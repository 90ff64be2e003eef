// Stand-in for the obfuscated DivKit parsed expression.
package x8

class Evaluable(val variablesName: List<String>)
