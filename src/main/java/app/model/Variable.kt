package app.model

/** A named variable. */
open class Variable(val name: String, open var value: Any?)
