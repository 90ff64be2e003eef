/*
 * Bundles several unrelated helpers into one class, and the mode field decides how the untyped
 * primary and secondary fields are read. The roles are a reason log for failed view rebinds, a
 * lock-guarded map of work states, image loaders that route SVG URLs and rewrite asset URLs,
 * typeface lookup, chunked logging, action-mode callbacks, a per-class computation cache,
 * window-inset handlers and gradient color stops. Each method casts the two fields to the types
 * its constructor stored, so it works only on an instance built for that role. The companion turns
 * expression-valued indicator settings into a drawing style, evaluating every expression against
 * the resolver h.
 */
package app.div.rebind

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.ActionMode
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.l0_2
import androidx.appcompat.app.y_2
import androidx.emoji2.text.n_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ladybugmira.dressup.superhero.girl.R
import com.yandex.div.core.view2.reuse.RebindTask.UnsupportedElementException
import com.yandex.mobile.ads.impl.uz
import app.ui.state.Div2View
import app.ui.state.ImageLoadCallback
import j9.ah
import j9.aj
import j9.ei
import j9.fa_2
import j9.gi
import j9.nb_2
import j9.ob_2
import j9.q7_2
import j9.qb
import j9.r7_2
import j9.rb
import j9.sb
import j9.tr
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import k.b0_2
import k.m_2
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.j0_2
import l7.k0_2
import l7.x_2
import n0.i0
import n0.j1_2
import n0.u2_2
import n0.w0
import u6.d_2
import v7.u_2
import va.g1_2
import va.n1_2
import va.o1_2
import va.s0_2
import va.t_2
import x8.e_2
import x8.h

/**
 * Multi-role helper; [mode] selects which role an instance plays and how
 * [primary] and [secondary] are interpreted.
 */
class RebindDelegate : RebindReporter, i0, d_2, Flow<Any?>, q7.b_2, o1_2<Any?> {

    /**
     * Set by each constructor. onApplyWindowInsets and both loadImage methods branch on it (3 and
     * 9), and the mode-only constructor uses it to choose the initial field contents.
     */
    @JvmField
    var mode: Int = 0

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    /**
     * Stores both payloads as given. Roles such as mode 3 use it: their handler expects a snapshot
     * in secondary and an inset holder in primary.
     */
    constructor(mode: Int, secondary: Any?, primary: Any?) {
        this.mode = mode
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Alternate argument order for the same plain assignment of mode and payloads.
     */
    constructor(primary: Any?, flag: Boolean, secondary: Any?, mode: Int) {
        this.mode = mode
        this.primary = primary
        this.secondary = secondary
    }

    constructor(mode: Int) {
        this.mode = mode
        // Modes 10 and 19 get plain maps, and 19 also gets a separate Any() to lock on. Mode 15
        // starts an empty reason buffer, and any mode not listed gets two synchronized maps.
        when (mode) {
            10 -> {
                primary = LinkedHashMap<Any?, Any?>()
                secondary = LinkedHashMap<Any?, Any?>()
            }
            13 -> {
                primary = 1
                secondary = 1
            }
            15 -> primary = StringBuilder()
            19 -> {
                primary = Any()
                secondary = LinkedHashMap<Any?, Any?>()
            }
            else -> {
                primary = Collections.synchronizedMap(LinkedHashMap<Any?, Any?>())
                secondary = Collections.synchronizedMap(LinkedHashMap<Any?, Any?>())
            }
        }
    }

    /**
     * Starts as a mode 15 reason buffer and keeps the view so clearReasons can reach its component
     * graph.
     */
    constructor(div2View: Div2View, first: q7_2, second: q7_2) : this(15) {
        this.secondary = div2View
    }

    constructor(providedImageLoader: uz, mode: Int) {
        this.mode = mode
        // Mode 16 wraps a fresh mode 9 instance around the loader and adds resolvers for asset
        // URLs. Any other mode keeps the loader directly, plus a separate SVG loader only when the
        // provided one reports no SVG support; selectImageLoader relies on that null to skip SVG
        // routing.
        when (mode) {
            16 -> {
                primary = RebindDelegate(providedImageLoader, 9)
                secondary = tr.G(t6.a_2())
            }
            else -> {
                primary = providedImageLoader
                secondary = if (!providedImageLoader.hasSvgSupport()) androidx.fragment.app.h(6) else null
            }
        }
    }

    /**
     * Mode 18: primary is the factory that invokeCached calls on a miss, and secondary holds the
     * per-class cache storage.
     */
    constructor(compute: (KClass<Any>, List<KType>) -> ra.b_2<Any?>?) {
        mode = 18
        primary = compute
        secondary = t_2()
    }

    /**
     * Copies the lists into parallel primitive arrays. positions needs at least as many entries as
     * colors or the loop throws IndexOutOfBoundsException, and any extra positions are dropped.
     */
    constructor(colors: ArrayList<Int>, positions: ArrayList<Float>) {
        mode = 4
        val size = colors.size
        val colorArray = IntArray(size)
        val positionArray = FloatArray(size)
        primary = colorArray
        secondary = positionArray
        for (i in 0 until size) {
            colorArray[i] = colors[i]
            positionArray[i] = positions[i]
        }
    }

    /**
     * Two stops at the ends, at positions 0 and 1.
     */
    constructor(startColor: Int, endColor: Int) {
        mode = 4
        primary = intArrayOf(startColor, endColor)
        secondary = floatArrayOf(0.0f, 1.0f)
    }

    /**
     * The center color sits exactly halfway, giving positions 0, 0.5 and 1.
     */
    constructor(startColor: Int, centerColor: Int, endColor: Int) {
        mode = 4
        primary = intArrayOf(startColor, centerColor, endColor)
        secondary = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /**
     * Mode 17: every inset pass reuses this Rect to collect per-side minimums over the container's
     * children.
     */
    constructor(container: u1.f_2) {
        mode = 17
        secondary = container
        primary = Rect()
    }

    /**
     * Empties the reason buffer, so only failures reported after the latest start, success, cancel
     * or finish event remain. The Div2View cast throws if this instance was not built with one.
     */
    fun clearReasons() {
        val div2Logger = (this.secondary as Div2View).div2Component.div2Logger
        val reasons = this.primary as StringBuilder
        if (reasons.length > 0) {
            reasons.setLength(0)
        }
    }

    fun containsRequest(value: g2.k_2): Boolean {
        // All map access in the mode 19 role locks on the object in primary, so these methods can
        // be called from several threads.
        synchronized(this.primary!!) {
            return (this.secondary as LinkedHashMap<*, *>).containsKey(value)
        }
    }

    fun getOrCreateState(key: g2.k_2): z1.l_2 {
        synchronized(this.primary!!) {
            val states = this.secondary as LinkedHashMap<g2.k_2, z1.l_2>
            val existing = states[key]
            // The check and the insert happen under one lock, so two threads asking for the same
            // key receive the same state object.
            return if (existing == null) {
                val created = z1.l_2(key)
                states[key] = created
                created
            } else {
                existing
            }
        }
    }

    fun removeByWorkSpecId(workSpecId: String): List<z1.l_2> {
        synchronized(this.primary!!) {
            val states = this.secondary as LinkedHashMap<g2.k_2, z1.l_2>
            // Matches are gathered first and removed in a second pass, because removing from
            // states while iterating its entries would throw ConcurrentModificationException. The
            // result keeps insertion order, and an ID with no match returns an empty list.
            val matching = LinkedHashMap<g2.k_2, z1.l_2>()
            for (entry in states.entries) {
                if (entry.key.workSpecId == workSpecId) {
                    matching[entry.key] = entry.value
                }
            }
            for (key in matching.keys) {
                states.remove(key)
            }
            return matching.values.toList()
        }
    }

    fun removeEntry(key: g2.k_2): z1.l_2? {
        synchronized(this.primary!!) {
            // Returns null when the key was never registered or was already removed.
            return (this.secondary as LinkedHashMap<g2.k_2, z1.l_2>).remove(key)
        }
    }

    fun loadImageInto(
        imageView: k0_2,
        loadCallback: n7.c_2?,
        imageUrl: String?,
        placeholderColor: Int,
        synchronous: Boolean,
        onSetPlaceholder: (Drawable) -> Unit,
        onSetImage: (Bitmap) -> Unit,
    ) {
        // A null URL skips loading entirely and only shows a ColorDrawable of placeholderColor.
        imageUrl?.let { url ->
            val callback = ImageLoadCallback(loadCallback, onSetPlaceholder, this, placeholderColor, onSetImage)
            val target = imageView as u_2
            // Cancels any load still running for this view, so a slower earlier request cannot
            // overwrite the new image.
            target.loadingTask?.cancel(true)
            val task = androidx.fragment.app.i_2(url, synchronous, androidx.lifecycle.DispatchLambda(3, callback, target))
            var future: Any? = null
            // Synchronous loads run on the calling thread and produce no future. Asynchronous ones
            // go to the executor in secondary, and the returned future is kept as a view tag so
            // later code can find it.
            if (synchronous) {
                task.run()
            } else {
                future = (this.secondary as ExecutorService).submit(task)
            }
            if (future != null) {
                target.setTag(R.id.bitmap_load_references_tag, future)
            }
            Unit
        } ?: onSetPlaceholder.invoke(ColorDrawable(placeholderColor))
    }

    fun appendReason(heading: String?, value: String) {
        val sb = this.primary as StringBuilder
        // Reasons are comma-separated. After two failures the buffer reads like "Div comparison
        // failed (No old `DivData` to compare with), Simple rebind failed (Div2View has no child
        // to rebind)".
        if (sb.length > 0) {
            sb.append(", ")
        }
        sb.append("$heading ($value)")
    }

    fun resolveAssetUrl(imageUrl: String): String {
        var url = imageUrl
        for (resolver in this.secondary as List<t6.a_2>) {
            if (url.startsWith("divkit-asset")) {
                url = "file:///android_asset/divkit/" + url.removePrefix("divkit-asset://")
            }
        }
        return url
    }

    fun selectImageLoader(imageUrl: String): d_2 {
        val svgLoader = this.secondary as androidx.fragment.app.h?
        if (svgLoader != null) {
            // The query string is ignored when checking the extension. icons/star.svg?v=2 is
            // tested as icons/star.svg and goes to the SVG loader, while other paths fall through
            // to the provided loader.
            val queryStart = imageUrl.indexOf('?')
            val path = imageUrl.substring(0, if (queryStart == -1) imageUrl.length else queryStart)
            if (path.endsWith(".svg")) {
                return svgLoader
            }
        }
        return this.primary as uz
    }

    fun getTypeface(fontFamily: String?, fontWeight: fa_2?, fontWeightValue: Long?): Typeface {
        // Starts from the default provider in secondary and switches to the family's own provider
        // from the map in primary when one is registered. An unknown or null family keeps the
        // default, and a null typeface falls back to Typeface.DEFAULT.
        var provider = this.secondary as s6.b_2
        if (fontFamily != null) {
            val familyProvider = (this.primary as Map<*, *>)[fontFamily] as s6.b_2?
            if (familyProvider != null) {
                provider = familyProvider
            }
        }
        return provider.getTypefaceFor(j0_2.p0(fontWeight, fontWeightValue)) ?: Typeface.DEFAULT
    }

    fun logInfo(message: String?, vararg args: Any?) {
        // Messages are dropped unless the enum in primary has ordinal 1 or higher.
        if ((this.primary as n5.b_2).ordinal >= 1) {
            // A null message logs the text null. format is applied only when args are given, so a
            // message containing % with no args is logged as is.
            val msg = if (message == null) {
                "null"
            } else if (args.isNotEmpty()) {
                String.format(message, *args)
            } else {
                message
            }
            val tag = this.secondary as String
            // Log lines are split into chunks of at most 1000 characters
            if (msg.length > 1000) {
                Log.i(tag, msg.substring(0, 1000))
                // The remainder is logged by recursion without args, so already formatted text is
                // not formatted again. A 2500-character message becomes lines of 1000, 1000 and
                // 500.
                logInfo(msg.substring(1000))
            } else {
                Log.i(tag, msg)
            }
        }
    }

    fun onActionModeDestroy(mode: j.b_2) {
        val bHelper = this.primary as androidx.fragment.app.h
        // The platform callback receives the wrapped mode that the helper builds from the internal
        // one.
        val wrapped = bHelper.f(mode)
        (bHelper.b as ActionMode.Callback).onDestroyActionMode(wrapped)

        val activity = this.secondary as l0_2
        // Activity-side cleanup runs only after the wrapped callback has been told, and each step
        // is guarded by a null check on the state it touches.
        if (activity.x != null) {
            activity.m.decorView.removeCallbacks(activity.y)
        }
        if (activity.w != null) {
            activity.z?.b()
            val anim = j1_2.a(activity.w)
            anim.a(0.0f)
            activity.z = anim
            anim.d(y_2(this, 2))
        }
        activity.v = null
        w0.c(activity.C)
        activity.H()
    }

    fun onActionModePrepare(mode: j.b_2, menu: m_2): Boolean {
        w0.c((this.secondary as l0_2).C)

        val base = this.primary as androidx.fragment.app.h
        val wrapped = base.f(mode)
        val menus = base.e as s.l_2<m_2, Menu>
        // A wrapper menu is created once per internal menu and cached in the helper's map, so
        // repeated prepare calls hand the callback the same Menu object.
        var prepared = menus.getOrDefault(menu, null)
        if (prepared == null) {
            prepared = b0_2(base.c as Context, menu)
            menus.put(menu, prepared)
        }
        return (base.b as ActionMode.Callback).onPrepareActionMode(wrapped, prepared)
    }

    fun deliverTypefaceResult(result: k0.e_2) {
        val resultCode = result.b
        val handler = this.secondary as Handler
        val callback = this.primary as a4.c_2
        // Result code 0 posts the success path with the typeface, and any other code posts the
        // failure with that code. Both go through the handler, so the callback runs on its thread
        // rather than the caller's.
        if (resultCode == 0) {
            handler.post(a2.a_2(callback, false, result.a, 17))
        } else {
            handler.post(n_2(resultCode, 3, callback))
        }
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Exists only to satisfy Flow; collecting from this object throws.
        throw UnsupportedOperationException()
    }

    override fun invokeCached(
        key: KClass<Any>,
        types: ArrayList<KType>
    ): Result<ra.b_2<Any?>?> {
        val wrapped = (this.secondary as t_2).get(key.java) as g1_2
        // Per-class storage is created lazily. Its map is keyed by the list of wrapped type
        // arguments, so List<String> and List<Int> under the same class get separate entries.
        val cache = (wrapped.a.get() ?: wrapped.a(va.s_2(0))) as n1_2
        val cacheKey = types.map { s0_2(it) }
        val map = cache.a as ConcurrentHashMap<List<s0_2>, Result<ra.b_2<Any?>?>>
        return map[cacheKey] ?: run {
            // runCatching stores failures as well, so a type that cannot be handled is not
            // retried. putIfAbsent makes concurrent callers agree: if another thread stored first,
            // its result is returned and this one is discarded.
            val computed = runCatching {
                (this.primary as (KClass<Any>, List<KType>) -> ra.b_2<Any?>?).invoke(key, types)
            }
            map.putIfAbsent(cacheKey, computed) ?: computed
        }
    }

    override fun onApplyWindowInsets(view: View, insets: u2_2): u2_2 {
        when (this.mode) {
            3 -> {
                // Padding is recomputed from the values kept in snapshot plus the current insets
                // rather than from the view's current padding, so each pass gives the same result
                // for the same insets.
                val snapshot = this.secondary as com.google.android.material.internal.s_2
                val initialStart = snapshot.a
                val insetsHolder = this.primary as androidx.appcompat.app.s0_2
                val overlayRect = insets.a.e(7)
                val gestureInsets = insets.a.e(32)

                val bottomSheet = insetsHolder.c as BottomSheetBehavior<*>
                bottomSheet.x = overlayRect.b

                val isRtl = com.google.android.material.internal.p_2.e(view)
                var paddingBottom = view.paddingBottom
                var paddingLeft = view.paddingLeft
                var paddingRight = view.paddingRight
                val bottomBehavior = bottomSheet.p
                if (bottomBehavior) {
                    val bottomInset = insets.systemWindowInsetBottom
                    bottomSheet.w = bottomInset
                    paddingBottom = bottomInset + snapshot.c
                }
                val initialEnd = snapshot.b
                // Horizontal sides swap under RTL. With initialStart 16, initialEnd 8 and a left
                // inset of 24, LTR padding-left is 16 + 24 = 40, while RTL gives 8 + 24 = 32.
                if (bottomSheet.q) {
                    paddingLeft = (if (isRtl) initialEnd else initialStart) + overlayRect.a
                }
                if (bottomSheet.r) {
                    paddingRight = (if (!isRtl) initialEnd else initialStart) + overlayRect.c
                }
                val margin = view.layoutParams as ViewGroup.MarginLayoutParams
                var marginChanged = false
                if (bottomSheet.t && margin.leftMargin != overlayRect.a) {
                    margin.leftMargin = overlayRect.a
                    marginChanged = true
                }
                if (bottomSheet.u && margin.rightMargin != overlayRect.c) {
                    margin.rightMargin = overlayRect.c
                    marginChanged = true
                }
                if (bottomSheet.v && margin.topMargin != overlayRect.b) {
                    margin.topMargin = overlayRect.b
                    marginChanged = true
                }
                // Layout params are reassigned only when some margin actually changed, which
                // avoids a layout request on every inset dispatch.
                if (marginChanged) {
                    view.layoutParams = margin
                }
                view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)

                val shouldFix = insetsHolder.b
                if (shouldFix) {
                    bottomSheet.n = gestureInsets.d
                }
                // G() is called only when the bottom or gesture value was written in this pass.
                // Insets are returned unconsumed so other handlers still see them.
                if (bottomBehavior || shouldFix) {
                    bottomSheet.G()
                }
                return insets
            }
            else -> {
                // Other modes, such as 17, first let the view handle the insets and then adjust
                // the result only when the check on it returns false.
                var result = j1_2.i(view, insets)
                if (!result.a.g()) {
                    val rect = this.primary as Rect
                    rect.left = result.systemWindowInsetLeft
                    rect.top = result.systemWindowInsetTop
                    rect.right = result.systemWindowInsetRight
                    rect.bottom = result.systemWindowInsetBottom
                    val container = this.secondary as u1.f_2
                    val count = container.childCount
                    // Each side keeps the minimum over the parent and all children. If the parent
                    // sees a top inset of 24 and one child reports 0, the returned top is 0.
                    for (i in 0 until count) {
                        val childInsets = j1_2.b(container.getChildAt(i), result)
                        rect.left = Math.min(childInsets.systemWindowInsetLeft, rect.left)
                        rect.top = Math.min(childInsets.systemWindowInsetTop, rect.top)
                        rect.right = Math.min(childInsets.systemWindowInsetRight, rect.right)
                        rect.bottom = Math.min(childInsets.systemWindowInsetBottom, rect.bottom)
                    }
                    result = result.b(rect.left, rect.top, rect.right, rect.bottom)
                }
                return result
            }
        }
    }

    override fun loadImage(imageUrl: String, callback: u6.c_2): u6.e_2 {
        return when (this.mode) {
            // Mode 9 picks the loader per URL. Other modes, such as 16, rewrite asset URLs and
            // delegate to the wrapped mode 9 instance, which then does the SVG check.
            9 -> selectImageLoader(imageUrl).loadImage(imageUrl, callback)
            else -> (this.primary as RebindDelegate).loadImage(resolveAssetUrl(imageUrl), callback)
        }
    }

    override fun loadImageBytes(imageUrl: String, callback: u6.c_2): u6.e_2 {
        return when (this.mode) {
            // Byte loads follow the same routing as loadImage.
            9 -> selectImageLoader(imageUrl).loadImageBytes(imageUrl, callback)
            else -> (this.primary as RebindDelegate).loadImageBytes(resolveAssetUrl(imageUrl), callback)
        }
    }

    /**
     * Each failure hook appends one heading and detail to the reason buffer; none of them clears
     * it.
     */
    override fun onChildCountChanged() { appendReason("Div comparison failed", "Some element changed its child count") }
    override fun onComparisonStateMissing() { appendReason("Div comparison failed", "Cannot find required state of `DivData`") }
    override fun onLayoutModeChanged() { appendReason("Div comparison failed", "Some element has changed its `layoutMode` from/to 'wrap'") }
    override fun onNoOldDataToCompare() { appendReason("Div comparison failed", "No old `DivData` to compare with") }
    override fun onJavaClassChanged() { appendReason("Div comparison failed", "For some element its old and new java classes are not equal") }
    override fun onIdChangedWithTransitions() { appendReason("Div comparison failed", "Some element has changed its `id` while has transitions") }
    override fun onOrientationChanged() { appendReason("Div comparison failed", "Some element has changed its `orientation` from/to 'overlap'") }
    override fun onCustomTypeChanged() { appendReason("Div comparison failed", "Some `DivCustom` element has different `customType`") }
    override fun onNoExistingView() { appendReason("Complex rebind failed", "Cannot find any existing view to start binding") }
    override fun onMissingStateDiv() { appendReason("Complex rebind failed", "Cannot find div inside state to bind") }
    override fun onComplexRebindFailed() { appendReason("Complex rebind failed", "Cannot find any difference to bind") }
    override fun onUnsupportedElement(exception: UnsupportedElementException) {
        appendReason("Complex rebind failed with exception",
            "${UnsupportedElementException::class} (${exception.message})")
    }
    override fun onSimpleRebindFailed() { appendReason("Simple rebind failed", "Div2View has no child to rebind") }
    override fun onSimpleRebindException(exception: Exception) {
        appendReason("Simple rebind failed with exception",
            "${exception::class} (${exception.message})")
    }

    /**
     * Every start, success, cancel, finish and data-change event resets the buffer, so the reasons
     * describe only the attempt in progress.
     */
    override fun onSimpleRebindSuccess() { clearReasons() }
    override fun onComplexRebindSuccess() { clearReasons() }
    override fun onComparisonSuccess() { clearReasons() }
    override fun onRebindCancelled() { clearReasons() }
    override fun onSimpleRebindStart() { clearReasons() }
    override fun onComplexRebindStart() { clearReasons() }
    override fun onComparisonStart() { clearReasons() }
    override fun onRebindFinished() { clearReasons() }
    override fun onDivDataChanged() { clearReasons() }

    companion object {
        @JvmStatic
        fun resolveItemSize(
            value: ah,
            metrics: DisplayMetrics,
            h: h,
            defaultColor: e_2<*>,
            scale: Float
        ): p8.i_2 {
            // The unit defaults to DP when the stroke or its unit is absent.
            val unit = value.e?.b?.a(h) as aj? ?: aj.DP

            val stroke = value.e
            val strokeWidthPx: Int? = stroke?.c?.let { expr ->
                val input = (expr.a(h) as Number).toDouble()
                // The enum's ordinal maps to a TypedValue unit, and applyDimension converts before
                // rounding: 2 dp at density 3.0 gives 6 px.
                val unitType = when (unit.ordinal) {
                    0 -> TypedValue.COMPLEX_UNIT_DIP
                    1 -> TypedValue.COMPLEX_UNIT_SP
                    2 -> TypedValue.COMPLEX_UNIT_PX
                    else -> throw NoWhenBranchMatchedException()
                }
                TypedValue.applyDimension(unitType, input.toFloat(), metrics).roundToInt()
            }

            // When value.a is absent, the color expression passed by the caller is used instead.
            val color = ((value.a ?: defaultColor).a(h) as Number).toInt()

            // Width, height and corner radius go through j0_2.V0 with the same metrics and
            // resolver, and scale is passed on unchanged to the shape builder.
            val width = j0_2.V0(value.d, metrics, h)
            val height = j0_2.V0(value.c, metrics, h)
            val cornerRadius = j0_2.V0(value.b, metrics, h)
            val strokeWidth = strokeWidthPx?.toFloat()

            // Stroke color is read only when a stroke exists; otherwise both stroke values stay
            // null.
            val strokeColor = stroke?.a?.a(h) as Int?

            return j0_2.I(color, width, height, cornerRadius, scale, strokeWidth, strokeColor)
        }

        @JvmStatic
        fun scaleShape(
            original: p8.j_2,
            ratio: Float,
            overrideColor: Int?
        ): p8.j_2 {
            // Rebuilds the shape, with a null overrideColor keeping the original color. The
            // rectangle variant passes ratio on as its scale, while the radius variant multiplies
            // directly: radius 10 with ratio 1.5 becomes 15.
            return when (original) {
                is p8.i_2 -> {
                    val newColor = overrideColor ?: original.color
                    val size = original.itemSize
                    j0_2.I(
                        newColor,
                        size.itemWidth,
                        size.itemHeight,
                        size.cornerRadius,
                        ratio,
                        original.strokeWidth,
                        original.strokeColor
                    )
                }
                is p8.h -> {
                    val newColor = overrideColor ?: original.color
                    val radius = original.itemSize.radius
                    p8.h(newColor, p8.e_2(radius * ratio))
                }
            }
        }

        @JvmStatic
        fun applyIndicatorStyle(view: x_2, h: h, manager: ob_2) {
            val metrics = view.resources.displayMetrics

            val itemSize = manager.d
            val newItemSize = manager.s
            val worm = manager.r
            val defaultScale = (manager.c.a(h) as Number).toDouble().toFloat()
            val activeScale = (manager.w.a(h) as Number).toDouble().toFloat()

            // The base shape is picked in order: newItemSize at scale 1, then itemSize at scale 1
            // / defaultScale (0.5 when defaultScale is 2), then worm at activeScale, and then the
            // shape in manager.C.
            val base: p8.j_2 = when {
                newItemSize != null -> resolveItemSize(newItemSize, metrics, h, manager.q, 1f)
                itemSize != null -> resolveItemSize(itemSize, metrics, h, manager.q, 1 / defaultScale)
                else -> (if (worm != null) resolveItemSize(worm, metrics, h, manager.q, activeScale) else null)
                    ?: when (val shape = manager.C) {
                        is gi -> resolveItemSize(shape.value, metrics, h, manager.q, 1f)
                        is ei -> {
                            val radius = j0_2.V0(shape.value.b, metrics, h)
                            val color = (manager.q.a(h) as Number).toInt()
                            p8.h(color, p8.e_2(radius * 1f))
                        }
                    }
            }

            // When itemSize is given, it is resolved again at scale 1 with the color from
            // manager.b. Otherwise base is rescaled by defaultScale and recolored when manager.b
            // evaluates to non-null.
            val baseOverridden: p8.j_2 =
                if (itemSize != null) resolveItemSize(itemSize, metrics, h, manager.b, 1f)
                else scaleShape(base, defaultScale, manager.b.a(h) as Int?)

            // Likewise, worm is resolved at scale 1 when present; otherwise base is rescaled by
            // activeScale and keeps its color.
            val newBase: p8.j_2 =
                if (worm != null) resolveItemSize(worm, metrics, h, manager.q, 1f)
                else scaleShape(base, activeScale, null)

            // Any animation value other than WORM and SLIDER falls back to SCALE.
            val animMode = when (manager.h.a(h) as nb_2) {
                nb_2.WORM -> p8.a_2.WORM
                nb_2.SLIDER -> p8.a_2.SLIDER
                else -> p8.a_2.SCALE
            }

            // Without a style in manager.t, a qb built from manager.D is used, which takes the
            // fixed-spacing branch below.
            val style: sb = manager.t ?: qb(r7_2(manager.D))

            val spaceValue: p8.d_2 = when (style) {
                is qb -> {
                    val px = j0_2.T0(style.value.a, metrics, h)
                    p8.b_2(px)
                }
                is rb -> {
                    val px = j0_2.T0(style.value.a, metrics, h)
                    val count = (style.value.b.a(h) as Number).toLong()
                    // Values outside the Int range are clamped
                    val high = count shr 31
                    // count shr 31 is 0 or -1 exactly when count fits in an Int. 3,000,000,000
                    // shifts to 1, so it becomes Int.MAX_VALUE after the optional assertion
                    // report.
                    val itemCount = if (high == 0L || high == -1L) {
                        count.toInt()
                    } else {
                        if (app.util.Assertions.enabled) {
                            com.ironsource.adapters.applovin.e_2.r("Unable convert '", "' to Int", count)
                        }
                        if (count > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                    }
                    p8.c_2(itemCount, px)
                }
            }

            // All three shapes, the animation and the spacing are applied in one setStyle call.
            view.setStyle(p8.k_2(animMode, baseOverridden, base, newBase, spaceValue))
        }
    }
}
