/*
 * Drives DispatchLambda through each kind from 0 to 21 under Robolectric. Each test builds the two
 * captured values, invokes the lambda with one argument and checks the effect on views, live data,
 * lists, tab state or coroutine objects.
 */
package androidx.lifecycle

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import app.model.Variable
import app.ui.state.ActionHost
import com.ladybugmira.dressup.superhero.girl.R
import j9.InputType
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import org.json.JSONArray
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class DispatchLambdaTest {
    private val ctx = RuntimeEnvironment.getApplication()
    /**
     * Builds a fresh DispatchLambda per call, so only the captured objects carry state between
     * calls.
     */
    private fun run(kind: Int, first: Any?, second: Any?, p1: Any?) = DispatchLambda(kind, first, second).invoke(p1)
    /**
     * Builds a TabsLayout whose adapter wraps the given pager, which may be null when the test
     * selects no page.
     */
    private fun tabs(pager: l7.TabsPager?) = l7.TabsLayout(ctx).apply { divTabsAdapter = l7.TabsAdapter(pager) }

    @Test fun kind0MapsIntoLiveData() {
        val data = MediatorLiveData<Any?>()
        run(0, data, app.ads.MapFunction<Any?, Any?> { "v$it" }, 1)
        // Kind 0 passes the argument 1 through the map function and stores "v1" as the live data
        // value.
        assertEquals("v1", data.value)
    }

    @Test fun kind1AppendsStatement() {
        val list = ArrayList<Any?>()
        run(1, null, listOf(7), list)
        // The captured list [7] is wrapped as one StatementBatch and appended to the argument
        // list.
        assertEquals(listOf(7), (list.single() as database.StatementBatch).items)
    }

    @Test fun kind2QueuesContainerItemsAndContinues() {
        val queue = ArrayDeque<Any?>()
        assertEquals(true, run(2, queue, x8.h(), j9.ContainerDiv(j9.ContainerDiv.Container(x8.e_2("items")))))
        // Any argument returns true, but only a container's items, here "items", reach the queue,
        // so "other" adds nothing.
        assertEquals(true, run(2, queue, x8.h(), "other"))
        assertEquals(listOf("items"), queue.toList())
    }

    @Test fun kind3DeliversImageAndClearsTag() {
        val view = v7.u_2(ctx).apply { setTag(R.id.bitmap_load_references_tag, "task") }
        var shown: Bitmap? = null
        val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        run(3, app.ui.state.ImageLoadCallback(null, {}, app.div.rebind.RebindDelegate(10), 0, { shown = it }), view, a7.BitmapImage(bitmap))
        assertSame(bitmap, shown)
        // The bitmap reaches the callback, and the load-reference tag is cleared afterwards.
        assertNull(view.getTag(R.id.bitmap_load_references_tag))
    }

    @Test fun kind4SetsStateDescription() {
        val view = View(ctx)
        run(4, null, view, "on")
        assertEquals("on", view.stateDescription)
    }

    @Test fun kind5SetsInputType() {
        val input = l7.InputView(ctx)
        run(5, null, input, InputType.MULTI_LINE_TEXT)
        // 131073 is InputType TYPE_CLASS_TEXT (1) plus TYPE_TEXT_FLAG_MULTI_LINE (131072);
        // multi-line input also turns horizontal scrolling off.
        assertEquals(131073, input.inputType)
        assertFalse(input.isHorizontallyScrollable)
    }

    @Test fun kind6AppliesTextState() {
        val ref = Ref.ObjectRef<Any?>()
        val input = l7.InputView(ctx)
        val state = app.mask.TextState("abc", 2)
        run(6, ref, input, state)
        assertEquals("abc", input.text.toString())
        assertEquals(2, input.selectionStart)
        // The text and cursor position come from the state, and the ref keeps the state it last
        // applied.
        assertSame(state, ref.element)
    }

    @Test fun kind7UpdatesVariableOnceNamed() {
        val ref = Ref.ObjectRef<Any?>()
        val host = ActionHost(View(ctx))
        run(7, ref, host, "x")
        // While the ref holds no name the value is dropped; after the ref is named, "y" is stored
        // under "name".
        assertTrue(host.variables.isEmpty())
        ref.element = "name"
        run(7, ref, host, "y")
        assertEquals(mapOf("name" to "y"), host.variables)
    }

    @Test fun kind8ObservesVariableNames() {
        val store = h7.VariableStore()
        run(8, store, x8.Evaluable(listOf("a", "b")), null)
        assertEquals(listOf("a", "b"), store.observedNames.toList())
    }

    @Test fun kind9MatchesCaseValue() {
        assertEquals(true, run(9, x8.h(), "v", j9.Condition(x8.e_2("v"))))
        // Returns true only when the condition's value equals the captured "v", so "w" gives
        // false.
        assertEquals(false, run(9, x8.h(), "w", j9.Condition(x8.e_2("v"))))
    }

    @Test fun kind10SendsBeaconOrReportsMissingManager() {
        val sender = object : beacon.BeaconSender {
            override fun getManagerProvider() = javax.inject.Provider<Any?> { null }
        }
        val action = j9.ActionData(x8.e_2(android.net.Uri.parse("https://example.com")))
        // With assertions on, a provider that yields no manager fails with the asserted message;
        // finally turns them off because the flag outlives this test.
        app.util.Assertions.enabled = true
        try {
            val error = assertThrows(AssertionError::class.java) { run(10, h7.BeaconHost(sender), x8.h(), action) }
            assertEquals("SendBeaconManager was not configured", error.message)
            val sent = ArrayList<android.net.Uri>()
            val configured = object : beacon.BeaconSender {
                override fun getManagerProvider() = javax.inject.Provider<Any?> { beacon.SendBeaconManager { sent += it } }
            }
            run(10, h7.BeaconHost(configured), x8.h(), action)
            assertEquals(listOf(android.net.Uri.parse("https://example.com")), sent)
        } finally {
            app.util.Assertions.enabled = false
        }
    }

    @Test fun kind11ShowsImageAndPreview() {
        val image = ImageView(ctx).apply { visibility = View.GONE }
        val preview = v6.PreviewContainer(ctx).apply { visibility = View.GONE }
        run(11, preview, image, a7.BitmapImage(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
        assertEquals(View.VISIBLE, image.visibility)
        assertEquals(View.VISIBLE, preview.visibility)
        // Both the image and its preview are made visible, and the bitmap becomes the drawable.
        assertNotNull(image.drawable)
    }

    @Test fun kind12KeepsVisibleItemsSorted() {
        val events = ArrayList<String>()
        val state = object : h7.TabState() {
            override fun onItemInserted(position: Int) { events.add("+$position") }
            override fun onItemRemoved(position: Int) { events.add("-$position") }
        }
        for (i in listOf(0, 3, 2)) run(12, state, IndexedValue(i, "i$i"), j9.Visibility.VISIBLE)
        run(12, state, IndexedValue(3, "i3"), j9.Visibility.GONE)
        // Trace: 0 goes into an empty list at 0; 3 goes after 0 at 1; 2 goes between 0 and 3 at 1;
        // hiding 3 removes it from position 2 of [0, 2, 3].
        assertEquals(listOf("+0", "+1", "+1", "-2"), events)
        assertEquals(listOf(0, 2), state.visibleItems.map { it.index })
    }

    @Test fun kind13InsertsAtIndex() {
        val list = mutableListOf<Any?>("a", "b")
        run(13, 1, "x", list)
        assertEquals(listOf("a", "x", "b"), list)
    }

    @Test fun kind14TransformsArrayVariable() {
        val variable = x7.ArrayVariable("v", JSONArray("[1]"))
        assertSame(variable, run(14, ActionHost(View(ctx)), { a: JSONArray -> JSONArray(a.toString()).put(2) }, variable))
        // The same variable object is returned, now holding the transform's result [1,2].
        assertEquals("[1,2]", variable.value.toString())
    }

    @Test fun kind14ReportsWrongVariable() {
        val host = ActionHost(View(ctx))
        run(14, host, { a: JSONArray -> a }, Variable("s", "text"))
        run(14, host, { a: JSONArray -> a }, x7.ArrayVariable("v", JSONArray()).apply { value = "x" })
        // Errors are recorded per view: one for a non-array variable and one for an array variable
        // whose value is not an array.
        assertEquals(listOf("Action requires array variable", "Invalid variable value"), ob.ErrorReporter.errors[host.view]!!.map { it.message })
    }

    @Test fun kind15TogglesSwipingOnEveryPage() {
        val layout = tabs(null)
        run(15, layout, j9.TabsData(listOf(1, 2, 3)), false)
        // False disables swiping on one page per tab item, 0 to 2; true clears the set.
        assertEquals(setOf(0, 1, 2), layout.divTabsAdapter!!.disabledScrollPages)
        run(15, layout, j9.TabsData(listOf(1, 2, 3)), true)
        assertTrue(layout.divTabsAdapter!!.disabledScrollPages.isEmpty())
    }

    @Test fun kind16SelectsTabClamped() {
        val state = k7.TabsBindingState()
        val pager = l7.TabsPager()
        run(16, state, tabs(pager), 2L)
        assertEquals(2L, state.selectedTab)
        // A selection of 2 is stored in the binding state and moves the pager to item 2.
        assertEquals(2, pager.currentItemIndex)
        run(16, state, tabs(pager), 5_000_000_000L)
        // 5 000 000 000 exceeds the Int range, so the page index is clamped to Int.MAX_VALUE
        // instead of wrapping.
        assertEquals(Int.MAX_VALUE, pager.currentItemIndex)
    }

    @Test fun kind17UnlocksMutex() {
        val mutex = Mutex(locked = true)
        run(17, mutex, null, null)
        assertFalse(mutex.isLocked)
    }

    @Test fun kind18RemovesPostedRunnable() {
        val handler = Handler(Looper.getMainLooper())
        val task = Runnable {}
        handler.postDelayed(task, 1000)
        run(18, na.HandlerContext(handler), task, null)
        // The runnable is posted with a 1000 ms delay, and kind 18 removes it from the handler's
        // queue.
        assertFalse(handler.hasCallbacks(task))
    }

    @Test fun kind19NotifiesOnlyChanges() {
        val seen = ArrayList<Any?>()
        val ref = Ref.ObjectRef<Any?>()
        for (value in listOf(1, 1, 2)) run(19, ref, q6.ValueObserver { seen.add(it) }, Variable("n", value))
        // The second 1 equals the value the ref last held, so it is not passed on.
        assertEquals(listOf(1, 2), seen)
    }

    @Test fun kind20RunsForUndeclaredVariables() {
        val seen = ArrayList<String>()
        val scope = q6.VariableScope(mapOf("a" to Variable("a", 1)))
        for (name in listOf("a", "b")) run(20, scope, { v: Variable -> seen.add(v.name) }, Variable(name, 0))
        // "a" is declared in the scope and skipped; only the undeclared "b" reaches the callback.
        assertEquals(listOf("b"), seen)
    }

    @Test fun actorCompletionClosesQueueAndFailsLeftovers() {
        val queue = oa.MessageChannel()
        val waiting = CompletableDeferred<Unit>()
        queue.offer(waiting)
        var told: Throwable? = null
        val error = IllegalStateException("done")
        run(21, { e: Throwable? -> told = e }, androidx.fragment.app.MessageActor(queue), error)
        assertSame(error, told)
        assertSame(error, waiting.getCompletionExceptionOrNull())
        // Completion gives the error to the callback, fails the waiting deferred with that same
        // error and closes the queue, so later offers return false.
        assertFalse(queue.offer(1))
    }
}
