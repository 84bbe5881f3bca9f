/*
 * A click listener whose behavior is picked by kind. Kind 0 treats the target as a no-argument
 * callback and calls it. Any other kind treats the target as a RegisterFragment and starts
 * registration submission. That path derives an optional articleId from a selected entry, sends a
 * LoadingState to the view model's events, and then launches RegisterSubmitCoroutine with the id.
 */
package app.hilt;

import android.os.BaseBundle;
import android.view.View;

import java.util.Iterator;

import viewstate.ArticleViewState;
import nl.selsaren.pubble.account.ui.register.RegisterFragment;
import nl.selsaren.pubble.account.ui.register.RegisterViewModel;
import register.RegisterSubmitCoroutine;

public final class TaggedClickListener implements View.OnClickListener {
    public final int kind;

    public final Object target;

    public TaggedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View subscribed) {
        Object target = this.target;

        switch (this.kind) {
            case 0: {
                p7.a_2 function0 = (p7.a_2) target;
                q7.k_2.f("$clicked", function0);
                function0.c();
                break;
            }
            default: {
                x7.j_2<Object>[] property = RegisterFragment.delegatedProperties;
                // On this path the target must be a RegisterFragment; any other object fails this
                // cast.
                RegisterFragment registerFragment = (RegisterFragment) target;

                q7.k_2.f("this$0", registerFragment);

                RegisterViewModel model = registerFragment.getViewModel();

                // Skip the first entry, then take the first one whose destination is not a D0.w_2
                Iterator iterator = d7.r_2.U(F0.d_2.j(registerFragment).g_4).iterator();
                // Guarded so that an empty sequence does not throw on next.
                if (iterator.hasNext()) {
                    iterator.next();
                }
                Iterator entries = ((G8.a_2) G8.m_2.n(iterator)).iterator();
                Object o;
                do {
                    if (!entries.hasNext()) {
                        // Running out of entries leaves o null, which in turn makes articleId
                        // null.
                        o = null;
                        break;
                    }
                    o = entries.next();
                } while (((D0.j_2) o).b instanceof D0.w_2);
                D0.j_2 entry = (D0.j_2) o;

                BaseBundle arguments;
                Integer articleId;
                // articleId is null when no entry is found or the entry has no arguments. getInt
                // returns 0 for a missing key, so a bundle without articleId yields 0, not null.
                if (entry != null && (arguments = entry.c) != null) {
                    articleId = arguments.getInt("articleId");
                } else {
                    articleId = null;
                }

                model.eventsLiveData.k(new ArticleViewState.LoadingState<>(false));

                // The coroutine receives articleId exactly as computed above, so it must cope with
                // a real id, 0, or null.
                w9.a_2.g(T3.b_2.j(model), null, null, new RegisterSubmitCoroutine(model, articleId, null), 3);

                break;
            }
        }
    }
}
