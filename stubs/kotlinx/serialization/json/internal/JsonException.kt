// Stand-in for kotlinx.serialization's internal JsonException.
package kotlinx.serialization.json.internal

class JsonException(message: String) : IllegalArgumentException(message)
