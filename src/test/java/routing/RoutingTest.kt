/*
 * Checks three routing helpers. RouteIterator reports no next route once its index reaches the
 * list's end. UniqueSet.seen drops duplicates while keeping first-insertion order. TimeoutHandler
 * runs its lambda once per timedOut call.
 */
package routing

import network.ConnectionRoute
import org.junit.Assert.*
import org.junit.Test

class RoutingTest {
    @Test fun routeListWalkedSetDeduplicatedTimeoutForwarded() {
        val iterator = RouteIterator(arrayListOf(ConnectionRoute()))
        assertTrue(iterator.hasNext())
        iterator.index++
        assertFalse(iterator.hasNext())
        val set = UniqueSet().seen
        set.addAll(listOf("b", "a", "b"))
        assertEquals(listOf("b", "a"), set.toList())
        var timeouts = 0
        TimeoutHandler { timeouts++ }.timedOut()
        assertEquals(1, timeouts)
    }
}
