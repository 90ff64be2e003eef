/*
 * Exercises LazyFunction, which takes a payload and an integer kind and, when invoked, computes
 * the value selected by that kind. Each test builds the payload a given kind expects, passes it
 * through run and checks the result. Robolectric supplies the application context, views and
 * SQLite on the JVM. The last test uses the constructor that takes only a function, and checks how
 * that path handles an SSLPeerUnverifiedException thrown by the function.
 */
package androidx.lifecycle

import android.database.sqlite.SQLiteDatabase
import android.view.View
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.security.MessageDigest
import java.util.Calendar
import javax.net.ssl.SSLPeerUnverifiedException

@RunWith(RobolectricTestRunner::class)
class LazyFunctionTest {
    private val ctx = RuntimeEnvironment.getApplication()
    /**
     * A new LazyFunction is built for every call, so nothing carries over between invocations
     * except state held by the payloads themselves.
     */
    private fun run(payload: Any?, kind: Int) = LazyFunction(payload, kind).invoke()

    @Test fun kind0OwnersHandlesViewModel() {
        val owner = object : i1_2 {}
        // Kind 0 must return the very object r0_2.f yields for the same owner, not a second one.
        assertSame(r0_2.f(owner), run(owner, 0))
    }

    @Test fun kind1CalendarAtTimestamp() {
        // 86_400_000 ms is exactly 24 hours after the epoch, and the assertions expect the
        // calendar set to that instant to read day 2 of the month.
        val calendar = run(b8.b_2(86_400_000L), 1) as Calendar
        assertEquals(86_400_000L, calendar.timeInMillis)
        assertEquals(2, calendar.get(Calendar.DAY_OF_MONTH))
    }

    @Test fun kinds2And3PassAlongOrRun() {
        val value = d9.b_2()
        assertSame(value, run(value, 2))
        // Kind 3 runs its payload only for the effect and answers Unit.
        assertEquals(Unit, run(d9.g_2(), 3))
    }

    @Test fun kinds13And4OpenHelperInNoBackupDirWithWal() {
        // Only this config sets h; the helper built from it is expected to place its database
        // under noBackupFilesDir.
        val config = n1.i_2(ctx, "cards.db", m1.c_2(1), true, false).apply { h = true }
        val helper = run(config, 13) as n1.h
        assertEquals(File(ctx.noBackupFilesDir, "cards.db").absolutePath, helper.databaseName)
        // Kind 4 opens the database from the helper, and the test requires it to be open with
        // write-ahead logging turned on.
        val db = run(b9.u_2(helper), 4) as SQLiteDatabase
        assertTrue(db.isOpen && db.isWriteAheadLoggingEnabled)
        // A config that leaves h unset keeps the bare name "other.db".
        assertEquals("other.db", (run(n1.i_2(ctx, "other.db", m1.c_2(1), false, false), 13) as n1.h).databaseName)
    }

    @Test fun kind5PeerCertificates() {
        assertEquals(emptyList<Any>(), run(db.m_2 { emptySet<Any>() }, 5))
        // With a null payload argument, kind 5 throws NullPointerException rather than returning
        // an empty list.
        assertThrows(NullPointerException::class.java) { run(db.m_2(null), 5) }
    }

    @Test fun kind6JoinsKeyDroppingEmptyPart() {
        assertEquals("x#y#z", run(e7.k_2("x", "y", "z"), 6))
        // An empty middle part is dropped rather than joined, so the result is "x#z" and not
        // "x##z".
        assertEquals("x#z", run(e7.k_2("x", "", "z"), 6))
    }

    @Test fun kind7GroupsKeysByValue() {
        // A value shared by several keys maps to a g9.d_2 that lists them in insertion order (k1,
        // k2, k4). A value with a single key maps to a g9.e_2 that holds only that key.
        val groups = run(g9.g_2(linkedMapOf("k1" to "v", "k2" to "v", "k3" to "w", "k4" to "v")), 7) as Map<*, *>
        assertEquals(listOf("k1", "k2", "k4"), (groups["v"] as g9.d_2).a)
        assertEquals("k3", (groups["w"] as g9.e_2).a)
    }

    @Test fun kind8Md5Digest() {
        // The callback given to g9.h calls fail(), so the test also proves kind 8 builds the
        // digest without invoking it.
        assertEquals("MD5", (run(g9.h { fail() }, 8) as MessageDigest).algorithm)
    }

    @Test fun kinds9To11ReadValues() {
        assertEquals("v", run(i1.x_2("v"), 9))
        assertEquals(1, run(j7.b_2(1), 10))
        val view = View(ctx)
        assertSame(view, run(view, 11))
    }

    @Test fun kind12RecyclerHelperOnlyWithRecycler() {
        val view = l7.a0_2(ctx)
        assertNull(run(view, 12))
        view.recyclerView = androidx.recyclerview.widget.RecyclerView(ctx)
        // Kind 12 gives null while the view has no recyclerView, and afterwards a z_2 built over
        // that same RecyclerView.
        assertSame(view.recyclerView, (run(view, 12) as l7.z_2).recyclerView)
    }

    @Test fun kinds14To16BuildOrFetch() {
        assertEquals(1, (run(n6.a_2(), 14) as m6.e_2).b)
        assertEquals("repo", run(k9.a_2 { b9.v_2("repo") }, 15))
        assertEquals(listOf(1, 2), (run(arrayOf(1, 2), 16) as Iterator<*>).asSequence().toList())
    }

    @Test fun kind17PolymorphicDescriptor() {
        assertEquals("kotlinx.serialization.Polymorphic<String>", (run(ra.d_2(String::class), 17) as ta.g_2).serialName)
    }

    @Test fun kind18DescriptorHash() {
        val descriptor = ta.h("d", ta.c_2.a)
        // Kind 18 must agree with j9.nr.x applied to the descriptor and its k field.
        assertEquals(j9.nr.x(descriptor, descriptor.k), run(descriptor, 18))
    }

    @Test fun kind19RefusesSecondStoreOnSameFile() {
        val file = File(ctx.filesDir, "store.pb")
        val producer = { file }
        assertEquals(file, run(v0.h0_2(producer), 19))
        // Building a second store over the same file throws IllegalStateException, because the
        // first one is still registered for that path.
        assertThrows(IllegalStateException::class.java) { run(v0.h0_2(producer), 19) }
    }

    @Test fun kind20UnitDescriptor() {
        assertEquals("kotlin.Unit", (run(va.l1_2(), 20) as ta.g_2).serialName)
    }

    @Test fun kinds21To23() {
        assertSame(ctx.resources, (run(w6.a_2(ctx.resources), 21) as w6.b_2).a)
        var runs = 0
        run(y6.g_2 { runs++ }, 22)
        assertEquals(Unit, run(y6.e_2 { runs++ }, 23))
        // runs reaching 2 shows kinds 22 and 23 each ran their block exactly once.
        assertEquals(2, runs)
    }

    @Test fun wrappedFunctionTurnsUnverifiedPeerIntoEmptyList() {
        // The function is a kotlin.jvm.internal.Lambda of arity 0 that also implements () -> Any?,
        // and every call throws SSLPeerUnverifiedException.
        val fn = object : kotlin.jvm.internal.Lambda<Any?>(0), () -> Any? {
            override fun invoke(): Any? = throw SSLPeerUnverifiedException("no")
        }
        // The exception is caught and turned into an empty list instead of propagating.
        assertEquals(emptyList<Any>(), LazyFunction(fn).invoke())
    }
}
