package task.queue

import java.util.concurrent.CopyOnWriteArrayList

/** Tasks run on the calling thread; each stays until its [Task.runOnce] returns -1. */
class TaskQueue {
    val tasks: MutableList<Task> = CopyOnWriteArrayList()

    fun schedule(task: Task) {
        task.queue = this
        task.nextExecuteNanoTime = System.nanoTime()
        tasks.add(task)
    }

    /** Runs each task that is due once, then sets its next run or drops it. */
    fun runOnce() {
        for (task in tasks) {
            val now = System.nanoTime()
            // A task that a nested runOnce() already ran and removed is skipped.
            if (task.queue !== this || task.nextExecuteNanoTime > now) continue
            val delayNs = task.runOnce()
            if (delayNs == -1L) {
                tasks.remove(task)
                task.queue = null
            } else {
                task.nextExecuteNanoTime = now + delayNs
            }
        }
    }
}
