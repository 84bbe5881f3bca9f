/*
 * Holds a case number and an owner object; h(obj) casts both the argument and the owner to the
 * types that case expects. Case 0 passes an E0_2 value to the stand fragment's header adapter
 * together with the fragment's view lifecycle. Case 1 wraps a URL string in an
 * ExternalContentDestination and emits it on the dialog's navigation view model. The default
 * builds a transaction on MainActivity's support FragmentManager that acts on the fragment in
 * mini_player_container. Every branch returns c7.r_2.a, and a mismatched argument or owner type
 * fails at the cast.
 */
package app.callbacks;

import G0.E0_2;
import G0.I0_2;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import app.article.Destination2;

import nl.selsaren.pubble.MainActivity;
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel;
import nl.selsaren.pubble.dialogs.ui.ImageLinkDialogFragment;
import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandFragment;

// Handles one argument for one of several owners, selected by caseId.
public final class InjectionCallback implements p7.l_2 {
    public final int caseId;
    public final Object target;

    public InjectionCallback(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object h(Object obj) {
        Object target = this.target;
        switch (this.caseId) {
            case 0:
                E0_2 data = (E0_2) obj;
                x7.j_2<Object>[] standProperties = NewspapersStandFragment.properties;
                NewspapersStandFragment standFragment = (NewspapersStandFragment) target;
                q7.k_2.f("this$0", standFragment);
                I0_2 adapter = (NewspapersStandAdapter) standFragment.header.getValue();
                // getViewLifecycleOwner() throws IllegalStateException when the fragment has no
                // view, so case 0 must only run while the view exists.
                Lifecycle lifecycle = standFragment.getViewLifecycleOwner().getLifecycle();
                q7.k_2.c(data);
                adapter.D(lifecycle, data);
                return c7.r_2.a;
            case 1:
                String url = (String) obj;
                x7.j_2<Object>[] dialogProperties = ImageLinkDialogFragment.VIEW_BINDING_PROPERTIES;
                ImageLinkDialogFragment dialogFragment = (ImageLinkDialogFragment) target;
                q7.k_2.f("this$0", dialogFragment);
                q7.k_2.f("url", url);
                ((NavigationViewModel) dialogFragment.navigationViewModel.getValue()).emitRoute(new Destination2.ExternalContentDestination(url));
                return c7.r_2.a;
            default:
                // A null argument throws NullPointerException when unboxed; true takes the first
                // path and false takes the hide path.
                Boolean isVisible = (Boolean) obj;
                int defaultFlags = MainActivity.defaultFlags;
                MainActivity activity = (MainActivity) target;
                q7.k_2.f("this$0", activity);
                t0.v_2 supportFragmentManager = activity.getSupportFragmentManager();
                q7.k_2.e("getSupportFragmentManager(...)", supportFragmentManager);
                // A new transaction record is created on every call, so operations from earlier
                // calls never carry over into this one.
                BackStackRecord backStackRecord = new BackStackRecord(supportFragmentManager);
                if (isVisible.booleanValue()) {
                    // findFragmentById returns null when mini_player_container holds no fragment,
                    // so the container must already hold the mini player before this callback
                    // runs.
                    Fragment miniPlayer = activity.getSupportFragmentManager().findFragmentById(solidam.nedag.R.id.mini_player_container);
                    q7.k_2.c(miniPlayer);
                    backStackRecord.n(miniPlayer);
                } else {
                    Fragment miniPlayer = activity.getSupportFragmentManager().findFragmentById(solidam.nedag.R.id.mini_player_container);
                    q7.k_2.c(miniPlayer);
                    FragmentManager fragmentManager = miniPlayer.mFragmentManager;
                    // A fragment that is not attached yet has a null manager and passes this
                    // check; only one owned by a different FragmentManager is rejected.
                    if (fragmentManager != null && fragmentManager != backStackRecord.mManager) {
                        throw new IllegalStateException("Cannot hide Fragment attached to a different FragmentManager. Fragment " + miniPlayer.toString() + " is already attached to a FragmentManager.");
                    }
                    // Operation 4 hides the fragment.
                    backStackRecord.addOp(new FragmentTransaction.Op(4, miniPlayer));
                }
                backStackRecord.h(false);
                return c7.r_2.a;
        }
    }
}
