// Stand-in for DivKit's storage exceptions in com.yandex.div.storage.
package com.yandex.div.storage

import com.yandex.div.json.ParsingException

sealed class DivDataRepositoryException(message: String?, cause: Throwable, val cardId: String?) :
    RuntimeException(message, cause) {
    class StorageException(
        cause: com.yandex.div.storage.database.StorageException,
        message: String?,
        cardId: String?
    ) : DivDataRepositoryException(message, cause, cardId)

    class JsonParsingException(cause: ParsingException, message: String, cardId: String?) :
        DivDataRepositoryException(message, cause, cardId)
}

class DivStorageErrorException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)
