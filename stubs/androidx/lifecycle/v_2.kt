// Stand-in for AndroidX Lifecycle: the owner (v_2), its events (m_2), its lifecycle and observer.
package androidx.lifecycle

enum class m_2 { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY }

interface v_2 {
    val lifecycle: LifecycleRegistry
}

fun interface LifecycleEventObserver {
    fun onStateChanged(owner: v_2, event: m_2)
}

class LifecycleRegistry(private val owner: v_2) {
    private val observers = ArrayList<LifecycleEventObserver>()

    fun a(observer: LifecycleEventObserver) {
        observers.add(observer)
    }

    /** Tells every observer, in the order they were added, that the owner reached [event]. */
    fun handleLifecycleEvent(event: m_2) {
        for (observer in observers.toList()) observer.onStateChanged(owner, event)
    }
}
