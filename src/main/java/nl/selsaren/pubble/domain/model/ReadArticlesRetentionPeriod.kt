package nl.selsaren.pubble.domain.model

import app.article.RetentionPeriod

/** How long read articles are kept: the account screen's [RetentionPeriod]. */
typealias ReadArticlesRetentionPeriod = RetentionPeriod
