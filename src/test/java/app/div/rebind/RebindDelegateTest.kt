/*
 * Tests RebindDelegate, whose constructor overloads and integer mode select many unrelated roles.
 * These cover collecting rebind failure reasons, loading images, building gradient stops, choosing
 * typefaces, chunked logging, action-mode callbacks, window insets, a serializer cache, a
 * work-state registry and shape helpers on the companion. Each test builds the delegate for one
 * role and checks the effect on Android objects supplied by Robolectric. Main-looper time is
 * advanced through idle so that posted and delayed work finishes before the assertions.
 */
package app.div.rebind

import android.app.Activity
import android.graphics.*
import android.graphics.drawable.*
import android.os.*
import android.util.DisplayMetrics
import android.view.*
import android.view.ViewGroup.MarginLayoutParams
import androidx.appcompat.app.*
import app.ui.state.*
import com.google.android.material.bottomsheet.BottomSheetBehavior
import j9.*
import java.util.concurrent.*
import kotlin.reflect.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import p8.RoundedRectSize
import u6.c_2
import v7.u_2
import x8.*

@RunWith(RobolectricTestRunner::class)
class RebindDelegateTest {
    private val context = RuntimeEnvironment.getApplication()

    // With the default of zero, only tasks already due are run.
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds))

    @Test fun collectsAndClearsFailureReasons() {
        val reporter = RebindDelegate(Div2View(Div2Component(null)), q7_2(), q7_2()).apply { onChildCountChanged(); onNoExistingView() }
        // Each reason is appended to primary under its stage label, and reasons are separated by a
        // comma.
        assertEquals("Div comparison failed (Some element changed its child count), " +
            "Complex rebind failed (Cannot find any existing view to start binding)", reporter.primary.toString())
        // onRebindFinished empties the collected text.
        reporter.onRebindFinished()
        assertEquals("", reporter.primary.toString())
    }

    private class Loader : com.yandex.mobile.ads.impl.uz() {
        val urls = ArrayList<String>()
        /**
         * Records each URL it is asked for, so tests can see which requests reached it.
         */
        override fun loadImage(imageUrl: String, callback: c_2) = u6.e_2().also { urls.add(imageUrl) }
    }

    @Test fun svgUrlsSkipTheProvidedLoader() = assertEquals(listOf("b.png"),
        Loader().also { RebindDelegate(it, 9).apply { loadImage("a.svg?v=2", c_2()); loadImage("b.png", c_2()) } }.urls)

    @Test fun assetUrlsAreRewritten() = assertEquals(listOf("file:///android_asset/divkit/i.png"),
        Loader().also { RebindDelegate(it, 16).loadImage("divkit-asset://i.png", c_2()) }.urls)

    private fun pngUrl(): String {
        val file = java.io.File.createTempFile("img", ".png")
        // Writes a real 2x2 PNG so that its file: URI decodes into a Bitmap.
        file.outputStream().use { Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.toURI().toString()
    }

    @Test fun loadsImageOrShowsPlaceholder() {
        val shown = ArrayList<Any>()
        val delegate = RebindDelegate(0, null, null)
        // With no URL, the placeholder color arrives as a ColorDrawable.
        delegate.loadImageInto(u_2(context), null, null, Color.RED, true, { shown.add((it as ColorDrawable).color) }, {})
        // With a URL and the fifth argument true, the bitmap callback fires without idling the
        // looper.
        delegate.loadImageInto(u_2(context), null, pngUrl(), 0, true, {}, { shown.add(it) })
        assertEquals(Color.RED, shown[0])
        assertTrue(shown[1] is Bitmap)
    }

    @Test fun asynchronousLoadReplacesPendingOne() {
        val view = u_2(context)
        val images = ArrayList<Bitmap>()
        val gate = CountDownLatch(1)
        // The single worker thread blocks on gate, so both load tasks wait in the queue behind it.
        val delegate = RebindDelegate(0, Executors.newSingleThreadExecutor().apply { submit { gate.await() } }, null)
        delegate.loadImageInto(view, null, pngUrl(), 0, false, {}, { images.add(it) })
        val first = view.loadingTask!!
        delegate.loadImageInto(view, null, pngUrl(), 0, false, {}, { images.add(it) })
        // Starting a second load on the same view cancels the first pending task.
        assertTrue(first.isCancelled)
        gate.countDown()
        view.loadingTask!!.get()
        idle()
        assertEquals(1, images.size)
        // Only the second load delivers a bitmap, and the view's loadingTask is cleared once it
        // finishes.
        assertNull(view.loadingTask)
    }

    @Test fun gradientStops() {
        // Colors without positions get evenly spaced stops, so three colors give 0, .5 and 1 and
        // two give 0 and 1.
        val three = RebindDelegate(1, 2, 3)
        assertArrayEquals(intArrayOf(1, 2, 3), three.primary as IntArray)
        assertArrayEquals(floatArrayOf(0f, .5f, 1f), three.secondary as FloatArray, 0f)
        assertArrayEquals(floatArrayOf(0f, 1f), RebindDelegate(1, 2).secondary as FloatArray, 0f)
        // Explicit positions are cut to the number of colors, so a single color keeps only .2 from
        // [.2, .9].
        assertArrayEquals(floatArrayOf(.2f), RebindDelegate(arrayListOf(1), arrayListOf(.2f, .9f)).secondary as FloatArray, 0f)
    }

    private class Provider(val typeface: Typeface?) : s6.b_2(null) {
        var weight = 0
        override fun getTypefaceFor(weight: Int) = typeface.also { this.weight = weight }
    }

    @Test fun typefaceByFamilyAndWeight() {
        val fallback = Provider(null)
        val serif = Provider(Typeface.SERIF)
        val delegate = RebindDelegate(0, fallback, mapOf("serif" to serif))
        // A known family uses its own provider, and BOLD with no explicit weight asks for 700.
        assertSame(Typeface.SERIF, delegate.getTypeface("serif", fa_2.BOLD, null))
        // An unknown family falls back, the explicit weight 300 wins over BOLD, and the fallback's
        // null typeface gives Typeface.DEFAULT.
        assertSame(Typeface.DEFAULT, delegate.getTypeface("mono", fa_2.BOLD, 300L))
        assertEquals(listOf(700, 300), listOf(serif.weight, fallback.weight))
        // 4294967596 lies outside the Int range, so the weight passed on clamps to Int.MAX_VALUE.
        delegate.getTypeface("mono", null, 4294967596L)
        assertEquals(Int.MAX_VALUE, fallback.weight)
    }

    @Test fun infoLogIsChunked() {
        RebindDelegate(0, "T", n5.b_2.INFO).logInfo("x".repeat(2500))
        RebindDelegate(0, "T", n5.b_2.NONE).logInfo("hidden")
        RebindDelegate(0, "T", n5.b_2.INFO).logInfo("%d%%", 5)
        // The 2500-character message is split into 1000, 1000 and 500. The NONE level logs
        // nothing, and "%d%%" with 5 is formatted to "5%", which has length 2.
        assertEquals(listOf(1000, 1000, 500, 2), ShadowLog.getLogsForTag("T").map { it.msg.length })
    }

    private class Callback : ActionMode.Callback {
        val calls = ArrayList<Any?>()
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?) = true
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?) = calls.add(menu)
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?) = false
        override fun onDestroyActionMode(mode: ActionMode?) { calls.add(mode) }
    }

    private fun actionModes(callback: Callback): Pair<RebindDelegate, l0_2> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val state = l0_2(activity.window).apply { w = View(activity).also(activity::setContentView) }
        return RebindDelegate(0, state, androidx.fragment.app.h(0).apply { b = callback; c = activity }) to state
    }

    @Test fun prepareReusesMenuWrapper() {
        val callback = Callback()
        // A proxy for k.m_2 whose hashCode is always 0 and whose other methods return null, so the
        // menu can be used as a map key.
        val menu = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(k.m_2::class.java)) { _, m, _ -> if (m.name == "hashCode") 0 else null } as k.m_2
        val delegate = actionModes(callback).first
        repeat(2) { delegate.onActionModePrepare(j.b_2(), menu) }
        assertTrue(callback.calls[0] is k.b0_2)
        // Both prepare calls pass the callback the same k.b0_2 wrapper, so the wrapper for a given
        // menu is built once and reused.
        assertSame(callback.calls[0], callback.calls[1])
    }

    @Test fun destroyEndsModeAndFadesBar() {
        val callback = Callback()
        val (delegate, state) = actionModes(callback)
        val mode = j.b_2()
        state.v = mode
        // Destroy forwards the mode to the callback and clears state.v right away.
        delegate.onActionModeDestroy(mode)
        assertSame(mode, callback.calls[0])
        assertNull(state.v)
        // After a second of idling, the fade has finished: the w view is GONE and z is null.
        idle(1)
        assertEquals(View.GONE, state.w!!.visibility)
        assertNull(state.z)
    }

    @Test fun typefaceResultsArePosted() {
        val results = ArrayList<Any?>()
        val delegate = RebindDelegate(0, Handler(Looper.getMainLooper()), object : a4.c_2() {
            override fun onFontRetrieved(typeface: Typeface?) { results.add(typeface) }
            override fun onFontRetrievalFailed(code: Int) { results.add(code) }
        })
        // Results are posted to the handler, so nothing arrives until the looper is idled. A
        // non-null typeface goes to onFontRetrieved, and a null typeface sends its code 3 to
        // onFontRetrievalFailed.
        delegate.deliverTypefaceResult(k0.e_2(Typeface.SERIF, 0))
        delegate.deliverTypefaceResult(k0.e_2(null, 3))
        idle()
        assertEquals(listOf(Typeface.SERIF, 3), results)
    }

    // Builds insets with the given system window insets and a bottom mandatory gesture inset.
    private fun insets(left: Int, top: Int, right: Int, bottom: Int, gesture: Int = 0) = n0.u2_2(WindowInsets.Builder()
        .setSystemWindowInsets(Insets.of(left, top, right, bottom))
        .setInsets(WindowInsets.Type.mandatorySystemGestures(), Insets.of(0, 0, 0, gesture)).build())

    @Test fun bottomSheetInsets() {
        val sheet = BottomSheetBehavior<View>().apply { p = true; q = true; v = true; basePeekHeight = 100 }
        val view = View(context).apply { layoutParams = MarginLayoutParams(1, 1) }
        RebindDelegate(3, com.google.android.material.internal.s_2(10, 20, 16), s0_2(true, sheet)).onApplyWindowInsets(view, insets(5, 24, 7, 48, 30))
        // paddingLeft 15 is 10 plus the left inset 5, paddingBottom 64 is 16 plus the bottom inset
        // 48, and topMargin takes the top inset 24.
        assertEquals(listOf(15, 64, 24), listOf(view.paddingLeft, view.paddingBottom, (view.layoutParams as MarginLayoutParams).topMargin))
        // The sheet stores the top (24), bottom (48) and gesture (30) insets, and its peek height
        // becomes 100 plus the gesture inset 30, which is 130.
        assertEquals(listOf(24, 48, 30, 130), listOf(sheet.x, sheet.w, sheet.n, sheet.peekHeight))
    }

    @Test fun childInsetsKeepTheMinimum() {
        val container = u1.f_2(context)
        container.addView(View(context))
        container.addView(View(context).apply { setOnApplyWindowInsetsListener { _, i -> i.replaceSystemWindowInsets(0, 80, 0, 0) } })
        val result = RebindDelegate(container).onApplyWindowInsets(container, insets(10, 80, 10, 40))
        // One child passes (10, 80, 10, 40) through and the other reports (0, 80, 0, 0). The
        // container keeps the smaller value per side, giving (0, 80, 0, 0).
        assertEquals(listOf(0, 80, 0, 0), with(result) {
            listOf(systemWindowInsetLeft, systemWindowInsetTop, systemWindowInsetRight, systemWindowInsetBottom) })
    }

    @Test fun serializerCacheKeepsFirstResultAndFailures() {
        var calls = 0
        val delegate = RebindDelegate { key, _ -> calls++; if (key == Int::class) error("none"); object : ra.b_2<Any?> {} }
        val key = String::class as KClass<Any>
        assertSame(delegate.invokeCached(key, arrayListOf(typeOf<Int>())).getOrNull(),
            delegate.invokeCached(key, arrayListOf(typeOf<Int>())).getOrNull())
        repeat(2) { assertTrue(delegate.invokeCached(Int::class as KClass<Any>, arrayListOf()).isFailure) }
        // Two calls show that the String result was computed once and then cached, and that the
        // failure for Int was also cached after its first attempt.
        assertEquals(2, calls)
    }

    @Test fun workStateRegistry() {
        val registry = RebindDelegate(19)
        val id = g2.k_2("w")
        // Keys with the same id and no generation find the same state, while generation 1 makes a
        // separate entry.
        assertSame(registry.getOrCreateState(id), registry.getOrCreateState(g2.k_2("w")))
        registry.getOrCreateState(g2.k_2("w", 1))
        assertTrue(registry.containsRequest(g2.k_2("w", 1)))
        // Removing by work spec id drops both entries, so looking up id afterwards returns null.
        assertEquals(2, registry.removeByWorkSpecId("w").size)
        assertNull(registry.removeEntry(id))
    }

    @Test fun storageModes() {
        assertEquals(LinkedHashMap<Any?, Any?>(), RebindDelegate(10).primary)
        assertEquals(1, RebindDelegate(13).secondary)
        // Mode 0 wraps its map in a synchronized map, as Collections.synchronizedMap does.
        assertEquals("SynchronizedMap", RebindDelegate(0).primary!!.javaClass.simpleName)
    }

    private fun <T> c(value: T) = e_2(value)
    private fun px(value: Long) = FixedSize(c(value), c(aj.PX))

    @Test fun itemSizeInPixels() {
        val metrics = DisplayMetrics().apply { density = 2f }
        val shape = ah(null, px(2), px(4), px(6), Stroke(c(7), c(aj.DP), c(2L)))
        // The PX sizes 6, 4 and 2 are scaled by .5 to 3, 2 and 1 without applying density 2.
        assertEquals(p8.i_2(9, RoundedRectSize(3f, 2f, 1f), 4f, 7), RebindDelegate.resolveItemSize(shape, metrics, h(), c(9), .5f))
    }

    @Test fun scalesShapes() {
        // The radius 5 doubles to 10, and the non-null third argument 1 replaces the first field
        // 2.
        assertEquals(p8.h(1, p8.e_2(10f)), RebindDelegate.scaleShape(p8.h(2, p8.e_2(5f)), 2f, 1))
        // With a null third argument the first field 3 is kept, and each size is only doubled.
        assertEquals(p8.i_2(3, RoundedRectSize(2f, 4f, 6f), null, null),
            RebindDelegate.scaleShape(p8.i_2(3, RoundedRectSize(1f, 2f, 3f), null, null), 2f, null))
    }

    @Test fun indicatorStyle() {
        val view = l7.x_2(context)
        val settings = ob_2(c(1), c(2.0), null, c(nb_2.WORM), c(3), null, null, rb(Stretch(px(8), c(3_000_000_000L))),
            c(1.0), ei(CircleShape(px(4))), px(5))
        RebindDelegate.applyIndicatorStyle(view, h(), settings)
        val circle = p8.h(3, p8.e_2(4f))
        // The stretch limit of 3_000_000_000 clamps to Int.MAX_VALUE. The PX sizes 8 and 4 carry
        // over as 8f and 4f, and the circle is used for both the active and inactive shapes.
        assertEquals(p8.k_2(p8.a_2.WORM, p8.h(1, p8.e_2(8f)), circle, circle, p8.c_2(Int.MAX_VALUE, 8f)), view.style)
    }
}
