package app.paging

/** The decompiled name of Paging's page stream value. */
typealias LifecycleEvent<T> = androidx.paging.PagingData<T>
