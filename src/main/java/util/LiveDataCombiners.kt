package util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/** The latest values of both sources as a pair, emitted whenever either changes; a source with no value yet gives null. */
fun <A, B> combineLatest(first: LiveData<A>, second: LiveData<B>): LiveData<Pair<A?, B?>> =
    MediatorLiveData<Pair<A?, B?>>().apply {
        addSource(first) { value = it to second.value }
        addSource(second) { value = first.value to it }
    }

/** The receiver's and other's values as a pair, emitted only once both have a value. */
fun <A, B> LiveData<A>.combineLiveData(other: LiveData<B>): LiveData<Pair<A, B>> =
    MediatorLiveData<Pair<A, B>>().apply {
        val emit = {
            val a = this@combineLiveData.value
            val b = other.value
            if (a != null && b != null) value = a to b
        }
        addSource(this@combineLiveData) { emit() }
        addSource(other) { emit() }
    }

/** Sets the value unless it equals the current one. */
fun <T> MutableLiveData<T>.updateValue(newValue: T) {
    if (value != newValue) value = newValue
}
