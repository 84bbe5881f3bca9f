package nl.selsaren.newspaperreader.ui.reader

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow

/** Observes a flow as LiveData, while the owner is started. */
internal fun <T> Flow<T>.observe(owner: LifecycleOwner, observer: (T) -> Unit) {
    asLiveData().observe(owner) { observer(it) }
}
