package tree

/** Evaluates a node and returns its value. */
fun interface Evaluator {
    fun evaluate(node: Node): Any?
}

/** A parse position at [index]; [getRight] is the next node. */
class Node(val index: Int, private val right: Node?) {
    var position = index
        private set

    fun getRight(): Node = right!!

    fun moveTo(index: Int) {
        position = index
    }
}
