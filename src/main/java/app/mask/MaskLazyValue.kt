/*
 * Runs one of several unrelated computations when invoked as a zero-argument function, chosen by
 * kind, with owner and argument cast to the types that branch expects. Kind 0 walks a mask's slots
 * using an index shared through a Ref, so successive calls pick up where the last one stopped. The
 * other kinds read a JSON blob from a cursor, build error explainers, forward an event or click,
 * evaluate a rule or tree node, build a file path, wrap a computed cache value, or build
 * serialization metadata. The instance holds no state beyond its three constructor values.
 */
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
import javax.inject.Provider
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
    /**
     * Nothing is cached: each call reruns its branch, and a cast that does not match the kind
     * fails with an exception.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Advance the shared index to the next dynamic slot and return its filter
                val index = owner as Ref.IntRef
                val mask = argument as BaseMask
                // The loop stops on the first dynamic slot at or after the current index and
                // leaves the index on it. For example, with slots [fixed, dynamic, fixed] and
                // index 0, the index becomes 1 and slot 1's filter is returned; calling again
                // returns the same filter unless the caller moves the index on.
                while (index.element < mask.getDestructedValue().size) {
                    if (mask.getDestructedValue()[index.element] !is DynamicMaskSlot) {
                        index.element++
                    } else {
                        break
                    }
                }

                // Once the index reaches the slot count, getOrNull yields null, so a mask with no
                // dynamic slots left returns null.
                val slot = mask.getDestructedValue().getOrNull(index.element)

                return when (slot) {
                    is DynamicMaskSlot -> slot.filter
                    else -> null
                }
            }

            1 -> {
                val wrapper = owner as CursorWrapper
                // The invalidated flag is checked before the cursor is touched, so a stale wrapper
                // never reads from it.
                if (wrapper.invalidated)
                    throw IllegalStateException("Data no longer valid!")

                val cursor = wrapper.getCursor()

                // The column index is looked up by name on every call.
                val index = CursorHelper.getColumnIndex(cursor, "raw_json_data")
                val blob = cursor.getBlob(index)
                return CursorHelper.parseRawJson(blob)
            }

            2 -> {
                val holder = argument as b0_2
                // With no provider, only the missing-template explainer is returned. Otherwise the
                // provided explainer is placed first in the array and the missing-template one
                // second.
                val explainerProvider = owner as Provider<*>?
                if (explainerProvider == null) return MissingTemplateExplainer(
                    holder.b as CardStorage,
                    holder.c as CardErrorHandler
                )
                else return CompositeErrorTransformer(
                    arrayOf<CardErrorExplainer>(
                        explainerProvider.get() as CardErrorExplainer,
                        MissingTemplateExplainer(holder.b as CardStorage, holder.c as CardErrorHandler)
                    )
                )
            }

            3 -> {
                // The argument is passed to the function held in the owner's e field, and its
                // result is dropped.
                val fragment = owner as i_2
                (fragment.e as (Event) -> Any?).invoke(argument as Event)
                return Unit
            }

            // The click goes to the owner's listener, and Unit is returned whatever the listener
            // does.
            4 -> {
                (owner as View.OnClickListener).onClick(argument as View)
                return Unit
            }

            5 -> {
                val rule = owner as Rule
                return rule.condition.evaluate(argument as Scope)
            }

            6 -> {
                val context = owner as Context
                // The argument replaces %s in this pattern. The File only names a path under the
                // app's files directory and creates nothing on disk.
                val fileNameFormat = "divkit_optimized_viewpool_profile_%s.json"
                return File(context.getFilesDir(), String.format(fileNameFormat, argument as String))
            }

            7 -> {
                val cache = owner as ComputeCache
                val compute = cache.getCompute()

                // The compute function runs on every invoke, and its result is wrapped in a new
                // entry.
                val value = compute.invoke(argument as ClassRef<*>)
                return CacheEntry(value)
            }

            8 -> {
                // Use the adapter's descriptor, or build one from its enum values
                val adapter = owner as EnumAdapter
                val descriptor = adapter.descriptor
                // A built descriptor is not stored back on the adapter, so each call with a null
                // descriptor builds a new one.
                if (descriptor == null) {
                    val values = adapter.values
                    val built = EnumDescriptor(argument as String, values.size)
                    for (value in values) {
                        built.addElement(value.name, false)
                    }
                    return built
                }
                return descriptor
            }

            9 -> {
                // Map every alternative name to the index of its property
                val indexByName = linkedMapOf<String, Int>()
                val descriptor = owner as Descriptor
                val format = argument as JsonFormat
                // Validation runs before any names are mapped.
                NameChecks.validate(descriptor, format)

                val elementsCount = descriptor.getElementsCount()
                for (i in 0 until elementsCount) {
                    val annotations = descriptor.getElementAnnotations(i) as Iterable<*>
                    val alternativeNames = ArrayList<Any?>()
                    for (annotation in annotations) {
                        if (annotation is AlternativeNames) {
                            alternativeNames.add(annotation)
                        }
                    }

                    // Only a property with exactly one AlternativeNames annotation is used. With
                    // none or with two, the value is null and the property is skipped.
                    val alternativeName = when (alternativeNames.size) {
                        1 -> alternativeNames[0]
                        else -> null
                    } as AlternativeNames?

                    if (alternativeName != null) {
                        val names = alternativeName.names()
                        if (names != null) {
                            for (name in names) {
                                // A name already in the map throws, even if it was added for this
                                // same property.
                                if (indexByName.containsKey(name)) {
                                    throw JsonException(
                                        "The suggested name '" +
                                            name +
                                            "' for property " +
                                            descriptor.getElementName(i) +
                                            " is already one of the names for property " +
                                            descriptor.getElementName(
                                                indexByName.getValue(name)
                                            ) +
                                            " in " +
                                            descriptor
                                    )
                                }
                                indexByName[name] = i
                            }
                        }
                    }
                }

                // An empty result returns the shared empty map instead of the new one.
                return if (indexByName.isEmpty()) emptyMap<String, Int>() else indexByName
            }

            else -> {
                // Any kind other than 0 to 9 lands here, including negative values. moveTo runs
                // after the evaluation, so the evaluation sees the node before it moves.
                val node = argument as Node
                val right = node.getRight()
                val result = (owner as Evaluator).evaluate(right)
                node.moveTo(node.getRight().index)
                return result
            }
        }
    }
}
