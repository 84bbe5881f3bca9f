/*
 * Runs one of three fragment-bound actions each time c() is called. The caseId and fragment given
 * at construction choose the action. Case 0 builds a DialogScaleFontsBinding from the view that
 * FontScaleDialogFragment.U() returns. Case 1 returns the query value held in a BriveDorFragment's
 * view-model UI state. Any other caseId calls C() on a SavedArticlesFragment's teaser adapter. The
 * fragment is cast to the type its case expects, so a mismatched pairing throws ClassCastException
 * when c() runs.
 */
package app.article.observers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;

import fontscalebinding.DialogScaleFontsBinding;
import brivedor.BriveDorUiState;
import nl.selsaren.pubble.article.ui.FontScaleDialogFragment;
import nl.selsaren.pubble.brivedor.ui.BriveDorFragment;
import savedarticles.SavedArticlesFragment;
import solidam.nedag.R;

public final class FragmentActionSupplier implements p7.a_2 {
  // Selects which of the merged lambda bodies this instance runs.
  public final int caseId;
  /**
   * The target of the action; its runtime class must match the case that caseId selects.
   */
  public final Fragment fragment;

  @Override
  public final Object c() {
    // Holds the resource ID of the view currently being looked up, so that a null lookup can name
    // exactly that view in the thrown message.
    int Id;
    Fragment fragment = this.fragment;
    switch (caseId) {
      case 0:
        FontScaleDialogFragment.Companion companion = FontScaleDialogFragment.companion;
        FontScaleDialogFragment fontScaleDialogFragment = (FontScaleDialogFragment) fragment;
        q7.k_2.f("this$0", fontScaleDialogFragment);
        View inflate = fontScaleDialogFragment.U();
        Id = R.id.barrier1;
        // Each lookup must return non-null before the next one runs. For example, if
        // large_scale_btn is null, Id stays R.id.large_scale_btn and the exception names it.
        // barrier1, title and both guidelines are required here but are not passed to the binding.
        Barrier barrier = (Barrier) J8.G_2.c(inflate, R.id.barrier1);
        if (barrier != null) {
          Id = R.id.large_scale_btn;
          LinearLayout linearLayout = (LinearLayout) J8.G_2.c(inflate, R.id.large_scale_btn);
          if (linearLayout != null) {
            Id = R.id.normal_scale_btn;
            LinearLayout linearLayout2 = (LinearLayout) J8.G_2.c(inflate, R.id.normal_scale_btn);
            if (linearLayout2 != null) {
              Id = R.id.small_scale_btn;
              LinearLayout linearLayout3 = (LinearLayout) J8.G_2.c(inflate, R.id.small_scale_btn);
              if (linearLayout3 != null) {
                Id = R.id.title;
                TextView textView = (TextView) J8.G_2.c(inflate, R.id.title);
                if (textView != null) {
                  Id = R.id.vertical_guideline1;
                  Guideline guideline = (Guideline) J8.G_2.c(inflate, R.id.vertical_guideline1);
                  if (guideline != null) {
                    Id = R.id.vertical_guideline2;
                    Guideline guideline2 = (Guideline) J8.G_2.c(inflate, R.id.vertical_guideline2);
                    if (guideline2 != null) {
                      return new DialogScaleFontsBinding((ConstraintLayout) inflate, linearLayout, linearLayout2, linearLayout3);
                    }
                  }
                }
              }
            }
          }
        }
        // Reached only when one of the lookups above returned null; Id still holds that view's ID.
        String resourceName = inflate.getResources().getResourceName(Id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      case 1:
        final x7.j_2<Object>[] delegatedProperties = BriveDorFragment.bindingProperties;
        BriveDorFragment briveDorFragment = (BriveDorFragment) fragment;
        q7.k_2.f("this$0", briveDorFragment);
        // Reads the current state value, casts it to BriveDorUiState and returns its
        // queryData.value; this class does nothing else with it.
        return ((BriveDorUiState) briveDorFragment.getViewModel().uiState.b.getValue()).queryData.value;
      default:
        final x7.j_2<Object>[] delegatedProperties2 = SavedArticlesFragment.bindingProperties;
        SavedArticlesFragment savedArticlesFragment = (SavedArticlesFragment) fragment;
        q7.k_2.f("this$0", savedArticlesFragment);
        // The adapter call is the whole effect of this case; c7.r_2.a is returned as the result.
        savedArticlesFragment.getTeaserAdapter().C();
        return c7.r_2.a;
    }
  }

  /**
   * Nothing here ties caseId to the fragment's type; only the casts in c() check the pairing.
   */
  public FragmentActionSupplier(int i, Fragment fragment) {
    this.caseId = i;
    this.fragment = fragment;
  }
}
