/*
 * Performs one fragment action on each call to c(), dispatched on the caseId and fragment fixed at
 * construction. Case 0 returns whatever T() yields on the FontScaleDialogFragment. Case 1 calls
 * C() on the BriveDorFragment's adapter. The default case passes an Event built from null and
 * false to k on the DeleteAccountFragment account view model's eventLiveData.
 */
package app.article.observers;

import androidx.fragment.app.Fragment;

import event.Event;
import nl.selsaren.pubble.account.ui.deleteaccount.DeleteAccountFragment;
import nl.selsaren.pubble.article.ui.FontScaleDialogFragment;
import nl.selsaren.pubble.brivedor.ui.BriveDorFragment;

/**
 * Three fragment-bound actions chosen by caseId: 0 for FontScaleDialogFragment, 1 for
 * BriveDorFragment, any other value for DeleteAccountFragment; a fragment of another type
 * throws ClassCastException.
 */
public final class FragmentCallSupplier implements p7.a_2 {
  // Selects which of the merged lambda bodies this instance runs.
  public final int caseId;
  public final Fragment fragment;

  @Override
  public final Object c() {
    Fragment fragment = this.fragment;
    switch (caseId) {
      case 0:
        FontScaleDialogFragment.Companion companion = FontScaleDialogFragment.companion;
        FontScaleDialogFragment fontScaleDialogFragment = (FontScaleDialogFragment) fragment;
        q7.k_2.f("this$0", fontScaleDialogFragment);
        // This is the only case whose result comes from the fragment rather than being c7.r_2.a.
        return fontScaleDialogFragment.T();
      case 1:
        final x7.j_2<Object>[] delegatedProperties = BriveDorFragment.bindingProperties;
        BriveDorFragment briveDorFragment = (BriveDorFragment) fragment;
        q7.k_2.f("this$0", briveDorFragment);
        briveDorFragment.getAdapter().C();
        return c7.r_2.a;
      default:
        final x7.j_2<Object>[] delegatedProperties2 = DeleteAccountFragment.delegatedProperties;
        DeleteAccountFragment deleteAccountFragment = (DeleteAccountFragment) fragment;
        q7.k_2.f("this$0", deleteAccountFragment);
        // A new Event is created on every call, so repeated calls each hand k a separate instance.
        deleteAccountFragment.getAccountViewModel().eventLiveData.k(new Event<>(null, false));
        return c7.r_2.a;
    }
  }

  public FragmentCallSupplier(int i, Fragment fragment) {
    this.caseId = i;
    this.fragment = fragment;
  }
}
