package app.state

import app.data.CallbackList

/** Keys that depend on each variable name, an item cache per key and callbacks per key. */
class StateManager {
    val keysByName = HashMap<String, MutableSet<String>>()
    val items = HashMap<String, Any?>()
    val callbacks = HashMap<String, CallbackList>()
}
