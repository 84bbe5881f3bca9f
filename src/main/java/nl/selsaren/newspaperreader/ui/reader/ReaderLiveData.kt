package nl.selsaren.newspaperreader.ui.reader

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/** LiveData's getValue, as the reader screen reads its view model's state. */
internal fun <T> LiveData<T>.d(): T? = value

/** LiveData's setValue, as the reader screen writes its view model's state. */
internal fun <T> MutableLiveData<T>.k(value: T) {
    this.value = value
}

/** The latest value a replaying flow holds, read as the screen reads LiveData. */
internal fun <T> SharedFlow<T>.d(): T? = replayCache.lastOrNull()

/** Observes a flow as LiveData, while the owner is started. */
internal fun <T> Flow<T>.observe(owner: LifecycleOwner, observer: (T) -> Unit) {
    asLiveData().observe(owner) { observer(it) }
}
