/*
 * Callback interface that receives an ArticleFragment through its single method,
 * onArticleFragment.
 */
package app.article.observers;

import nl.selsaren.pubble.article.ui.ArticleFragment;

public interface ArticleCallback2 {
  void onArticleFragment(ArticleFragment articleFragment);
}
