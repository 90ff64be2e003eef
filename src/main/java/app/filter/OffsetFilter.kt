package app.filter

/** The registered pointer offsets; removing one reports whether it was registered. */
class OffsetFilter : HashSet<Long>()
