package nl.selsaren.pubble.domain.model

import app.article.Destination2

/** The start-up route handleInitialDestination picks: one of the destinations RouteNavigator opens. */
typealias Route = Destination2
