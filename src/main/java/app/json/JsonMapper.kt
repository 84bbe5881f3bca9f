package app.json

/** The reader graph's JSON mapper: the app's Moshi (NewspaperPageFetcher hands it to Koin). */
typealias JsonMapper = com.squareup.moshi.Moshi
