/*
 * Zero-argument actions chosen by an integer kind over an owner that is cast per kind. Kind 0
 * builds the newspaper list adapter, whose handler leads to the stand fragment's
 * onNotificationBannerButtonClicked. Kind 1 runs a call chain on the article fragment and returns
 * Unit. Every other kind binds a newspaper card to a view holder's root view.
 */
package app.callbacks;

import app.listeners.NewspaperCardViewHolder;
import app.newspaperlist.NewspaperListAdapter;
import app.newspapersstand.NewspaperCardBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import nl.selsaren.pubble.article.ui.ArticleFragment;
import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandFragment;
import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandFragment.NewspaperLinkHandler;

public final class LifecycleAction implements Function0 {
    public final int kind;
    public final androidx.lifecycle.J_2 owner;

    /**
     * Unlike the other callback classes here, the owner comes before the kind in this constructor,
     * so callers must pass arguments in that order.
     */
    public LifecycleAction(androidx.lifecycle.J_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> {
                KProperty<Object>[] properties = NewspapersStandFragment.delegatedProperties;
                NewspapersStandFragment newspapersStandFragment = (NewspapersStandFragment) owner;
                q7.k_2.f("this$0", newspapersStandFragment);
                // The handler receives the fragment class, the method name and its JVM signature,
                // which describe a method taking a NotificationBanner and returning void.
                return new NewspaperListAdapter(new NewspaperLinkHandler(1, newspapersStandFragment, NewspapersStandFragment.class, "onNotificationBannerButtonClicked", "onNotificationBannerButtonClicked(Lnl/selsaren/pubble/domain/model/NotificationBanner;)V", 0));
            }
            case 1 -> {
                KProperty<Object>[] properties = ArticleFragment.delegatedProperties;
                ArticleFragment articleFragment = (ArticleFragment) owner;
                q7.k_2.f("this$0", articleFragment);
                articleFragment.Q().c().c();
                return Unit.INSTANCE;
            }
            // Any kind other than 0 or 1 ends here, so the owner must then be a
            // NewspaperCardViewHolder.
            default -> {
                NewspaperCardViewHolder newspaperCardViewHolder = (NewspaperCardViewHolder) owner;
                q7.k_2.f("this$0", newspaperCardViewHolder);
                return NewspaperCardBinding.bind(newspaperCardViewHolder.binding.root);
            }
        }
    }
}
