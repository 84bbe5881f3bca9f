/*
 * Holds the gallery dialog's state. It starts as Initial(0) and is replaced once by a Loaded state
 * when the event provider finds a gallery for the saved-state arguments. The gallery's own start
 * position is used. After that it changes only through setPage, and if no gallery is found it
 * stays Initial.
 */
package nl.selsaren.pubble.dialogs.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import events.EventProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import state.GalleryState
import app.usecase.GetEventFromCache

@HiltViewModel
class ImageGalleryDialogViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    getEventFromCache: GetEventFromCache
) : ViewModel() {
    private val eventProvider: EventProvider = getEventFromCache

    private val _galleryStateFlow = MutableStateFlow<GalleryState>(GalleryState.Initial(0))
    val galleryStateFlow: StateFlow<GalleryState> = _galleryStateFlow

    init {
        viewModelScope.launch {
            val gallery = eventProvider.getImageGallery(savedStateHandle) ?: return@launch
            _galleryStateFlow.value = GalleryState.Loaded(gallery.position, gallery)
        }
    }

    fun setPage(position: Int) {
        _galleryStateFlow.update { state ->
            // Nothing to page through before a gallery is loaded.
            val data = state.data ?: return
            // The return above leaves setPage itself, so update writes nothing. Positions are not
            // range-checked here; the fragment ignores out-of-range ones.
            GalleryState.Loaded(position, data)
        }
    }
}
