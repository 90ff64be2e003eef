package app.mask

import android.content.Context
import android.view.View
import androidx.emoji2.text.b0_2
import androidx.fragment.app.i_2
import card.errors.MissingTemplateExplainer
import config.AlternativeNames
import config.JsonFormat
import encoding.NameChecks
import event.Event
import inject.Provider
import java.io.File
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.json.internal.JsonException
import reflect.ClassRef
import errorhandling.CardErrorHandler
import rules.Rule
import schema.Descriptor
import serial.CacheEntry
import serial.ComputeCache
import serial.EnumAdapter
import serial.EnumDescriptor
import cards.CursorHelper
import storage.CursorWrapper
import cardstorage.CardStorage
import transform.CompositeErrorTransformer
import explainers.CardErrorExplainer
import tree.Evaluator
import tree.Node
import variables.Scope

/**
 * Lazily computed value; [kind] selects the computation that [invoke] does with [owner] and [argument].
 */
class MaskLazyValue(
    val kind: Int,
    val owner: Any?,
    val argument: Any?
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Advance the shared index to the next dynamic slot and return its filter
                val jFilter = owner as Ref.IntRef
                val pair = argument as BaseMask
                // Non-dynamic slots are skipped by moving the shared index forward. It stops on
                // the dynamic slot and does not move past it.
                while (jFilter.element < pair.getDestructedValue().size) {
                    val destructedSource = pair.getDestructedValue()
                    if (destructedSource[jFilter.element] !is DynamicMaskSlot) {
                        jFilter.element++
                    } else {
                        break
                    }
                }

                val destructedValue = pair.getDestructedValue()
                var index = destructedValue.getOrNull(jFilter.element)

                // If no dynamic slot remains at the index, the result is null.
                return when (index) {
                    is DynamicMaskSlot -> index.filter
                    else -> null
                }
            }

            1 -> {
                val pair = owner as CursorWrapper
                // An invalidated wrapper throws instead of reading from its cursor.
                if (pair.invalidated)
                    throw IllegalStateException("Data no longer valid!")

                val name1 = pair.getCursor()
                val name2 = pair.getCursor()

                val index = CursorHelper.getColumnIndex(name2, "raw_json_data")
                val run = name1.getBlob(index)
                return CursorHelper.parseRawJson(run)
            }

            2 -> {
                val holder = argument as b0_2
                val p1 = owner as Provider<*>?
                if (p1 == null) return MissingTemplateExplainer(
                    holder.b as CardStorage,
                    holder.c as CardErrorHandler
                )
                else return CompositeErrorTransformer(
                    arrayOf<CardErrorExplainer>(
                        p1.get() as CardErrorExplainer,
                        MissingTemplateExplainer(holder.b as CardStorage, holder.c as CardErrorHandler)
                    )
                )
            }

            3 -> {
                val fragment = owner as i_2
                (fragment.e as (Event) -> Any?).invoke(argument as Event)
                return Unit
            }

            4 -> {
                (owner as View.OnClickListener).onClick(argument as View)
                return Unit
            }

            5 -> {
                val pair = owner as Rule
                return pair.condition.evaluate(argument as Scope)
            }

            6 -> {
                val context = owner as Context
                val format_ = "divkit_optimized_viewpool_profile_%s.json"
                // The argument fills the %s of the file name, and the file lives in the app's
                // files directory.
                return File(context.getFilesDir(), String.format(format_, argument as String))
            }

            7 -> {
                val pair = owner as ComputeCache
                val name1 = pair.getCompute()

                val name2 = name1.invoke(argument as ClassRef<*>)
                return CacheEntry(name2)
            }

            8 -> {
                // Use the adapter's descriptor, or build one from its enum values
                val adapter = owner as EnumAdapter
                val descriptor = adapter.descriptor
                // When the adapter has no descriptor, one named by the argument is built with one
                // element per enum value, in the order of values.
                if (descriptor == null) {
                    val values = adapter.values
                    val secondary = EnumDescriptor(argument as String, values.size)
                    for (previousElement in values) {
                        secondary.addElement(previousElement.name, false)
                    }
                    return secondary
                }
                return descriptor
            }

            9 -> {
                // Map every alternative name to the index of its property
                val secondary = linkedMapOf<String, Int>()
                val descriptor = owner as Descriptor
                val name1 = argument as JsonFormat
                // The descriptor is validated against the format before any names are mapped.
                NameChecks.validate(descriptor, name1)

                val elementsCount = descriptor.getElementsCount()
                for (i in 0 until elementsCount) {
                    val annotations = descriptor.getElementAnnotations(i) as Iterable<*>
                    val firstMatch = ArrayList<Any?>()
                    for (previousElement in annotations) {
                        if (previousElement is AlternativeNames) {
                            firstMatch.add(previousElement)
                        }
                    }

                    // A property is only used when it has exactly one AlternativeNames annotation;
                    // with none or several it is skipped.
                    val firstIndex = when (firstMatch.size) {
                        1 -> firstMatch[0]
                        else -> null
                    } as AlternativeNames?

                    if (firstIndex != null) {
                        val names = firstIndex.names()
                        if (names != null) {
                            for (name in names) {
                                // A name already mapped, even one repeated within the same
                                // property, throws a JsonException naming both properties.
                                if (secondary.containsKey(name)) {
                                    throw JsonException(
                                        "The suggested name '" +
                                            name +
                                            "' for property " +
                                            descriptor.getElementName(i) +
                                            " is already one of the names for property " +
                                            descriptor.getElementName(
                                                (secondary.getValue(name) as Number).toInt()
                                            ) +
                                            " in " +
                                            descriptor
                                    )
                                }
                                secondary[name] = i
                            }
                        }
                    }
                }

                // An empty result returns the shared empty map instead of the new one.
                return if (secondary.isEmpty()) emptyMap<String, Int>() else secondary
            }

            else -> {
                val dContent = argument as Node
                val right = dContent.getRight()
                val innerContent = (owner as Evaluator).evaluate(right)
                // The position moves to the right node's index only after that node has been
                // evaluated.
                dContent.moveTo(dContent.getRight().index)
                return innerContent
            }
        }
    }
}
