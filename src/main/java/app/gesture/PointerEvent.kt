package app.gesture

/** A pointer event, matched by its center offset. */
class PointerEvent(val centerOffset: Long)
