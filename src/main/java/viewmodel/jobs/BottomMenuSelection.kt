package viewmodel.jobs

import event.Event
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import app.action.ProcessItemActions

/** Looks up the selected bottom menu item and publishes it as an event. */
internal suspend fun NavigationViewModel.bottomMenuSelection(
    action: Int, label: String
) {
    // A failed or null lookup is dropped, so _routeResult keeps its previous event.
    episodeUseCase.findMenuItem(
        ProcessItemActions.Action.ProcessItem(action, label)
    ).getOrNull()?.let { _routeResult.value = Event(it) }
}
