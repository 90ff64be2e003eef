/*
 * Exercises DispatchLambda, which pairs a target with an integer kind and, when invoked with one
 * argument, performs the action selected by the kind. Each test builds the target and argument for
 * one kind, invokes it through run and checks the effect on the target or the returned value. A
 * few tests use other constructors: one that takes a y_2 and a view, and one that takes a target,
 * a y_2 and a kind. Robolectric supplies views, handlers and the main looper.
 */
package app.core

import android.graphics.Bitmap
import android.os.*
import android.view.*
import android.widget.*
import app.data.CallbackList
import app.filter.OffsetFilter
import app.gesture.PointerEvent
import app.log.LogId
import app.media.BitmapHolder
import app.model.Variable
import app.reporting.*
import app.schema.*
import app.state.StateManager
import app.text.EllipsizingTextView
import app.ui.state.*
import app.util.Assertions
import app.variables.*
import app.video.*
import app.view.*
import androidx.appcompat.widget.y_2
import androidx.recyclerview.widget.*
import kotlin.coroutines.*
import kotlinx.coroutines.sync.Mutex
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class DispatchLambdaTest {
    private val context = RuntimeEnvironment.getApplication()

    // A new DispatchLambda is built per call, so tests share only the targets they pass in.
    private fun run(target: Any?, kind: Int, arg: Any?) = DispatchLambda(target, kind).invoke(arg)

    @Test fun appendsString() = assertEquals(listOf("a"), ArrayList<String>().also { run(it, 0, "a") })

    // Kind 1 answers true only when the CompositeLogId carries the same tag as the LogId target:
    // "t" matches and "u" does not.
    @Test fun matchesDataTag() =
        assertEquals(listOf(true, false), listOf("t", "u").map { run(LogId("t"), 1, CompositeLogId(it)) })

    @Test fun cancelsTokenCallbacks() {
        val handler = Handler(Looper.getMainLooper())
        val token = mapOf(1 to 2)
        // The task is posted with token as its token object, and kind 2 is expected to remove
        // every callback posted under that token.
        val task = Runnable {}.also { handler.postAtTime(it, token, 10_000L) }
        run(TokenHost(handler), 2, token)
        assertFalse(handler.hasCallbacks(task))
    }

    @Test fun collectsPathViews() {
        val found = LinkedHashMap<Any, Any>()
        val second = PathView(context, "p")
        // A plain View yields true and is not recorded. Each PathView yields false and is stored
        // under its path, so the second view with path "p" replaces the first in found.
        assertEquals(listOf(true, false, false), listOf(View(context), PathView(context, "p"), second).map { run(found, 3, it) })
        assertEquals(mapOf("p" to second), found)
    }

    @Test fun storesBitmap() {
        val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        assertSame(bitmap, BitmapHolder().also { run(it, 4, bitmap) }.bitmap)
    }

    @Test fun clippingOffReachesParent() {
        val view = ClippingView(context)
        val parent = FrameLayout(context).apply { addView(view) }
        // Invoking with false turns off clipChildren on both the view and its parent.
        DispatchLambda(y_2(), view).invoke(false)
        assertFalse(view.clipChildren)
        assertFalse(parent.clipChildren)
    }

    @Test fun orientationFromSchema() {
        val layout = OrientableLayout(context)
        // VERTICAL maps to orientation 1 and HORIZONTAL to 0.
        assertEquals(listOf(1, 0), listOf(Orientation.VERTICAL, Orientation.HORIZONTAL).map { run(layout, 6, it); layout.orientation })
    }

    @Test fun wrapDirectionFromSchema() =
        assertEquals(1, WrapLayout(context).also { run(it, 7, Orientation.OVERLAP) }.wrapDirection)

    @Test fun columnCountClampsToInt() {
        val host = ColumnsHost(context)
        // 3_000_000_000 is larger than Int.MAX_VALUE (2_147_483_647), so the column count clamps
        // to Int.MAX_VALUE. Assertions are switched on only around the call and reset afterwards
        // so other tests see them off.
        Assertions.enabled = true
        run(host, 8, 3_000_000_000L)
        Assertions.enabled = false
        assertEquals(Int.MAX_VALUE, host.columnCount)
    }

    @Test fun disablingReleasesFocus() {
        val field = FocusableField(context).apply { requestFocus() }
        run(field, 9, false)
        // false both disables the field and drops its focus.
        assertFalse(field.isFocused || field.isEnabled)
    }

    @Test fun setsEllipsis() = assertEquals("..", EllipsizingTextView(context).also { DispatchLambda(it, y_2(), 10).invoke("..") }.ellipsis)

    @Test fun setsText() = assertEquals("hi", TextView(context).also { run(it, 11, "hi") }.text.toString())

    @Test fun mutesVideo() = assertTrue(MuteableVideo(context).also { run(it, 12, true) }.muted)

    @Test fun scalesVideo() = assertEquals(Scale.FILL, ScaleableVideo(context).also { run(it, 13, Scale.FILL) }.scaleMode)

    // Kind 14 swaps roles: the argument is the list, and the target is what gets added to it.
    @Test fun addsTargetToList() = assertEquals(listOf("x"), ArrayList<Any?>().also { run("x", 14, it) })

    @Test fun togglesTouchInterception() {
        val layout = InterceptingLayout(context)
        val event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0)
        // true makes the layout intercept ACTION_DOWN, and false turns interception back off.
        assertEquals(listOf(true, false), listOf(true, false).map { run(layout, 15, it); layout.onInterceptTouchEvent(event) })
    }

    // Kind 16 calls the target function and returns its result.
    @Test fun callsTarget() = assertEquals(5, run({ 5 }, 16, null))

    @Test fun unlocksMutex() = assertFalse(Mutex(true).also { run(it, 17, null) }.isLocked)

    @Test fun variableInvalidatesDependentsBeforeCallbacks() {
        val manager = StateManager()
        manager.keysByName["v"] = mutableSetOf("k")
        manager.items["k"] = 1
        val seen = ArrayList<Boolean>()
        // The callback records whether "k" is still in items when it fires.
        manager.callbacks["k"] = CallbackList().apply { callbacks.add { seen.add("k" in manager.items) } }
        run(manager, 18, Variable("v", 0))
        // The single false shows "k", the item that depends on "v", was removed before callbacks
        // for "k" ran.
        assertEquals(listOf(false), seen)
    }

    @Test fun handsMutationToSink() = Mutation().let { assertEquals(listOf(it), Sink().also { sink -> run(sink, 19, it) }.mutations) }

    @Test fun eventRebindsObserver() {
        val calls = ArrayList<Any?>()
        val entries = ArrayList<BoundEntry>()
        val binder = StateBinder({ tag, data -> BoundEntry { tag to data }.also(entries::add) }, { a, b -> calls.add(a to b) })
        // Two separate StateSource objects share one binder, so every event reaches the same
        // callbacks.
        run(StateSource(binder), 20, StateEvent("t", 1))
        run(StateSource(binder), 20, StateEvent("u", 2))
        assertEquals(listOf("t" to 1, "u" to 2), calls)
        // After the second event the first entry has no observers and the second has one, so the
        // observer moves to the newest entry rather than piling up.
        assertEquals(listOf(0, 1), entries.map { it.observers.size })
    }

    @Test fun resumesWaiter() {
        var result: Result<Unit>? = null
        run(Continuation<Unit>(EmptyCoroutineContext) { result = it }, 21, null)
        assertEquals(Result.success(Unit), result)
    }

    @Test fun registeredOffsetSuppressesOneEvent() {
        val filter = OffsetFilter().apply { add(5L) }
        // The first event at offset 5 returns false and uses up the registration, so an identical
        // second event returns true.
        assertEquals(listOf(false, true), List(2) { run(filter, 22, PointerEvent(5L)) })
    }

    @Test fun collectionElementToString() {
        val list = ArrayList<Any?>()
        // The list itself is rendered as "(this Collection)", as AbstractCollection.toString does,
        // and any other element uses its own toString.
        assertEquals(listOf("(this Collection)", "1"), listOf(list, 1).map { run(list, 23, it) })
    }

    @Test fun notifiesRegistry() {
        val names = ArrayList<String>()
        run(VariableRegistry().apply { listeners.add { names.add(it) } }, 24, "a")
        run(VariableListeners().apply { listeners.add { names.add(it) } }, 25, "b")
        assertEquals(listOf("a", "b"), names)
    }

    @Test fun buildsPolymorphicDescriptor() {
        val builder = ta.a_2().apply { annotations = listOf(Deprecated("x")) }
        run(ra.d_2(String::class), 26, builder)
        // Kind 26 fills the builder with a "type" element and a "value" element. The second
        // element uses the polymorphic descriptor for String, and the annotations set beforehand
        // are cleared.
        assertEquals(listOf("type", "value"), builder.names)
        assertEquals("kotlinx.serialization.Polymorphic<String>", builder.descriptors[1].serialName)
        assertTrue(builder.annotations.isEmpty())
    }

    @Test fun describesElement() {
        val kind = ta.SerialKindBase()
        // Kind 27 formats the element at index 0 as its name, a colon and its descriptor's
        // serialName.
        assertEquals("a: kotlin.Int", run(ta.h("d", kind, arrayOf("a"), arrayOf<ta.g_2>(ta.h("kotlin.Int", kind))), 27, 0))
    }

    @Test fun storeCompletionUnregistersFile() {
        val file = java.io.File.createTempFile("store", null)
        val store = v0.h0_2({ file })
        // active is the live set of registered paths, so it reflects the registration and removal
        // that follow.
        val active = v0.h0_2.j.`getActiveFiles$datastore_core`()
        v0.h0_2.a(store)
        assertTrue(file.absolutePath in active)
        // Completing the store with an exception through kind 28 moves its g state to v0.i_2 and
        // unregisters the file path.
        run(store, 28, IllegalStateException())
        assertTrue(store.g.value is v0.i_2)
        assertFalse(file.absolutePath in active)
    }

    @Test fun givesRecyclerViewThePool() =
        x1_2().let { assertSame(it, RecyclerView(context).also { view -> run(it, 29, view) }.getRecycledViewPool()) }
}
