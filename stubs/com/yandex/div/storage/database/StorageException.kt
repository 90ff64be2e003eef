// Stand-in for DivKit's com.yandex.div.storage.database.StorageException.
package com.yandex.div.storage.database

class StorageException(message: String?, cause: Throwable? = null, val cardId: String? = null) :
    RuntimeException(message, cause)
