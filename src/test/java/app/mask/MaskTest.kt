/*
 * Tests MaskLazyValue's remaining kinds, each chosen by its integer and given an owner and an
 * argument, plus value equality for DynamicMaskSlot and MaskData. The value helper builds a lazy
 * value and invokes it at once. The names helper builds a Descriptor whose element i is called "p"
 * plus i and carries AlternativeNames from the matching array. The kinds cover the next dynamic
 * mask slot, event delivery, view clicks, rule evaluation, a profile file, cache entries, enum
 * descriptors, alternative-name maps and a fallback that evaluates a tree node.
 */
package app.mask

import android.view.View
import config.AlternativeNames
import event.Event
import kotlinx.serialization.json.internal.JsonException
import matching.MaskFilter
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import schema.Descriptor
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MaskTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private fun value(kind: Int, owner: Any?, argument: Any?) = MaskLazyValue(kind, owner, argument).invoke()
    private fun names(vararg names: Array<String>) = object : Descriptor {
        override fun getElementsCount() = names.size
        override fun getElementAnnotations(index: Int) = listOf(AlternativeNames(names[index]))
        override fun getElementName(index: Int) = "p$index"
    }

    @Test fun kind0NextDynamicSlotFilter() {
        // The key turns each '#' into a digit slot with '_' as placeholder, and every other
        // character stays fixed.
        val mask = BaseMask(MaskData("+1 (##)", listOf(MaskKey('#', "\\d", '_')), false))
        val index = kotlin.jvm.internal.Ref.IntRef()
        // In "+1 (##)" the characters +, 1, space and ( fill positions 0 to 3. The first '#' slot
        // is therefore at 4, and its filter is returned while the index moves there.
        assertEquals(MaskFilter("\\d"), value(0, index, mask))
        assertEquals(4, index.element)
        // From position 6 only the closing parenthesis is left, so no dynamic slot is found.
        index.element = 6
        assertNull(value(0, index, mask))
    }

    @Test fun kind3DeliversEvent() {
        var got: Event? = null
        val event = Event("tap")
        // Kind 3 hands the very same event instance to the owner's callback.
        value(3, androidx.fragment.app.i_2("", true, { e: Event -> got = e }), event)
        assertSame(event, got)
    }

    @Test fun kind4ClicksView() {
        var clicked: View? = null
        val view = View(ctx)
        // Kind 4 calls the listener with the argument view.
        value(4, View.OnClickListener { clicked = it }, view)
        assertSame(view, clicked)
    }

    @Test fun kind5EvaluatesRule() {
        // Kind 5 evaluates the rule against the scope, so reading "a" from its values yields 3.
        assertEquals(3, value(5, rules.Rule { it.values["a"] }, variables.Scope(mapOf("a" to 3))))
    }

    @Test fun kind6ProfileFile() {
        // Kind 6 builds the profile file name from the argument "main" inside the app's files
        // directory.
        assertEquals(File(ctx.filesDir, "divkit_optimized_viewpool_profile_main.json"), value(6, ctx, "main"))
    }

    @Test fun kind7ComputesCacheEntry() {
        val entry = value(7, serial.ComputeCache { it.simpleName }, String::class) as serial.CacheEntry
        assertEquals("String", entry.value)
    }

    @Test fun kind8EnumDescriptor() {
        // Without a stored descriptor, the adapter builds one from the enum constants in
        // declaration order.
        val built = value(8, serial.EnumAdapter(null, j9.Visibility.values()), "V") as Descriptor
        assertEquals(listOf("VISIBLE", "INVISIBLE", "GONE"), (0 until built.getElementsCount()).map { built.getElementName(it) })
        // An adapter that already holds a descriptor returns it unchanged, ignoring its empty
        // constant array and the new name.
        assertSame(built, value(8, serial.EnumAdapter(built, emptyArray()), "W"))
    }

    @Test fun kind9AlternativeNames() {
        // Each alternative name maps to the index of the element that carries it, so b and c both
        // map to 1. No elements gives an empty map.
        assertEquals(mapOf("a" to 0, "b" to 1, "c" to 1), value(9, names(arrayOf("a"), arrayOf("b", "c")), config.JsonFormat()))
        assertEquals(emptyMap<String, Int>(), value(9, names(), config.JsonFormat()))
        // Reusing "a" for element 1 after element 0 must throw JsonException, and the message
        // names both properties.
        val error = assertThrows(JsonException::class.java) { value(9, names(arrayOf("a"), arrayOf("a")), config.JsonFormat()) }
        assertTrue(error.message!!.contains("property p1 is already one of the names for property p0"))
    }

    @Test fun elseEvaluatesRightNodeThenAdvances() {
        val node = tree.Node(0, tree.Node(5, null))
        // Any kind not matched, here 10, falls to the evaluator. The root's right node has index
        // 5, so the result is 10.
        assertEquals(10, value(10, tree.Evaluator { it.index * 2 }, node))
        // After evaluation, the node's position advances to the index of the node it evaluated.
        assertEquals(5, node.position)
    }

    @Test fun dynamicSlotEqualityCoversCharFilterPlaceholder() {
        val slot = DynamicMaskSlot(MaskFilter("\\d"), '_')
        val other = DynamicMaskSlot(MaskFilter("\\d"), '_')
        // Equal slots need an equal filter, current char and placeholder, and equal slots must
        // also hash alike.
        assertTrue(slot == other && slot.hashCode() == other.hashCode())
        // Filling in a char or dropping the filter each break equality.
        other.char = '1'
        assertNotEquals(slot, other)
        assertNotEquals(slot, DynamicMaskSlot(null, '_'))
    }

    @Test fun maskDataValueEquality() {
        val data = MaskData("##", listOf(MaskKey('#', null, '_')), true)
        assertEquals(data.hashCode(), data.copy().hashCode())
        assertEquals(data, data.copy())
        // Equality also covers alwaysVisible, so copies differing only in that flag are unequal.
        assertNotEquals(data, data.copy(alwaysVisible = false))
    }
}
