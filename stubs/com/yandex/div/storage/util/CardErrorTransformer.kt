// Stand-in for DivKit's com.yandex.div.storage.util.CardErrorTransformer and its detailed error.
package com.yandex.div.storage.util

import org.json.JSONObject

interface CardErrorTransformer {
    class CardDetailedErrorException(
        detail: String?,
        cause: Throwable,
        val templateId: String? = null,
        val cardId: String?,
        val groupId: String,
        val metadata: JSONObject,
        val allDetails: String? = null
    ) : RuntimeException(detail, cause)
}
