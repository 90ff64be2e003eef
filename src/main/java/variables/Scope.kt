package variables

/** Variable values for evaluation, by name. */
class Scope(val values: Map<String, Any?>)
