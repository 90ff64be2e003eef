package config

/** Alternative JSON names attached to a property. */
class AlternativeNames(private val values: Array<String>?) {
    fun names(): Array<String>? = values
}

/** The JSON format configuration. */
class JsonFormat
