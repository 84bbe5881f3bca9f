/*
 * Looks up the event for the image-link dialog once, keyed by the eventId navigation argument. It
 * exposes the result as a state flow that starts as Loading and becomes Loaded after the lookup.
 */
package nl.selsaren.pubble.dialogs.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dialogs.ImageLinkDialogFragmentArgs
import events.EventProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import state.ImageLinkState
import app.usecase.GetEventFromCache

@HiltViewModel
class ImageLinkDialogViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    getEventFromCache: GetEventFromCache
) : ViewModel() {
    private val eventProvider: EventProvider = getEventFromCache

    // Navigation arguments; a missing "eventId" falls back to -1.
    private val args = ImageLinkDialogFragmentArgs(
        if (savedStateHandle.contains("eventId")) {
            // A key that is present but holds null is rejected with an exception instead of
            // falling back to -1.
            savedStateHandle.get<Int>("eventId")
                ?: throw IllegalArgumentException("Argument \"eventId\" of type integer does not support null values")
        } else {
            -1
        }
    )

    /**
     * Eager sharing starts the lookup when the view model is created, not when the fragment first
     * collects. The single Loaded value is then kept for any later collector.
     */
    val articleFlow: StateFlow<ImageLinkState> =
        flow {
            emit(ImageLinkState.Loaded(eventProvider.getEvent(args.eventId)))
        }
            .stateIn(viewModelScope, SharingStarted.Eagerly, ImageLinkState.Loading())
}
