package cards

import com.yandex.div.storage.DivDataRepositoryException
import com.yandex.div.storage.database.StorageException
import org.json.JSONObject
import parsing.DivData

/** Gives every stored card, with the errors met while loading them. */
interface DivStorage {
    fun getAll(): DivDataResult
}

/** A parsed card. */
class CardData(val id: String, val divData: DivData, val metadata: JSONObject)

class DivDataResult(val resultData: List<CardData>, val errors: List<DivDataRepositoryException>)

/** A row of the cards table, its card JSON not yet parsed. */
class StoredCard(val id: String, val groupId: String, val divData: JSONObject, val metadata: JSONObject)

class LoadResult(val restoredData: List<StoredCard>, val errors: List<StorageException>)
