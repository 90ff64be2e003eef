package app.core

/** Told that an actor has finished, with its error or null. */
typealias CompletionCallback = (Throwable?) -> Unit
