/*
 * Declares a single callback that hands an ArticleFragment2 to its implementer.
 */
package app.article.observers;

import nl.selsaren.pubble.article.ui.ArticleFragment2;

public interface ArticleCallback {
    void onArticle(ArticleFragment2 article);
}
