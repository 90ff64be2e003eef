package event

/** An event delivered to a callback. */
class Event(val name: String)
