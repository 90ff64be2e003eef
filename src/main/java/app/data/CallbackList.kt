package app.data

/** The callbacks registered for one key, in registration order. */
class CallbackList : Iterable<Any?> {
    val callbacks = ArrayList<() -> Any?>()

    override fun iterator(): Iterator<Any?> = CallbackListIterator(this)
}

/** Walks a snapshot of the list, so callbacks may change the list while it is walked. */
class CallbackListIterator(list: CallbackList) : Iterator<Any?> by list.callbacks.toList().iterator()
