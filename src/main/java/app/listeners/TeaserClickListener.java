package app.listeners;

import android.view.View;

import app.article.NewspaperItem;

import app.teaser.ClickableArticleTeaserViewHolder;

import app.teasermodels.SearchResult;

import p7.l_2;

import q7.k_2;

/**
 * The kind 0 branch matches ActionClickListener. Other kinds send the SearchResult to the view
 * holder's onTeaserClick without narrowing it to ArticleTeaser. The owner must be a
 * ClickableArticleTeaserViewHolder, or the click throws ClassCastException.
 */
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
                l_2 onActionTriggered = (l_2) this.owner;
                k_2.f("$onActionTriggered", onActionTriggered);
                NewspaperItem newspaperItem = (NewspaperItem) this.item;
                k_2.f("$newspaper", newspaperItem);
                onActionTriggered.h(newspaperItem);
                return;
            default:
                ClickableArticleTeaserViewHolder clickableArticleTeaserViewHolder = (ClickableArticleTeaserViewHolder) this.owner;
                k_2.f("this$0", clickableArticleTeaserViewHolder);
                SearchResult searchResult = (SearchResult) this.item;
                k_2.f("$teaser", searchResult);
                clickableArticleTeaserViewHolder.onTeaserClick.h(searchResult);
                return;
        }
    }
}
