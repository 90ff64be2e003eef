/*
 * Tests ConnectionTask in its cleanup, action and goaway forms. The cleanup tests fill a
 * ConnectionPool with RealConnections whose idleAtNs is moved back by a set number of nanoseconds,
 * run one pass and read the returned delay: -1 when there is nothing to wait for, 0 to run again
 * at once, and otherwise the nanoseconds until the next check. A WeakReference in a connection's
 * calls marks it busy, and a cleared one stands for a call that is gone.
 */
package task.queue

import http2.Http2Connection
import http2.TaskAction
import java.io.*
import java.lang.ref.WeakReference
import java.net.Socket
import org.junit.Assert.*
import org.junit.Test
import routing.*

class ConnectionTaskTest {
    // One hour in nanoseconds. As the keep-alive, it keeps age alone from evicting anything in
    // these tests.
    private val hour = 3_600_000_000_000L
    // This is held in a field so that WeakReferences to it stay set and the connection counts as
    // busy.
    private val call = Any()

    // Builds an unused connection that has been idle for idleNs nanoseconds and adds it straight
    // to the pool's list.
    private fun idle(pool: ConnectionPool, idleNs: Long) = RealConnection(Socket()).also {
        it.idleAtNs = System.nanoTime() - idleNs
        pool.connections.add(it)
    }

    // Runs one cleanup pass outside the task runner and returns its delay.
    private fun clean(pool: ConnectionPool) = ConnectionTask(pool, "cleanup").runOnce()

    @Test fun queuedCleanupEvictsPastKeepAlive() {
        val pool = ConnectionPool(1000L)
        val connection = idle(pool, 5000L)
        var runs = 0
        pool.taskRunner.schedule(ConnectionTask(pool, "cleanup"))
        pool.taskRunner.schedule(ConnectionTask("action", TaskAction { runs++ }, 0))
        pool.taskRunner.runOnce()
        // Idle for 5000 ns against a 1000 ns keep-alive, the connection is removed, barred from
        // new exchanges and closed. After this one runOnce, the runner has no task left queued,
        // the cleanup included.
        assertTrue(pool.connections.isEmpty() && connection.noNewExchanges && connection.socket!!.isClosed)
        assertEquals(1, runs)
        assertEquals(listOf<Task>(), pool.taskRunner.tasks)
    }

    @Test fun cleanupEvictsLongestOfSixIdle() {
        val pool = ConnectionPool(hour)
        val oldest = idle(pool, 2000L)
        repeat(5) { idle(pool, 1000L) }
        // None of the six has been idle for an hour, so the eviction here comes from their number
        // alone. The one idle for 2000 ns is the one that goes.
        assertEquals(0L, clean(pool))
        assertFalse(oldest in pool.connections)
    }

    @Test fun cleanupWaitsOrEvictsWhenCallsAreGone() {
        val pool = ConnectionPool(hour)
        assertEquals(-1L, clean(pool))
        idle(pool, 0L).calls.add(WeakReference(call))
        // The only connection is busy, so the pass waits a full keep-alive.
        assertEquals(hour, clean(pool))
        idle(pool, 1000L)
        // This is the time left before the 1000 ns connection reaches an hour: at most hour -
        // 1000, and less by however long has passed since it was made idle.
        assertTrue(clean(pool) in 1..hour - 1000L)
        idle(pool, 0L).calls.add(WeakReference<Any>(null))
        // The cleared reference counts as a lost call. This pass evicts one of the three
        // connections and asks to run again at once.
        assertEquals(0L, clean(pool))
        assertEquals(2, pool.connections.size)
    }

    @Test fun cleanupKeepsABusyAgainConnection() {
        val pool = object : ConnectionPool(1000L) {
            // Each call gives the connection a live call afterwards. The long-idle connection is
            // therefore busy again before it can be evicted, so it stays pooled and open to new
            // exchanges.
            override fun cleanup(connection: RealConnection, now: Long) =
                super.cleanup(connection, now).also { connection.calls.add(WeakReference(call)) }
        }
        val connection = idle(pool, 5000L)
        assertEquals(0L, clean(pool))
        assertTrue(connection in pool.connections && !connection.noNewExchanges)
    }

    @Test fun actionRunOnceAndGoAwayWrittenOrFailureReported() {
        var runs = 0
        assertEquals(-1L, ConnectionTask("action", TaskAction { runs++ }, 0).runOnce())
        assertEquals(1, runs)
        val out = ByteArrayOutputStream()
        assertEquals(-1L, ConnectionTask("goaway", Http2Connection(out), 2).runOnce())
        assertArrayEquals(byteArrayOf(0, 0, 8, 7, 0, 0, 0, 0, 0, 0, 0, 0, 2, 0, 0, 0, 0), out.toByteArray())
        val broken = Http2Connection(object : OutputStream() {
            override fun write(b: Int) = throw IOException("gone")
        })
        // The IOException is not thrown out of runOnce; it is stored as the connection's failure.
        ConnectionTask("goaway", broken, 2).runOnce()
        assertEquals("gone", broken.failure?.message)
    }
}
