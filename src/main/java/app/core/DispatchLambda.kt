/*
 * Routes a one-argument call to one of thirty behaviours picked by the integer kind, casting the
 * stored target and the argument to whatever that branch expects. Most branches push the argument
 * into a view, collection or state holder and return Unit, while kinds 1, 3, 16, 22, 23 and 27
 * return a computed value. Target and kind are fixed at construction and checked only when
 * invoked, so a mismatched pair fails with a ClassCastException at call time.
 */
package app.core

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.y_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.x1_2
import app.data.CallbackList
import app.data.CallbackListIterator
import app.filter.OffsetFilter
import app.gesture.PointerEvent
import app.input.FocusHelper
import app.log.LogId
import app.media.BitmapHolder
import app.model.Variable
import app.reporting.Mutation
import app.reporting.Sink
import app.reporting.StateSource
import app.schema.Orientation
import app.schema.Scale
import app.schema.SerialDescriptors
import app.state.StateManager
import app.text.EllipsizingTextView
import app.text.EllipsizingView
import app.ui.state.CompositeLogId
import app.ui.state.StateEvent
import app.ui.state.Subscription
import app.ui.state.TokenHost
import app.util.Assertions
import app.variables.VariableListeners
import app.variables.VariableRegistry
import app.video.MuteableVideo
import app.video.ScaleableVideo
import app.view.ClippingView
import app.view.ColumnsHost
import app.view.FocusableField
import app.view.InterceptingLayout
import app.view.OrientableLayout
import app.view.PathView
import app.view.TouchListener
import app.view.WrapLayout
import com.ironsource.adapters.applovin.e_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import v0.h0_2
import va.e2_2

/** One-argument callback whose behaviour is selected by [kind] and applied to [target]. */
class DispatchLambda(val target: Any?, val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Ignores the widget and binds the group to kind 5, the clipping branch.
     */
    constructor(widget: y_2, group: ViewGroup) : this(group, 5)

    /**
     * Only the view and kind are stored; the widget argument is dropped.
     */
    constructor(view: EllipsizingTextView, widget: y_2, kind: Int) : this(view, kind)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                (target as ArrayList<String>).add(p1 as String)
                return Unit
            }
            // True when the log entry's data tag equals the target's id.
            1 -> return (p1 as CompositeLogId).dataTag == (target as LogId).id
            2 -> {
                (target as TokenHost).handler.removeCallbacksAndMessages(p1 as Map<*, *>)
                return Unit
            }
            3 -> {
                val view = p1 as View
                // Any view that is not a PathView yields true. A path view yields false and, if
                // its path is non-null, is stored in the target map under that path, replacing any
                // earlier view with the same path.
                if (view !is PathView) {
                    return true
                }
                view.path?.let { path -> (target as LinkedHashMap<Any, Any>).put(path, view) }
                return false
            }
            4 -> {
                (target as BitmapHolder).bitmap = p1 as Bitmap
                return Unit
            }
            5 -> {
                val needClipping = p1 as Boolean
                val view = target as ViewGroup
                (view as ClippingView).setNeedClipping(needClipping)
                val parent = view.parent
                // Turning clipping off also clears clipChildren on the direct parent so content
                // may draw past this view's bounds; turning it on leaves the parent untouched.
                if (!needClipping && parent is ViewGroup) {
                    parent.clipChildren = false
                }
                return Unit
            }
            // HORIZONTAL maps to LinearLayout.HORIZONTAL and every other orientation maps to
            // VERTICAL.
            6 -> {
                (target as OrientableLayout).setOrientation(
                    if ((p1 as Orientation) == Orientation.HORIZONTAL) LinearLayout.HORIZONTAL
                    else LinearLayout.VERTICAL); return Unit
            }
            // Same mapping as kind 6, applied to the wrap direction instead of the orientation.
            7 -> {
                (target as WrapLayout).wrapDirection = if ((p1 as Orientation) == Orientation.HORIZONTAL)
                    LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
                return Unit
            }
            8 -> {
                // Clamps the value to the Int range, reporting values that do not fit
                val value = (p1 as Number).toLong()
                // Shifting right by 31 gives 0 for 0..Int.MAX_VALUE and -1 for Int.MIN_VALUE..-1;
                // any other result means the value overflows. For example 3_000_000_000 shifts to
                // 1 and becomes Int.MAX_VALUE.
                val high = value shr 31
                val count = if (high != 0L && high != -1L) {
                    // The report is made only when assertions are enabled, but the clamp applies
                    // either way.
                    if (Assertions.enabled) {
                        e_2.r("Unable convert '", "' to Int", value)
                    }
                    if (value > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                } else {
                    value.toInt()
                }
                (target as ColumnsHost).setColumnCount(count); return Unit
            }
            9 -> {
                val enabled = p1 as Boolean
                val field = target as FocusableField
                // Focus is released before disabling, and only when the field currently holds it.
                if (!enabled && field.isFocused) {
                    FocusHelper.releaseFocus(field)
                }
                field.`setEnabled$div_release`(enabled)
                return Unit
            }
            10 -> {
                (target as EllipsizingView).setEllipsis(p1 as CharSequence)
                return Unit
            }
            11 -> {
                (target as TextView).setText(p1 as CharSequence, TextView.BufferType.NORMAL)
                return Unit
            }
            12 -> {
                (target as MuteableVideo).setMuted(p1 as Boolean)
                return Unit
            }
            13 -> {
                (target as ScaleableVideo).setScale(p1 as Scale)
                return Unit
            }
            // Here the argument is the list and the target is the element appended to it.
            14 -> {
                (p1 as MutableList<Any?>).add(target)
                return Unit
            }
            15 -> {
                (target as InterceptingLayout).setOnInterceptTouchEventListener(
                    if (p1 as Boolean) TouchListener else null); return Unit
            }
            // Runs the stored function and returns its result; the argument is ignored.
            16 -> return (target as () -> Any?).invoke()
            17 -> {
                (target as kotlinx.coroutines.sync.Mutex).unlock(null)
                return Unit
            }
            18 -> {
                val variable = p1 as Variable
                val manager = target as StateManager
                // Works on a copy of the keys bound to the variable's name, so callbacks that
                // change the set do not disturb the loop. For each key the item is removed, then
                // every callback for that key runs in order. A name with no keys does nothing.
                val keys = (manager.keysByName[variable.name] as Set<String>?)?.toList()
                if (keys != null) {
                    for (key in keys) {
                        manager.items.remove(key)
                        val callbacks = manager.callbacks[key] as CallbackList?
                        if (callbacks != null) {
                            val iterator = CallbackListIterator(callbacks)
                            while (iterator.hasNext()) {
                                (iterator.next() as () -> Any?).invoke()
                            }
                        }
                    }
                }
                return Unit
            }
            19 -> {
                Sink.handle(target as Sink, p1 as Mutation)
                return Unit
            }
            20 -> {
                val e = p1 as StateEvent
                val binder = (target as StateSource).binder
                // The old subscription is closed first. The new entry then gets the observer, is
                // refreshed, and the observer is called once with its current primary and
                // secondary values before the new subscription is stored.
                binder.subscription?.close()
                val entry = binder.factory.create(e.tag, e.data)
                val observer = binder.observer
                entry.observers.add(observer)
                entry.refresh()
                observer.invoke(entry.primary, entry.secondary)
                binder.subscription = Subscription(1, entry, observer)
                return Unit
            }
            21 -> {
                (target as Continuation<Unit>).resume(Unit)
                return Unit
            }
            // True when the event's center offset was not in the filter, false when it was found
            // and removed.
            22 -> return !(target as OffsetFilter).remove((p1 as PointerEvent).centerOffset)
            // Prints a placeholder when a collection contains itself, which avoids endless
            // recursion in toString.
            23 -> return if (p1 === target) "(this Collection)" else p1.toString()
            24 -> {
                val name = p1 as String
                (target as VariableRegistry).listeners.forEach { it(name) }; return Unit
            }
            25 -> {
                val name = p1 as String
                (target as VariableListeners).listeners.forEach { it(name) }; return Unit
            }
            26 -> {
                val builder = p1 as ta.a_2
                // Adds a "type" element and a "value" element to the builder, then clears its
                // annotations. The value descriptor is named after the base class's simple name,
                // so a base class Shape gives kotlinx.serialization.Polymorphic<Shape>.
                ta.a_2.a(builder, "type", e2_2.a.descriptor)
                ta.a_2.a(builder, "value", SerialDescriptors.buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic<" + (target as ra.d_2).baseClass.simpleName + ">",
                    ta.j_2.a, arrayOf<ta.g_2>(), ta.i_2.g))
                builder.annotations = emptyList()
                return Unit
            }
            // Joins the two entries at the same index with ": ", so both tables must be indexed
            // alike.
            27 -> return (target as ta.h).f[(p1 as Number).toInt()] +
                    ": " + (target as ta.h).g[(p1 as Number).toInt()].serialName
            28 -> {
                // A non-null error is recorded on the target first; a null argument skips that
                // step but still runs the cleanup below.
                val error = p1 as Throwable?
                if (error != null) {
                    (target as h0_2).g.value = v0.i_2(error)
                }
                val files = h0_2.j
                val lock = files.`getActiveFilesLock$datastore_core`()
                val store = target as h0_2
                // Removes the store's absolute path from the shared active-file set while holding
                // that set's lock.
                synchronized(lock) {
                    files.`getActiveFiles$datastore_core`().remove(h0_2.a(store).absolutePath)
                }
                return Unit
            }
            else -> {
                (p1 as RecyclerView).setRecycledViewPool(target as x1_2)
                return Unit
            }
        }
    }
}
