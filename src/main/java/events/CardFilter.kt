/*
 * Holds one shared CardFilter, created once, and returns it from getON.
 */
package events

class CardFilter {
    companion object {
        private val ON = CardFilter()

        fun getON(): CardFilter = ON
    }
}
