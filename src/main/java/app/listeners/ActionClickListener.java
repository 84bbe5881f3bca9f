/*
 * Routes a view click to one of two handlers chosen by kind and ignores the clicked view. With
 * kind 0 the NewspaperItem is handed to the l_2 owner through h; with any other kind the
 * SearchResult goes to the owning ArticleTeaserAdapter's onItemClick.
 */
package app.listeners;

import android.view.View;

import app.article.NewspaperItem;

import app.teasermodels.ArticleTeaser;
import app.teasermodels.SearchResult;

import app.ui.readarticles.ArticleTeaserAdapter;

import p7.l_2;

import q7.k_2;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    public ActionClickListener(Object obj, int i, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.item = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The owner and item casts happen on each click, so a kind paired with the wrong
                // objects fails only when the user taps.
                l_2 onActionTriggered = (l_2) this.owner;
                k_2.f("$onActionTriggered", onActionTriggered);
                NewspaperItem newspaperItem = (NewspaperItem) this.item;
                k_2.f("$newspaper", newspaperItem);
                onActionTriggered.h(newspaperItem);
                return;
            default:
                ArticleTeaserAdapter articleTeaserAdapter = (ArticleTeaserAdapter) this.owner;
                k_2.f("this$0", articleTeaserAdapter);
                SearchResult searchResult = (SearchResult) this.item;
                k_2.f("$teaser", searchResult);
                // The SearchResult is cast to ArticleTeaser, so an item of another SearchResult
                // type throws ClassCastException here.
                articleTeaserAdapter.onItemClick.h((ArticleTeaser) searchResult);
                return;
        }
    }
}
