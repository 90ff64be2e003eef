package app.log

/** The id of a data tag. */
class LogId(val id: String)
