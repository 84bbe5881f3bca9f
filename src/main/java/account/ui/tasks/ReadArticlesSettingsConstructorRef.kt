/*
 * Exposes the ReadArticlesSettings constructor as a suspending five-argument function, so it can
 * be passed where a suspend combiner of those values is expected.
 */
package account.ui.tasks

import account.ui.model.ReadArticlesSettings
import nl.selsaren.newspaperreader.model.AutoDeletionStrategy
import app.article.NewspaperPublication
import nl.selsaren.pubble.domain.model.ReadArticlesRetentionPeriod
import nl.selsaren.pubble.domain.model.Region

val ReadArticlesSettingsConstructorRef: suspend (
    ReadArticlesRetentionPeriod,
    Region,
    NewspaperPublication,
    AutoDeletionStrategy,
    Boolean
) -> ReadArticlesSettings = ::ReadArticlesSettings
