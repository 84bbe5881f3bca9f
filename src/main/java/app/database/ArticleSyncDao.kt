package app.database

import M8.f0_2
import app.entity.SearchKeyword

abstract class ArticleSyncDao {
    abstract val database: f0_2<*>

    abstract suspend fun fetchRemote(coroutineScope: String)

    abstract suspend fun loadLocal()

    abstract suspend fun saveFetched(searchKeyword: SearchKeyword)

    abstract suspend fun finish()

    /**
     * Runs fetch, save and finish in that order. loadLocal is not part of this sequence.
     */
    open suspend fun sync(searchKeyword: SearchKeyword) {
        fetchRemote(searchKeyword.keyword)
        saveFetched(searchKeyword)
        finish()
    }
}
