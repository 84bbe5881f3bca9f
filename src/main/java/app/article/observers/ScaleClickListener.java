/*
 * Click listener that serves two unrelated actions, chosen by caseId. In case 0, primary is a
 * DialogScaleFontsBinding and secondary is its FontScaleDialogFragment. The small-size button
 * toggles, the normal and large buttons are cleared, FontScale.Small is stored through the
 * dialog's view model, and a0(false, false) is called on the fragment. Otherwise primary is a
 * SavedArticlesAdapter and secondary is a SearchResult, which is cast to ArticleTeaser and passed
 * to the adapter's onTeaserClick.
 */
package app.article.observers;

import android.view.View;

import fontscalebinding.DialogScaleFontsBinding;
import fontscale.FontScale;
import nl.selsaren.pubble.article.ui.FontScaleDialogFragment;
import nl.selsaren.pubble.article.viewmodels.FontScaleDialogViewModel;
import savedarticles.SavedArticlesAdapter;
import teasers.ArticleTeaser;
import teasers.SearchResult;

public final class ScaleClickListener implements View.OnClickListener {
  // Selects which of the merged lambda bodies this instance runs.
  public final int caseId;
  public final Object primary;
  public final Object secondary;

  @Override
  public final void onClick(View view) {
    Object obj = this.secondary;
    Object obj2 = this.primary;
    switch (this.caseId) {
      case 0:
        FontScaleDialogFragment.Companion companion = FontScaleDialogFragment.companion;
        DialogScaleFontsBinding dialogScaleFontsBinding = (DialogScaleFontsBinding) obj2;
        q7.k_2.f("$this_with", dialogScaleFontsBinding);
        FontScaleDialogFragment fontScaleDialogFragment = (FontScaleDialogFragment) obj;
        q7.k_2.f("this$0", fontScaleDialogFragment);
        View linearLayout = dialogScaleFontsBinding.smallScaleBtn;
        // The button toggles rather than being set, so a second click on an already selected small
        // button leaves it unselected. Small is still stored below, and the other two buttons end
        // up cleared either way.
        linearLayout.setSelected(!linearLayout.isSelected());
        View linearLayout2 = dialogScaleFontsBinding.normalScaleBtn;
        if (linearLayout2.isSelected()) {
            linearLayout2.setSelected(false);
        }
        View linearLayout3 = dialogScaleFontsBinding.largeScaleBtn;
        if (linearLayout3.isSelected()) {
            linearLayout3.setSelected(false);
        }
        ((FontScaleDialogViewModel) fontScaleDialogFragment.viewModel.getValue()).setFontScale(FontScale.Small);
        fontScaleDialogFragment.a0(false, false);
        return;
      default:
        SavedArticlesAdapter savedArticlesAdapter = (SavedArticlesAdapter) obj2;
        q7.k_2.f("this$0", savedArticlesAdapter);
        // The cast to ArticleTeaser throws ClassCastException for any SearchResult that is not
        // also an ArticleTeaser.
        SearchResult searchResult = (SearchResult) obj;
        q7.k_2.f("$teaser", searchResult);
        savedArticlesAdapter.onTeaserClick.h((ArticleTeaser) searchResult);
        return;
    }
  }

  /**
   * Arguments are ordered primary, caseId, secondary, so the case number sits between the two
   * captured objects.
   */
  public ScaleClickListener(Object obj, int i, Object obj2) {
    this.caseId = i;
    this.primary = obj;
    this.secondary = obj2;
  }
}
