/*
 * Implements many small one-argument callbacks in a single class: the integer kind picked at
 * construction selects a branch in invoke, and each branch casts the two captured values and the
 * argument to the types it expects. The branches cover LiveData mapping, statement batching, image
 * loading, text input setup, variable observation and updates, beacon URLs, tab visibility and
 * paging, mutex and handler cleanup, and closing a message actor. Most branches return Unit, but
 * kinds 2 and 9 return a Boolean and kind 14 returns the variable it received. The secondary
 * constructors fix kinds 14, 10 and 15 and place their arguments into first and second.
 */
package androidx.lifecycle

import android.net.Uri
import android.text.InputType as TextInputType
import android.view.View
import android.widget.ImageView

import com.ladybugmira.dressup.superhero.girl.R

import h7.BeaconHost
import h7.VariableStore
import h7.TabState

import j9.InputType
import j9.Condition
import j9.Visibility
import j9.TabsData

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.sync.Mutex

import org.json.JSONArray

/**
 * Single-argument callback shared by several call sites; [kind] selects the behaviour,
 * [first] and [second] hold the captured values.
 */
class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Every cast here is unchecked, so pairing a kind with captured values of other types fails
     * with ClassCastException only when invoke runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Kinds 0 through 20 have their own branches; any other kind falls through to the final
        // actor-closing branch.
        when (kind) {
            0 -> {
                // Maps the argument through the captured function and publishes the result, with
                // no check against the current value.
                val mapped = (second as app.ads.MapFunction<Any?, Any?>).apply(p1)
                (first as MediatorLiveData<Any?>).value = mapped
                return Unit
            }
            1 -> {
                val statements = p1 as MutableList<Any?>
                // Wraps the captured list into a batch with DEFAULT flags and appends it to the
                // list passed in.
                statements.add(database.StatementBatch(second as List<Any?>, database.StatementFlags.DEFAULT))
                return Unit
            }
            2 -> {
                // Only ContainerDiv arguments push their evaluated items onto the deque; every
                // argument, matching or not, gets true back.
                if (p1 is j9.ContainerDiv) {
                    val item = p1.value.itemsExpression.evaluate(second as x8.h)
                    (first as ArrayDeque<Any?>).addLast(item)
                }
                return true
            }
            3 -> {
                // The callback receives the image even when it is null, and the load-reference tag
                // on the target is cleared only after the callback returns.
                val image = p1 as a7.LoadedImage?
                (first as app.ui.state.ImageLoadCallback).invoke(image)
                (second as v7.u_2).setTag(R.id.bitmap_load_references_tag, null)
                return Unit
            }
            4 -> {
                val stateDescription = p1 as String
                n0.ViewAccessibilityProperty(R.id.tag_state_description, CharSequence::class.java, 64, 30, 2)
                    .set(second as View, stateDescription)
                return Unit
            }
            5 -> {
                val type = p1 as InputType
                // android.text.InputType flags for each field type
                val inputType = when (type.ordinal) {
                    0 -> TextInputType.TYPE_CLASS_TEXT
                    1 -> TextInputType.TYPE_CLASS_TEXT or TextInputType.TYPE_TEXT_FLAG_MULTI_LINE
                    2 -> TextInputType.TYPE_CLASS_PHONE
                    3 -> TextInputType.TYPE_CLASS_NUMBER or TextInputType.TYPE_NUMBER_FLAG_SIGNED or
                        TextInputType.TYPE_NUMBER_FLAG_DECIMAL
                    4 -> TextInputType.TYPE_CLASS_TEXT or TextInputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    5 -> TextInputType.TYPE_CLASS_TEXT or TextInputType.TYPE_TEXT_VARIATION_URI
                    6 -> TextInputType.TYPE_CLASS_TEXT or TextInputType.TYPE_TEXT_VARIATION_PASSWORD
                    else -> throw NoWhenBranchMatchedException()
                }
                val inputView = second as l7.InputView
                inputView.setInputType(inputType)
                // Only MULTI_LINE_TEXT wraps its lines; every other type scrolls horizontally.
                inputView.setHorizontallyScrolling(type != InputType.MULTI_LINE_TEXT)
                return Unit
            }
            6 -> {
                // The ref is overwritten even with null, so it always holds the latest state.
                val state = p1 as app.mask.TextState?
                (first as Ref.ObjectRef<Any?>).element = state
                if (state != null) {
                    val value = state.value
                    val inputView = second as l7.InputView
                    inputView.setText(value)
                    // The selection is set after the text so the cursor position refers to the new
                    // content.
                    inputView.setSelection(state.cursorPosition)
                }
                return Unit
            }
            7 -> {
                val value = p1 as String
                // While the ref holds no name, the typed value is dropped without updating
                // anything.
                val variableName = (first as Ref.ObjectRef<Any?>).element
                if (variableName != null) {
                    (second as app.ui.state.ActionHost).updateVariable(variableName as String, value)
                }
                return Unit
            }
            8 -> {
                (first as VariableStore).observedNames.addAll((second as x8.Evaluable).variablesName)
                return Unit
            }
            9 -> {
                val condition = p1 as Condition
                // Compares the evaluated condition with the captured string by equals; for
                // example, an evaluated "a" against "a" yields true.
                return condition.valueExpression.evaluate(first as x8.h) == second as String
            }
            10 -> {
                val action = p1 as j9.ActionData
                val beaconSender = (first as BeaconHost).beaconSender
                val resolver = second as x8.h
                val url = action.urlExpression?.evaluate(resolver) as Uri?
                if (url != null) {
                    val manager = beaconSender.managerProvider.get()
                    // When no manager is provided, the URL is dropped, and a failure is raised
                    // only while assertions are enabled.
                    if (manager != null) {
                        (manager as beacon.SendBeaconManager).addUrl(url)
                        return Unit
                    }
                    if (app.util.Assertions.enabled) {
                        app.util.Assertions.fail("SendBeaconManager was not configured")
                    }
                }
                return Unit
            }
            11 -> {
                // The preview container is made visible even when the image is null; image types
                // other than the two handled leave the ImageView visible but unchanged.
                val image = p1 as a7.LoadedImage?
                if (image != null) {
                    val imageView = second as ImageView
                    imageView.setVisibility(View.VISIBLE)
                    if (image is a7.DrawableImage) {
                        imageView.setImageDrawable(image.drawable)
                    } else if (image is a7.BitmapImage) {
                        imageView.setImageBitmap(image.bitmap)
                    }
                }
                (first as v6.PreviewContainer).setVisibility(View.VISIBLE)
                return Unit
            }
            12 -> {
                val visibility = p1 as Visibility
                val state = first as TabState
                val visibilityByItem = state.visibilityByItem
                val item = second as IndexedValue<Any?>
                val wasVisible = visibilityByItem[item.value] ?: false
                val isVisible = visibility != Visibility.GONE
                val visibleItems = state.visibleItems
                // Keeps visibleItems ordered by original index: with visible indices [0,2,5] and
                // an item at index 3, position stops at 2, giving [0,2,3,5]; if no later item
                // exists, position becomes -1 and the item is appended.
                if (!wasVisible && isVisible) {
                    // insert before the first item with a larger original index
                    var position = 0
                    val iterator = visibleItems.iterator()
                    while (true) {
                        if (!iterator.hasNext()) {
                            position = -1
                            break
                        }
                        if (iterator.next().index > item.index) {
                            break
                        }
                        position++
                    }
                    val insertAt = if (position != -1) position else visibleItems.size
                    visibleItems.add(insertAt, item)
                    state.onItemInserted(insertAt)
                } else if (wasVisible && !isVisible) {
                    // indexOf relies on IndexedValue equality, which compares both index and
                    // value.
                    val removeAt = visibleItems.indexOf(item)
                    visibleItems.removeAt(removeAt)
                    state.onItemRemoved(removeAt)
                }
                // Records the new visibility on every call, so an unchanged state changes nothing
                // except this map entry.
                visibilityByItem[item.value] = isVisible
                return Unit
            }
            13 -> {
                (p1 as MutableList<Any?>).add(first as Int, second)
                return Unit
            }
            14 -> {
                val variable = p1 as app.model.Variable
                val host = first as app.ui.state.ActionHost
                // Problems are reported against the host view instead of being thrown, and the
                // variable is returned either way.
                if (variable !is x7.ArrayVariable) {
                    ob.ErrorReporter.report(host.view, IllegalArgumentException("Action requires array variable"))
                } else {
                    val array = variable.value as? JSONArray
                    if (array == null) {
                        ob.ErrorReporter.report(host.view, IllegalArgumentException("Invalid variable value"))
                    } else {
                        // The transform receives the current array, and its result replaces the
                        // variable's value.
                        variable.set((second as (JSONArray) -> JSONArray).invoke(array))
                    }
                }
                return variable
            }
            15 -> {
                // When enabled, an empty set disables no pages; otherwise every page is disabled,
                // so three items give {0,1,2} and zero items give an empty range.
                val enabled = p1 as Boolean
                val adapter = (first as l7.TabsLayout).divTabsAdapter
                if (adapter != null) {
                    val lastIndex = (second as TabsData).items.size - 1
                    adapter.setDisabledScrollPages(
                        if (enabled) LinkedHashSet<Int>() else (0..lastIndex).toMutableSet()
                    )
                }
                return Unit
            }
            16 -> {
                // The selection is stored before the adapter check, so it is kept even when no
                // pager exists yet.
                val selected = (p1 as Number).toLong()
                (first as k7.TabsBindingState).selectedTab = selected
                val adapter = (second as l7.TabsLayout).divTabsAdapter
                if (adapter != null) {
                    val pager = adapter.pager
                    if (pager != null) {
                        // clamp the value to the Int range
                        val high = selected shr 31
                        val index: Int
                        if (high != 0L && high != -1L) {
                            if (app.util.Assertions.enabled) {
                                com.ironsource.adapters.applovin.e_2.r("Unable convert '", "' to Int", selected)
                            }
                            index = if (selected > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                        } else {
                            index = selected.toInt()
                        }
                        // The page is set only when it differs, which avoids repeating a change
                        // that is already shown.
                        if (pager.currentItemIndex != index) {
                            pager.viewPager.setCurrentItem(index)
                        }
                    }
                }
                return Unit
            }
            17 -> {
                (first as Mutex).unlock(null)
                return Unit
            }
            18 -> {
                (first as na.HandlerContext).handler.removeCallbacks(second as Runnable)
                return Unit
            }
            19 -> {
                val changed = p1 as app.model.Variable
                val value = changed.value
                val lastValue = first as Ref.ObjectRef<Any?>
                // The comparison uses equals, so the observer fires only when the value actually
                // changes and the last seen value is updated first.
                if (lastValue.element != value) {
                    lastValue.element = value
                    (second as q6.ValueObserver).onChanged(value)
                }
                return Unit
            }
            20 -> {
                val variable = p1 as app.model.Variable
                // The callback runs only for variables whose names are not already declared in the
                // scope.
                if ((first as q6.VariableScope).variables[variable.name] == null) {
                    (second as (app.model.Variable) -> Any?).invoke(variable)
                }
                return Unit
            }
            else -> {
                // Order matters: the completion callback sees the error first, then the queue is
                // closed with that same error before it is drained.
                val error = p1 as Throwable?
                (first as app.core.CompletionCallback).invoke(error)
                val actor = second as androidx.fragment.app.MessageActor
                (actor.messageQueue as oa.MessageChannel).close(error)
                // hand every element still queued to the undelivered-element handler
                while (true) {
                    var element = (actor.messageQueue as oa.MessageChannel).poll()
                    // A FailedResult from poll is treated like an empty queue and ends the loop.
                    if (element is oa.FailedResult) {
                        element = null
                    }
                    if (element == null) {
                        break
                    }
                    // Each leftover element is handed over together with the closing error, which
                    // may be null.
                    v0.ActorCallbacks.onUndelivered.invoke(element, error)
                }
                return Unit
            }
        }
    }

    /**
     * Builds kind 14, with the host as first and the array transform as second.
     */
    constructor(host: app.ui.state.ActionHost, transform: (JSONArray) -> JSONArray) : this(14, host, transform)

    /**
     * Builds kind 10, with the beacon host as first and the resolver as second.
     */
    constructor(
        beaconHost: BeaconHost,
        host: app.ui.state.ActionHost,
        resolver: x8.h,
        view: l7.TargetView
    ) : this(10, beaconHost, resolver)

    /**
     * Builds kind 15, with the layout as first and the tabs data as second.
     */
    constructor(layout: l7.TabsLayout, state: k7.TabsBindingState, tabs: TabsData) : this(15, layout, tabs)
}
