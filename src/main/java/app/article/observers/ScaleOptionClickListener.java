/*
 * Click listener with three bodies, chosen by caseId. Case 0 handles the normal-size button of the
 * font-scale dialog. normalScaleBtn toggles, the small and large buttons are cleared,
 * FontScale.Normal is stored through the view model and a0(false, false) is called on the
 * fragment. Case 1 passes the TeaserItems.TeaserModel held in secondary to h on the p7.l_2 held in
 * primary. Any other caseId calls c() on the p7.a_2 in primary and then dismisses the AlertDialog
 * in secondary.
 */
package app.article.observers;

import android.view.View;

import fontscalebinding.DialogScaleFontsBinding;
import fontscale.FontScale;
import app.teaser2.TeaserItems;
import androidx.appcompat.app.AlertDialog;
import nl.selsaren.pubble.article.ui.FontScaleDialogFragment;
import nl.selsaren.pubble.article.viewmodels.FontScaleDialogViewModel;

public final class ScaleOptionClickListener implements View.OnClickListener {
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
        View linearLayout = dialogScaleFontsBinding.normalScaleBtn;
        // Only the clicked button toggles. For example, with small selected, a click here selects
        // normal and clears small; Normal is stored whatever the toggle result.
        linearLayout.setSelected(!linearLayout.isSelected());
        View linearLayout2 = dialogScaleFontsBinding.smallScaleBtn;
        if (linearLayout2.isSelected()) {
            linearLayout2.setSelected(false);
        }
        View linearLayout3 = dialogScaleFontsBinding.largeScaleBtn;
        if (linearLayout3.isSelected()) {
            linearLayout3.setSelected(false);
        }
        ((FontScaleDialogViewModel) fontScaleDialogFragment.viewModel.getValue()).setFontScale(FontScale.Normal);
        fontScaleDialogFragment.a0(false, false);
        return;
      case 1:
        p7.l_2 function1 = (p7.l_2) obj2;
        q7.k_2.f("$onClick", function1);
        TeaserItems.TeaserModel teaserModel = (TeaserItems.TeaserModel) obj;
        q7.k_2.f("$model", teaserModel);
        function1.h(teaserModel);
        return;
      default:
        p7.a_2 function0 = (p7.a_2) obj2;
        q7.k_2.f("$onCancel", function0);
        AlertDialog alertDialog = (AlertDialog) obj;
        q7.k_2.f("$this_apply", alertDialog);
        // The cancel action runs before the dialog is dismissed; if it throws, the dialog stays
        // open.
        function0.c();
        alertDialog.dismiss();
        return;
    }
  }

  /**
   * Uses the same primary, caseId, secondary order as the other two scale listeners.
   */
  public ScaleOptionClickListener(Object obj, int i, Object obj2) {
    this.caseId = i;
    this.primary = obj;
    this.secondary = obj2;
  }
}
