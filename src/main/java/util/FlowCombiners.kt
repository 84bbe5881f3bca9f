package util

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow

/** combineLatest with a flow as its second source, collected while the result is observed. */
fun <A, B> combineLatest(first: LiveData<A>, second: Flow<B>): LiveData<Pair<A?, B?>> =
    combineLatest(first, second.asLiveData())
