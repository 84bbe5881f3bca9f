package app.adtypes

/** Where an ad slot's ad comes from: a display or video ad of Google's, or a web (Opt Out) ad. */
sealed class AdPlacement {
    data object Display : AdPlacement()

    data object Video : AdPlacement()

    data object Web : AdPlacement()
}
