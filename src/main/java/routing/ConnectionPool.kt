package routing

import java.lang.ref.Reference
import java.net.Socket
import java.util.concurrent.ConcurrentLinkedQueue

import task.queue.TaskQueue

/** The connection that carries an exchange. */
interface RoutedConnection

/** One pooled connection over [socket]; [calls] refer to the calls that use it. */
class RealConnection(val socket: Socket?) : RoutedConnection {
    val calls = ArrayList<Reference<Any>>()

    /** When the connection last became idle. */
    var idleAtNs = System.nanoTime()

    /** Once set, the connection takes no new exchanges. */
    var noNewExchanges = false
}

/** Connections kept for reuse until idle for [keepAliveDurationNs]; [taskRunner] runs their cleanup. */
open class ConnectionPool(val keepAliveDurationNs: Long) {
    val connections: MutableCollection<RealConnection> = ConcurrentLinkedQueue()

    val taskRunner = TaskQueue()

    /**
     * Drops the calls whose owners are gone and returns how many are left. A connection whose calls
     * were all dropped counts as idle past keep-alive.
     */
    open fun cleanup(connection: RealConnection, now: Long): Int {
        val calls = connection.calls
        if (calls.removeAll { it.get() == null } && calls.isEmpty()) {
            connection.idleAtNs = now - keepAliveDurationNs
        }
        return calls.size
    }
}
