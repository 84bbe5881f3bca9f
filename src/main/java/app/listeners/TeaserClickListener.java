/*
 * Forwards a click to a Kotlin callback chosen by kind, and never uses the clicked view. With kind
 * 0 the owner is a one-argument function that is invoked with the NewspaperItem. With any other
 * kind the owner is a ClickableArticleTeaserViewHolder, and its onTeaserClick function receives
 * the SearchResult.
 */
package app.listeners;

import android.view.View;

import app.article.NewspaperItem;

import app.teaser.ClickableArticleTeaserViewHolder;

import app.model.SearchResult;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class TeaserClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    public TeaserClickListener(Object obj, int i, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.item = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Function1 onActionTriggered = (Function1) this.owner;
                // checkNotNullParameter throws if the captured function or item is null, naming it
                // in the message, before anything is invoked.
                Intrinsics.checkNotNullParameter(onActionTriggered, "$onActionTriggered");
                NewspaperItem newspaperItem = (NewspaperItem) this.item;
                Intrinsics.checkNotNullParameter(newspaperItem, "$newspaper");
                onActionTriggered.invoke(newspaperItem);
                return;
            default:
                ClickableArticleTeaserViewHolder clickableArticleTeaserViewHolder = (ClickableArticleTeaserViewHolder) this.owner;
                Intrinsics.checkNotNullParameter(clickableArticleTeaserViewHolder, "this$0");
                SearchResult searchResult = (SearchResult) this.item;
                Intrinsics.checkNotNullParameter(searchResult, "$teaser");
                // The callback is fetched from the holder on every click rather than captured when
                // the listener is built.
                clickableArticleTeaserViewHolder.getOnTeaserClick().invoke(searchResult);
                return;
        }
    }
}
