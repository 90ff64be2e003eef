/*
 * Loads stored cards from the database, parses each into card data and caches the parsed cards by
 * id, so later calls do not parse them again. getAll builds a filter of ids to include or exclude,
 * reads the matching rows, requests the template context for their groups, deserializes each row
 * and merges the new cards into the cache. Cards whose load or parse failed are remembered by id
 * and retried on the next call. Once a load has happened and no errors remain, getAll returns the
 * cache without touching the database.
 */
package com.yandex.div.storage

import android.database.sqlite.SQLiteDatabaseLockedException
import android.os.SystemClock
import androidx.emoji2.text.b0_2
import cards.CardData
import cards.CursorHelper
import cards.DivDataResult
import cards.DivStorage
import cards.LoadResult
import cards.StoredCard
import com.yandex.div.json.ParsingException
import com.yandex.div.storage.database.StorageException
import app.ads.AdEventHandler
import events.CardFilter
import parsing.DivParser
import parsing.TemplateProvider
import providers.DivParserProvider
import query.SqlQuery
import card.errors.CardErrorReporter
import templates.TemplateContext

/**
 * Implementation of the [DivStorage] API that caches loaded cards by id.
 */
class CachingDivStorage(
    private val database: CursorHelper,
    private val templateProvider: TemplateProvider,
    adEventHandler: AdEventHandler,
    private val divParserProvider: DivParserProvider,
    private val explainerHolder: b0_2
) : DivStorage {
    /**
     * Holds only successfully parsed cards; getAll adds or overwrites entries here and never
     * removes them.
     */
    private val cardsById = mutableMapOf<String, CardData>()

    /**
     * Errors from the last getAll call, grouped by card id; errors whose card id is null are
     * dropped, so their cards are not singled out for retry.
     */
    private var errorsByCardId = emptyMap<String, List<DivDataRepositoryException>>()
    private var loaded = false

    override fun getAll(): DivDataResult {
        // Fast path: everything loaded cleanly before, so the cache is the full result.
        if (loaded && errorsByCardId.isEmpty()) {
            return DivDataResult(cardsById.values.toList(), emptyList())
        }

        // Once loaded, only cards that failed are reloaded; before that, all cards except cached ones without errors
        val (idsToRestore, idsToExclude) = if (loaded) {
            errorsByCardId.keys to emptySet<String>()
        } else {
            // Example: cached ids {a, b} with an error on b exclude only a, so b and every
            // uncached row are read.
            emptySet<String>() to (cardsById.keys - errorsByCardId.keys)
        }

        val restored = load(idsToRestore, idsToExclude)

        // Requests each distinct group's template context once before parsing; deserialize asks
        // again for every card.
        restored.restoredData.groupBy { it.groupId }.keys
            .forEach { groupId -> templateProvider.getTemplateContext(groupId) }

        val restoredDataResult = deserialize(restored.restoredData, restored.errors)

        // Built before the cache update, so already cached cards come first, followed by the newly
        // restored ones.
        val updatedDataResult = DivDataResult(cardsById.values + restoredDataResult.resultData,
            restoredDataResult.errors)

        restoredDataResult.resultData.forEach { cardsById[it.id] = it }

        loaded = true

        // Replaces the previous error map rather than merging with it, so a card that now parses
        // is no longer retried.
        errorsByCardId = restoredDataResult.errors.groupBy { it.cardId }
            .filterKeys { it != null } as Map<String, List<DivDataRepositoryException>>
        return updatedDataResult
    }

    private fun load(idsToRestore: Set<String>, idsToExclude: Set<String>): LoadResult {
        val restoredData = mutableListOf<StoredCard>()
        val errors = mutableListOf<StorageException>()
        val groupIds = mutableSetOf<String>()
        val restoreList = idsToRestore.toList()
        val excludeList = idsToExclude.toList()

        // Example: restoring {x} with nothing excluded gives "layout_id IN" plus the joined list;
        // when both sets are empty, no filter clause is passed.
        val where = when {
            restoreList.isEmpty() && excludeList.isEmpty() -> null
            restoreList.isEmpty() -> "layout_id NOT IN " + AdEventHandler.join(excludeList)
            excludeList.isEmpty() -> "layout_id IN " + AdEventHandler.join(restoreList)
            else -> "layout_id NOT IN " + AdEventHandler.join(excludeList) +
                " AND layout_id IN " + AdEventHandler.join(restoreList)
        }

        try {
            database.query(SqlQuery(where, 1)).use { result ->
                val cursor = result.cursor

                // An empty result returns both empty lists without moving the cursor.
                if (cursor.count == 0) {
                    return LoadResult(restoredData, errors)
                }

                if (!cursor.moveToFirst()) {
                    return LoadResult(restoredData, errors)
                }

                do {
                    // Rows for which read returns null are skipped.
                    CursorHelper.read(cursor, errors)?.let {
                        restoredData.add(it)
                        groupIds.add(it.groupId)
                    }
                } while (cursor.moveToNext())
            }
        } catch (e: SQLiteDatabaseLockedException) {
            errors.add(CursorHelper.createError(database, e, "Exception on load data from storage"))

        } catch (e: IllegalStateException) {
            errors.add(CursorHelper.createError(database, e, "Exception on load data from storage"))
        }

        return LoadResult(restoredData, errors)

    }

    private fun deserialize(
        restoredData: List<StoredCard>,
        dbErrors: List<StorageException>
    ): DivDataResult {
        val errors: MutableList<DivDataRepositoryException> = mutableListOf()
        // Storage errors are wrapped with their card id so that getAll can group them for retry.
        errors.addAll(dbErrors.map { DivDataRepositoryException.StorageException(it, it.message, it.cardId) })
        SystemClock.uptimeMillis()
        val resultData = restoredData.map {
            val templateContextProvider = templateProvider.getTemplateContext(it.groupId)
            val cardErrorReporter = CardErrorReporter(
                it.id,
                it.groupId,
                it.metadata,
                explainerHolder,
                templateContextProvider.logger,
            )
            val templateContext = TemplateContext(
                cardErrorReporter,
                templateContextProvider.templates
            )
            // A parse failure is logged, recorded against the card id and drops that card, so
            // getAll retries it on the next call.
            val divData = try {
                (divParserProvider.get() as DivParser).parse(templateContext, it.divData)
            } catch (e: ParsingException) {
                templateContext.logger.logError(e)
                errors.add(DivDataRepositoryException.JsonParsingException(e, "Error parsing DivData", it.id))
                return@map null
            }
            CardData(
                id = it.id,
                divData = divData,
                metadata = it.metadata
            )
        }.filterNotNull()
        SystemClock.uptimeMillis()
        CardFilter.Companion.getON()
        return DivDataResult(resultData, errors)
    }
}
