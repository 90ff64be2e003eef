/*
 * Tests PlayerTask's modes. Mode 0 switches direct output on the engine and mutes or unmutes the
 * shared MediaPlayer. Mode 1 sets the handler's shader flag. The one-argument form posts itself to
 * a Handler, logs every counter and then zeroes it.
 */
package app.player

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import androidx.emoji2.text.b0_2
import collection.EntryMap
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import stats.CountStat

@RunWith(RobolectricTestRunner::class)
class PlayerTaskTest {
    private val player = MediaPlayer()
    private val handler = PlayerHandler(Looper.getMainLooper(), player)
    /**
     * Each stat starts with sum 5, so the logged pairs read 5 over the given sample count.
     */
    private fun stat(samples: Int) = CountStat().apply { sum = 5; this.samples = samples }

    @Test fun mode0SetsDirectOutputAndMutes() {
        val engine = PlayerEngine(handler)
        // Passing true turns direct output on and drops the left volume to 0. Passing false
        // restores it to 1.
        PlayerTask(engine, true, 0).run()
        assertTrue(engine.directOutputEnabled)
        assertEquals(0f, shadowOf(player).leftVolume)
        PlayerTask(engine, false, 0).run()
        assertEquals(1f, shadowOf(player).leftVolume)
        // Once the engine is released, mode 0 no longer turns direct output on.
        engine.release()
        PlayerTask(engine, true, 0).run()
        assertFalse(engine.directOutputEnabled)
    }

    @Test fun mode1SetsShaderFlag() {
        PlayerTask(PlayerEngine(handler), true, 1).run()
        assertTrue(handler.shaderEnabled)
    }

    @Test fun mode2ReportsAndResetsCountersThenPostsAgain() {
        val counters = EntryMap<String, CountStat>().apply { put("x", stat(2)) }
        val inner = b0_2(stat(1), stat(3)).apply { d = counters }
        val task = PlayerTask(b0_2(inner))
        val main = Handler(Looper.getMainLooper())
        task.post(main)
        // A second post while the first is still pending must not produce a second report.
        task.post(main)
        assertTrue(task.pending && main.hasCallbacks(task))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(task.pending)
        // Each stat is written as sum/samples, for example b=5/1, with the map entries listed
        // inside brackets.
        assertEquals("counters b=5/1 c=5/3 d=[x=5/2]", ShadowLog.getLogsForTag("b0_2").single().msg)
        // After reporting, every stat reads zero samples and zero sum.
        for (stat in listOf(inner.b, inner.c, counters["x"])) assertEquals(0, (stat as CountStat).samples + stat.sum.toInt())
        task.post(main)
        assertTrue(main.hasCallbacks(task))
        shadowOf(Looper.getMainLooper()).idle()
        // The second run adds no log line, so the tag still holds exactly one entry.
        assertEquals(1, ShadowLog.getLogsForTag("b0_2").size)
    }
}
