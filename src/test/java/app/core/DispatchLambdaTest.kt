package app.core

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.data.CallbackList
import app.filter.OffsetFilter
import app.gesture.PointerEvent
import app.log.LogId
import app.media.BitmapHolder
import app.model.Variable
import app.reporting.BoundEntry
import app.reporting.Mutation
import app.reporting.Sink
import app.reporting.StateBinder
import app.reporting.StateSource
import app.schema.Orientation
import app.schema.Scale
import app.state.StateManager
import app.text.EllipsizingTextView
import app.ui.state.CompositeLogId
import app.ui.state.StateEvent
import app.ui.state.TokenHost
import app.util.Assertions
import app.variables.VariableListeners
import app.variables.VariableRegistry
import app.video.MuteableVideo
import app.video.ScaleableVideo
import app.view.*
import androidx.appcompat.widget.y_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.x1_2
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.sync.Mutex
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DispatchLambdaTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun run(target: Any?, kind: Int, arg: Any?) = DispatchLambda(target, kind).invoke(arg)

    @Test fun appendsString() = assertEquals(listOf("a"), ArrayList<String>().also { run(it, 0, "a") })

    @Test fun matchesDataTag() {
        assertEquals(true, run(LogId("t"), 1, CompositeLogId("t")))
        assertEquals(false, run(LogId("t"), 1, CompositeLogId("u")))
    }

    @Test fun cancelsTokenCallbacks() {
        val handler = Handler(Looper.getMainLooper())
        val token = mapOf(1 to 2)
        val task = Runnable {}
        handler.postAtTime(task, token, 10_000L)
        run(TokenHost(handler), 2, token)
        assertFalse(handler.hasCallbacks(task))
    }

    @Test fun collectsPathViews() {
        val found = LinkedHashMap<Any, Any>()
        val first = PathView(context, "p")
        val second = PathView(context, "p")
        assertEquals(true, run(found, 3, View(context)))
        assertEquals(false, run(found, 3, first))
        run(found, 3, second)
        assertEquals(mapOf("p" to second), found)
    }

    @Test fun storesBitmap() {
        val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        assertSame(bitmap, BitmapHolder().also { run(it, 4, bitmap) }.bitmap)
    }

    @Test fun clippingOffReachesParent() {
        val view = ClippingView(context)
        val parent = FrameLayout(context).apply { addView(view) }
        DispatchLambda(y_2(), view).invoke(false)
        assertFalse(view.clipChildren)
        assertFalse(parent.clipChildren)
    }

    @Test fun orientationFromSchema() {
        val layout = OrientableLayout(context)
        run(layout, 6, Orientation.VERTICAL)
        assertEquals(1, layout.orientation)
        run(layout, 6, Orientation.HORIZONTAL)
        assertEquals(0, layout.orientation)
    }

    @Test fun wrapDirectionFromSchema() =
        assertEquals(1, WrapLayout(context).also { run(it, 7, Orientation.OVERLAP) }.wrapDirection)

    @Test fun columnCountClampsToInt() {
        val host = ColumnsHost(context)
        Assertions.enabled = true
        try {
            run(host, 8, 3_000_000_000L)
        } finally {
            Assertions.enabled = false
        }
        assertEquals(Int.MAX_VALUE, host.columnCount)
    }

    @Test fun disablingReleasesFocus() {
        val field = FocusableField(context)
        field.requestFocus()
        run(field, 9, false)
        assertFalse(field.isFocused || field.isEnabled)
    }

    @Test fun setsEllipsis() {
        val view = EllipsizingTextView(context)
        DispatchLambda(view, y_2(), 10).invoke("..")
        assertEquals("..", view.ellipsis)
    }

    @Test fun setsText() = assertEquals("hi", TextView(context).also { run(it, 11, "hi") }.text.toString())

    @Test fun mutesVideo() = assertTrue(MuteableVideo(context).also { run(it, 12, true) }.muted)

    @Test fun scalesVideo() = assertEquals(Scale.FILL, ScaleableVideo(context).also { run(it, 13, Scale.FILL) }.scaleMode)

    @Test fun addsTargetToList() = assertEquals(listOf("x"), ArrayList<Any?>().also { run("x", 14, it) })

    @Test fun togglesTouchInterception() {
        val layout = InterceptingLayout(context)
        val event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0)
        run(layout, 15, true)
        assertTrue(layout.onInterceptTouchEvent(event))
        run(layout, 15, false)
        assertFalse(layout.onInterceptTouchEvent(event))
    }

    @Test fun callsTarget() = assertEquals(5, run({ 5 }, 16, null))

    @Test fun unlocksMutex() = assertFalse(Mutex(true).also { run(it, 17, null) }.isLocked)

    @Test fun variableInvalidatesDependentsBeforeCallbacks() {
        val manager = StateManager()
        manager.keysByName["v"] = mutableSetOf("k")
        manager.items["k"] = 1
        val seen = ArrayList<Boolean>()
        manager.callbacks["k"] = CallbackList().apply { callbacks.add { seen.add("k" in manager.items) } }
        run(manager, 18, Variable("v", 0))
        assertEquals(listOf(false), seen)
    }

    @Test fun handsMutationToSink() {
        val mutation = Mutation()
        assertEquals(listOf(mutation), Sink().also { run(it, 19, mutation) }.mutations)
    }

    @Test fun eventRebindsObserver() {
        val calls = ArrayList<Any?>()
        val entries = ArrayList<BoundEntry>()
        val binder = StateBinder({ tag, data -> BoundEntry { tag to data }.also(entries::add) }, { a, b -> calls.add(a to b) })
        run(StateSource(binder), 20, StateEvent("t", 1))
        run(StateSource(binder), 20, StateEvent("u", 2))
        assertEquals(listOf("t" to 1, "u" to 2), calls)
        assertEquals(listOf(0, 1), entries.map { it.observers.size })
    }

    @Test fun resumesWaiter() {
        var result: Result<Unit>? = null
        run(kotlinx.coroutines.n_2(Continuation(EmptyCoroutineContext) { result = it }), 21, null)
        assertEquals(Result.success(Unit), result)
    }

    @Test fun registeredOffsetSuppressesOneEvent() {
        val filter = OffsetFilter().apply { add(5L) }
        assertEquals(listOf(false, true), List(2) { run(filter, 22, PointerEvent(5L)) })
    }

    @Test fun collectionElementToString() {
        val list = ArrayList<Any?>()
        assertEquals("(this Collection)", run(list, 23, list))
        assertEquals("1", run(list, 23, 1))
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
        assertEquals(listOf("type", "value"), builder.names)
        assertEquals("kotlinx.serialization.Polymorphic<String>", builder.descriptors[1].serialName)
        assertTrue(builder.annotations.isEmpty())
    }

    @Test fun describesElement() {
        val kind = ta.SerialKindBase()
        assertEquals("a: kotlin.Int", run(ta.h("d", kind, arrayOf("a"), arrayOf<ta.g_2>(ta.h("kotlin.Int", kind))), 27, 0))
    }

    @Test fun storeCompletionUnregistersFile() {
        val file = File.createTempFile("store", null)
        val store = v0.h0_2(object : ca.a_2 { override fun invoke() = file })
        val active = v0.h0_2.j.`getActiveFiles$datastore_core`()
        v0.h0_2.a(store)
        assertTrue(file.absolutePath in active)
        run(store, 28, IllegalStateException())
        assertTrue(store.g.value is v0.i_2)
        assertFalse(file.absolutePath in active)
    }

    @Test fun givesRecyclerViewThePool() {
        val pool = x1_2()
        assertSame(pool, RecyclerView(context).also { run(pool, 29, it) }.getRecycledViewPool())
    }
}
