// Stand-in for DivKit's com.yandex.div.json.ParsingException.
package com.yandex.div.json

class ParsingException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)
