package helpers

/** What the injector hands the full player: the app's date formatter. */
typealias PlayerValuesHelper = formatting.DateFormatter
