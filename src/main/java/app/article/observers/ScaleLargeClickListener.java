/*
 * Click listener with two bodies, chosen by caseId. Case 0 handles the large button of the
 * font-scale dialog. It toggles largeScaleBtn, clears the small and normal buttons, stores
 * FontScale.Large through the FontScaleDialogViewModel and calls a0(false, false) on the
 * FontScaleDialogFragment. Any other caseId treats primary as a p7.a_2 and secondary as an
 * AlertDialog: it calls c() on the first and then dismisses the dialog.
 */
package app.article.observers;

import android.view.View;

import fontscalebinding.DialogScaleFontsBinding;
import fontscale.FontScale;
import androidx.appcompat.app.AlertDialog;
import nl.selsaren.pubble.article.ui.FontScaleDialogFragment;
import nl.selsaren.pubble.article.viewmodels.FontScaleDialogViewModel;

public final class ScaleLargeClickListener implements View.OnClickListener {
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
        View linearLayout = dialogScaleFontsBinding.largeScaleBtn;
        // For example, with normal selected, a click here selects large and clears normal; a
        // second click deselects large, yet Large is still stored.
        linearLayout.setSelected(!linearLayout.isSelected());
        View linearLayout2 = dialogScaleFontsBinding.smallScaleBtn;
        if (linearLayout2.isSelected()) {
            linearLayout2.setSelected(false);
        }
        View linearLayout3 = dialogScaleFontsBinding.normalScaleBtn;
        if (linearLayout3.isSelected()) {
            linearLayout3.setSelected(false);
        }
        ((FontScaleDialogViewModel) fontScaleDialogFragment.viewModel.getValue()).setFontScale(FontScale.Large);
        fontScaleDialogFragment.a0(false, false);
        return;
      default:
        p7.a_2 function0 = (p7.a_2) obj2;
        q7.k_2.f("$onAction", function0);
        AlertDialog alertDialog = (AlertDialog) obj;
        q7.k_2.f("$this_apply", alertDialog);
        // c() runs before dismiss, so the dialog is still showing while it executes; if c()
        // throws, dismiss is never reached.
        function0.c();
        alertDialog.dismiss();
        return;
    }
  }

  /**
   * Constructor arguments are ordered primary, caseId, secondary.
   */
  public ScaleLargeClickListener(Object obj, int i, Object obj2) {
    this.caseId = i;
    this.primary = obj;
    this.secondary = obj2;
  }
}
