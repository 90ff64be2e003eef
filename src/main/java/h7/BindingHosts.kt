package h7

import beacon.BeaconSender

/** Holder of the beacon sender used by beacon actions. */
class BeaconHost(val beaconSender: BeaconSender)

/** The names of the variables being watched. */
class VariableStore {
    val observedNames: MutableCollection<String> = LinkedHashSet()
}

/** Visible items of a tab, kept sorted by index; subclasses hear of each insert and removal. */
open class TabState {
    val visibilityByItem = HashMap<Any?, Boolean>()
    val visibleItems = ArrayList<IndexedValue<Any?>>()

    open fun onItemInserted(position: Int) {}

    open fun onItemRemoved(position: Int) {}
}
