package app.reporting

import app.ui.state.Subscription

/** A change record. */
class Mutation

/** Receives mutations, in order. */
class Sink {
    val mutations = ArrayList<Mutation>()

    companion object {
        @JvmStatic
        fun handle(sink: Sink, mutation: Mutation) {
            sink.mutations.add(mutation)
        }
    }
}

/** Owns the binder that each state event re-targets. */
class StateSource(val binder: StateBinder)

/** Binds [observer] to one entry at a time, made by [factory]. */
class StateBinder(val factory: EntryFactory, val observer: (Any?, Any?) -> Any?) {
    var subscription: Subscription? = null
}

fun interface EntryFactory {
    fun create(tag: Any?, data: Any?): BoundEntry
}

/** An entry whose values [read] recomputes on each refresh, and the observers bound to it. */
class BoundEntry(private val read: () -> Pair<Any?, Any?>) {
    val observers: MutableCollection<(Any?, Any?) -> Any?> = ArrayList()
    var primary: Any? = null
    var secondary: Any? = null

    fun refresh() {
        read().let { primary = it.first; secondary = it.second }
    }
}
