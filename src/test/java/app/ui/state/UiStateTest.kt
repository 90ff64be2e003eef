/*
 * Tests LifecycleObserverRegistry and BlurShape. The registry attaches to a lifecycle owner only
 * once, keeps its subscribers through other events and releases them when the owner is destroyed.
 * BlurShape equality compares its float array by content.
 */
package app.ui.state

import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.m_2
import androidx.lifecycle.v_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import registry.RegistryOwner

class UiStateTest {
    private class Owner : v_2 {
        val registry = LifecycleRegistry(this)
        var hooks = 0
        /**
         * Each read of lifecycle is counted, so the test can see how many times the registry
         * attaches to the owner.
         */
        override val lifecycle: LifecycleRegistry get() = registry.also { hooks++ }
    }

    private class Counted : Subscriber {
        var released = 0
        override fun release() { released++ }
    }

    @Test
    fun registerHooksOwnerOnceAndReleasesSubscribersOnDestroy() {
        val subscriptions = LifecycleObserverRegistry(object : RegistryOwner {})
        val owner = Owner()
        val first = Counted()
        val second = Counted()
        // The first register returns Unit. Later calls return whether the subscriber was newly
        // added, so adding second again gives false.
        assertEquals(Unit, subscriptions.register(owner, first))
        assertEquals(true, subscriptions.register(owner, second))
        assertEquals(false, subscriptions.register(owner, second))
        // Three registrations read the lifecycle only once.
        assertEquals(1, owner.hooks)
        owner.registry.handleLifecycleEvent(m_2.ON_STOP)
        // ON_STOP leaves both subscribers registered under the owner.
        assertEquals(setOf(first, second), subscriptions.observers[owner])
        owner.registry.handleLifecycleEvent(m_2.ON_DESTROY)
        assertEquals(emptyMap<v_2, Any>(), subscriptions.observers)
        // ON_DESTROY releases each subscriber exactly once and removes the owner's entry.
        assertEquals(listOf(1, 1), listOf(first.released, second.released))
    }

    @Test
    fun blurShapesWithEqualContentAreEqual() {
        val shape = BlurShape(floatArrayOf(1f, 2f), 3f)
        // Two distinct arrays holding the same floats still compare and hash equal.
        assertEquals(shape, BlurShape(floatArrayOf(1f, 2f), 3f))
        assertEquals(shape.hashCode(), BlurShape(floatArrayOf(1f, 2f), 3f).hashCode())
        assertNotEquals(shape, BlurShape(floatArrayOf(1f, 2f), 4f))
    }
}
