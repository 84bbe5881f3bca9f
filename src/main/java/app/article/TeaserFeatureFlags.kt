package app.article

/** Teaser features a component may switch on; none is read yet. */
class TeaserFeatureFlags
