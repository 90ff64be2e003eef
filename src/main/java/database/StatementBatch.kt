package database

enum class StatementFlags { DEFAULT }

/** One statement of a batch: its items and options. */
class StatementBatch(val items: List<Any?>, val flags: StatementFlags)
