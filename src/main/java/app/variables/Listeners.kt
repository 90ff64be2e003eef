package app.variables

/** Listeners told the name of each changed variable. */
class VariableRegistry(val listeners: MutableList<(String) -> Any?> = ArrayList())

/** A second group of variable-name listeners. */
class VariableListeners(val listeners: MutableList<(String) -> Any?> = ArrayList())
