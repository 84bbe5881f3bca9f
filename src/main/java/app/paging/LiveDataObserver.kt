package app.paging

/** The decompiled name of Paging's list adapter (submitData, refresh, retry, load states). */
typealias LiveDataObserver<T, VH> = androidx.paging.PagingDataAdapter<T, VH>
