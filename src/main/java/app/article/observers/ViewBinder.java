/*
 * Builds view bindings or runs an article action, chosen by kind. Kind 0 calls the article view
 * model's secondary action, kind 1 builds a ConsentBinding from the consent fragment's root view,
 * and any other kind builds a RegisterSuccessBinding. The binding branches look up each required
 * child by id in a fixed order and return the binding only when every lookup yields a view. The
 * first missing view aborts with a NullPointerException naming that id's resource. The fragment
 * passed in must be of the type its kind casts to.
 */
package app.article.observers;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.MaterialToolbar;

import app.account.binding.RegisterSuccessBinding;
import app.consent.binding.ConsentActionsBinding;
import app.consent.binding.ConsentBinding;

import nl.selsaren.pubble.account.ui.register.RegisterSuccessFragment;
import nl.selsaren.pubble.article.ui.ArticleFragment;
import nl.selsaren.pubble.consent.ui.pubble.PubbleConsentFragment;

import solidam.nedag.R;

public final class ViewBinder implements p7.a_2 {
    public final int kind;
    public final Fragment fragment;

    public ViewBinder(int value, Fragment fragment) {
        this.kind = value;
        this.fragment = fragment;
    }

    @Override
    public final Object c() {
        Fragment target = fragment;
        switch (kind) {
            case 0:
                {
                    x7.j_2<Object>[] kPropertyArr = ArticleFragment.delegatedProperties;
                    ArticleFragment articleFragment = (ArticleFragment) target;
                    q7.k_2.f("this$0", articleFragment);
                    articleFragment.getArticleViewModel().onSecondaryAction();
                    return c7.r_2.a;
                }
            case 1:
                {
                    x7.j_2<Object>[] kPropertyArr = PubbleConsentFragment.delegatedProperties;
                    Fragment consentFragment = (PubbleConsentFragment) target;
                    q7.k_2.f("this$0", consentFragment);
                    // The view returned by U is the root that every top-level lookup searches, and
                    // it is cast to LinearLayout for the binding.
                    View view = consentFragment.U();
                    // missingId holds the id currently being looked up under the root; it is set
                    // before each lookup so a failure names the view that was not found.
                    int missingId = R.id.consent_action_overlay;
                    View overlay = J8.G_2.c(view, R.id.consent_action_overlay);
                    // Breaking out of this block means a root-level view was missing, reported
                    // against the root's resources. Failing inside the overlay chain means an
                    // overlay child was missing. For example, an absent action_current is named
                    // through the overlay's resources, while an absent consent_action_overlay
                    // leaves missingId at that id.
                    missingView: {
                        if (overlay != null) {
                            // missingOverlayId does the same for lookups inside the overlay, whose
                            // errors use the overlay's resources.
                            int missingOverlayId = R.id.action_all;
                            Button actionAll = (Button) J8.G_2.c(overlay, R.id.action_all);
                            if (actionAll != null) {
                                missingOverlayId = R.id.action_current;
                                Button actionCurrent = (Button) J8.G_2.c(overlay, R.id.action_current);
                                if (actionCurrent != null) {
                                    missingOverlayId = R.id.action_minimal;
                                    TextView actionMinimal = (TextView) J8.G_2.c(overlay, R.id.action_minimal);
                                    if (actionMinimal != null) {
                                        missingOverlayId = R.id.action_privacy;
                                        // action_privacy must exist, but it is not passed to
                                        // ConsentActionsBinding; its lookup only gates the build.
                                        if ((TextView) J8.G_2.c(overlay, R.id.action_privacy) != null) {
                                            ConsentActionsBinding actionsBinding = new ConsentActionsBinding(
                                                    (LinearLayout) overlay, actionAll, actionCurrent, actionMinimal);
                                            missingId = R.id.consent_item_group;
                                            LinearLayout itemGroup = (LinearLayout) J8.G_2.c(view, R.id.consent_item_group);
                                            if (itemGroup != null) {
                                                missingId = R.id.container;
                                                // The container view must exist but is not kept in
                                                // the binding.
                                                if ((LinearLayout) J8.G_2.c(view, R.id.container) != null) {
                                                    missingId = R.id.description;
                                                    TextView description = (TextView) J8.G_2.c(view, R.id.description);
                                                    if (description != null) {
                                                        missingId = R.id.title;
                                                        TextView title = (TextView) J8.G_2.c(view, R.id.title);
                                                        if (title != null) {
                                                            return new ConsentBinding((LinearLayout) view, actionsBinding,
                                                                    itemGroup, description, title);
                                                        }
                                                    }
                                                }
                                            }
                                            break missingView;
                                        }
                                    }
                                }
                            }
                            String resourceName = overlay.getResources().getResourceName(missingOverlayId);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                    }
                    String resourceName = view.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            default:
                {
                    x7.j_2<Object>[] kPropertyArr = RegisterSuccessFragment.delegatedProperties;
                    Fragment registerSuccessFragment = (RegisterSuccessFragment) target;
                    q7.k_2.f("this$0", registerSuccessFragment);
                    View view = registerSuccessFragment.U();
                    // Same pattern for the register success screen: login, then toolbar, each
                    // recorded in missingId before its lookup, with the root cast to
                    // CoordinatorLayout.
                    int missingId = R.id.login;
                    Button login = (Button) J8.G_2.c(view, R.id.login);
                    if (login != null) {
                        missingId = R.id.toolbar;
                        MaterialToolbar toolbar = (MaterialToolbar) J8.G_2.c(view, R.id.toolbar);
                        if (toolbar != null) {
                            return new RegisterSuccessBinding((CoordinatorLayout) view, login, toolbar);
                        }
                    }
                    String resourceName = view.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
        }
    }
}
