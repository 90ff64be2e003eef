package app.player

import android.media.MediaPlayer
import android.os.Handler
import androidx.emoji2.text.b0_2
import stats.CountStat
import collection.EntryMap

/**
 * PlayerTask:
 *  - A Runnable posted to a [Handler]; [mode] selects what [run] does with [target].
 *  - [pending] is the flag handed to the player operation, or marks the task as already posted.
 */
class PlayerTask : Runnable {
    val mode: Int
    val target: Any
    var pending: Boolean

    constructor(target: PlayerEngine, pending: Boolean, mode: Int) {
        this.mode = mode
        this.target = target
        this.pending = pending
    }

    /**
     * Creates a task of mode 2 that works on the counters held by [target].
     */
    constructor(target: b0_2) {
        mode = 2
        this.target = target
        pending = false
    }

    /**
     * Posts this task to the given [handler], if it hasn't already been posted.
     */
    fun post(handler: Handler) {
        // A task is queued at most once while pending is true, and the mode-2 branch of run()
        // clears it so the task can be posted again.
        if (!pending) {
            handler.post(this)
            pending = true
        }
    }

    /**
     * Executes the task based on [mode]:
     *  - 0: sets direct output on the engine and mutes or unmutes its MediaPlayer
     *  - 1: sets the shaderEnabled flag of the engine's handler
     *  - else: calls m() when any counter has a count, then resets all counters
     */
    override fun run() {
        when (mode) {
            0 -> {
                // The flag is read once: true mutes the MediaPlayer (volume 0) and false restores
                // full volume (1.0) on both channels.
                val enabled = pending
                val engine = target as PlayerEngine
                // A released engine, or one without a main handler, is left untouched.
                if (!engine.isReleased() && PlayerEngine.getMainHandler(engine) != null) {
                    try {
                        PlayerEngine.setDirectOutputEnabled(engine, enabled)
                        val mediaPlayer: MediaPlayer? =
                            (PlayerEngine.getMainHandler(engine) as PlayerHandler).mediaPlayer
                        if (mediaPlayer != null) {
                            if (enabled) {
                                mediaPlayer.setVolume(0.0f, 0.0f)
                            } else {
                                mediaPlayer.setVolume(1.0f, 1.0f)
                            }
                        }
                    } catch (e: Throwable) {
                        // Failures while updating the player are ignored
                    }
                }
            }

            1 -> {
                val engine = target as PlayerEngine
                if (PlayerEngine.getMainHandler(engine) != null) {
                    (PlayerEngine.getMainHandler(engine) as PlayerHandler).shaderEnabled = pending
                }
            }

            else -> {
                val counters = (target as b0_2).b as b0_2
                // Checking and resetting happen under one lock on the counters, so no other block
                // synchronized on that object runs between them.
                synchronized(counters) {
                    val hasCounts = (counters.c as CountStat).count > 0 ||
                        (counters.d as EntryMap<*, *>).entries.any {
                            (it.value as CountStat).count > 0
                        }

                    // m() runs only when c or some entry of d has a positive count; the reset
                    // below happens either way.
                    if (hasCounts) {
                        counters.m()
                    }

                    // The sums and sample counts of b, c and every entry of d go back to zero, so
                    // the next run only sees later data.
                    val first = counters.b as CountStat
                    first.sum = 0L
                    first.samples = 0
                    val second = counters.c as CountStat
                    second.sum = 0L
                    second.samples = 0
                    for (entry in (counters.d as EntryMap<*, *>).entries) {
                        val value = entry.value as CountStat
                        value.sum = 0L
                        value.samples = 0
                    }
                }
                // Cleared after the reset so post() can queue this task again.
                pending = false
            }
        }
    }
}
