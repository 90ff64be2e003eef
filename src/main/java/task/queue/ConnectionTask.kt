package task.queue

import http2.Http2Connection
import http2.TaskAction

import ioutil.closeQuietly

import java.io.IOException

import routing.ConnectionPool
import routing.RealConnection

class ConnectionTask(
    name: String,
    private val payload: Any,
    private val kind: Int,
) : Task(name, true) {
    /**
     * Kind 1 makes runOnce evict idle connections from [pool].
     */
    constructor(pool: ConnectionPool, name: String) : this(name, pool, 1)

    override fun runOnce(): Long {
        // The payload type must match the kind, otherwise the cast throws ClassCastException.
        when (kind) {
            0 -> (payload as TaskAction).invoke()
            1 -> {
                val pool = payload as ConnectionPool
                val now = System.nanoTime()
                var inUse = 0
                var idle = 0
                var longestIdleConnection: RealConnection? = null
                // Starts at MIN_VALUE so that the first idle connection always replaces it.
                var longestIdleDurationNs = Long.MIN_VALUE

                // Find either a connection to evict, or the time that the next eviction is due.
                for (connection in pool.connections) {
                    synchronized(connection) {
                        // If the connection is in use, keep searching.
                        if (pool.cleanup(connection, now) > 0) {
                            inUse++
                        } else {
                            idle++

                            // Remember the connection that has been idle the longest.
                            val idleDurationNs = now - connection.idleAtNs
                            // Strictly greater, so on a tie the connection found earlier is kept.
                            if (idleDurationNs > longestIdleDurationNs) {
                                longestIdleDurationNs = idleDurationNs
                                longestIdleConnection = connection
                            }
                        }
                    }
                }

                return when {
                    // Evict when idle too long or when more than five connections are idle.
                    longestIdleDurationNs >= pool.keepAliveDurationNs || idle > 5 -> {
                        // We've chosen a connection to evict. Confirm it's still okay to be evicted, then close it.
                        val connection = longestIdleConnection!!
                        synchronized(connection) {
                            // Returning 0L runs the cleanup again at once.
                            if (connection.calls.isNotEmpty()) return 0L // No longer idle.
                            // This sum equals now only while idleAtNs is unchanged since the scan.
                            // A connection that was used and released in between fails this check.
                            if (connection.idleAtNs + longestIdleDurationNs != now) return 0L // No longer oldest.
                            // The connection is marked before removal so that it takes no new
                            // exchanges.
                            connection.noNewExchanges = true
                            pool.connections.remove(connection)
                        }

                        connection.socket!!.closeQuietly()
                        if (pool.connections.isNotEmpty()) return 0L

                        // No connections are left in the pool.
                        pool.taskRunner.runOnce()
                        0L
                    }
                    // Example: keep-alive 300 s and longest idle 120 s give a rerun in 180 s.
                    idle > 0 -> {
                        // A connection will be ready to evict soon.
                        pool.keepAliveDurationNs - longestIdleDurationNs
                    }
                    inUse > 0 -> {
                        // All connections are in use.
                        pool.keepAliveDurationNs
                    }
                    else -> {
                        // No connections, idle or in use.
                        -1L
                    }
                }
            }
            else -> {
                val connection = payload as Http2Connection
                try {
                    // A write failure goes to onError, and the task is never rescheduled either
                    // way.
                    connection.writer.goAway(2, 0, false)
                } catch (e: IOException) {
                    connection.onError(e)
                }
                return -1L
            }
        }
        // Reached only by kind 0, which runs the action once and is not rescheduled.
        return -1
    }
}
