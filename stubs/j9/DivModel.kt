// Stand-in for obfuscated DivKit data-model classes read by androidx.lifecycle.DispatchLambda and LazyFunction.
package j9

enum class InputType { SINGLE_LINE_TEXT, MULTI_LINE_TEXT, PHONE, NUMBER, EMAIL, URI, PASSWORD }

enum class Visibility { VISIBLE, INVISIBLE, GONE }

class Condition(val valueExpression: x8.e_2<*>)

class TabsData(val items: List<*>)

class ContainerDiv(val value: Container) {
    class Container(val itemsExpression: x8.e_2<*>)
}

class ActionData(val urlExpression: x8.e_2<*>?)

object nr {
    /** Hash of a descriptor: its name combined with its type parameters. */
    @JvmStatic
    fun x(descriptor: ta.h, typeParameters: Array<out ta.g_2?>): Int =
        31 * descriptor.serialName.hashCode() + typeParameters.contentHashCode()
}
