/*
 * Emits the download overview destination on the fragment's navigation view model each time it is
 * invoked.
 */
package app.callbacks

import app.article.Destination2 as Destination
import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandFragment

class HomeNavigationFunction(private val fragment: NewspapersStandFragment) :
    Function0<Unit> {

    override fun invoke() {
        fragment.navigationViewModel.emitRoute(Destination.DownloadOverviewDestination)
    }
}
