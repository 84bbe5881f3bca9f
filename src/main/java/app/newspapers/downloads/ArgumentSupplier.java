/*
 * Supplies a value on demand for one of three cases picked by kind, with argument holding the
 * object that case needs. Kind 0 asks the downloads list adapter to retry and returns Unit. Kind 1
 * builds a load-state footer adapter whose retry action is an ActionRunner of kind 2 bound to the
 * podcasts fragment. Every other kind reads the "advertisementType" saved-state argument and
 * resolves it to an ArticleSource entry. Each branch casts argument, so a kind paired with the
 * wrong argument type fails in invoke with a ClassCastException.
 */
package app.newspapers.downloads;

import app.article.observers.ActionRunner;

import androidx.lifecycle.SavedStateHandle;

import app.article.ArticleSource;
import loading.PagingLoadStateAdapter;

import base.Unit;

import collections.AbstractList;

import enums.EnumEntriesList;

import functions.Function0;

import internal.Intrinsics;

import nl.selsaren.pubble.newspapersstand.ui.downloads.DownloadsOverviewFragment;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastsOverviewFragment;

import reflect.KProperty;

public final class ArgumentSupplier implements Function0 {
    /**
     * Selects the branch in invoke: 0 and 1 are specific, and any other value takes the
     * saved-state branch.
     */
    public final int kind;
    public final Object argument;

    public ArgumentSupplier(int i, Object obj) {
        this.kind = i;
        this.argument = obj;
    }

    @Override // functions.Function0
    public final Object invoke() {
        Object next;
        Object obj;
        switch (this.kind) {
            case 0:
                KProperty<Object>[] downloadsProperties = DownloadsOverviewFragment.propertyDelegates;
                DownloadsOverviewFragment downloadsOverviewFragment = (DownloadsOverviewFragment) this.argument;
                Intrinsics.checkNotNullParameter("this$0", downloadsOverviewFragment);
                downloadsOverviewFragment.getListAdapter().retry();
                return Unit.INSTANCE;
            case 1:
                KProperty<Object>[] podcastProperties = PodcastsOverviewFragment.propertyDelegates;
                PodcastsOverviewFragment podcastsOverviewFragment = (PodcastsOverviewFragment) this.argument;
                Intrinsics.checkNotNullParameter("this$0", podcastsOverviewFragment);
                return new PagingLoadStateAdapter(new ActionRunner(2, podcastsOverviewFragment));
            default:
                SavedStateHandle savedStateHandle = (SavedStateHandle) this.argument;
                Intrinsics.checkNotNullParameter("$savedStateHandle", savedStateHandle);
                // Only the presence of the key is checked here, so a key stored with a null value
                // passes and then fails at the null check further down.
                if (!savedStateHandle.regular.containsKey("advertisementType")) {
                    throw new IllegalArgumentException("Required argument \"advertisementType\" is missing and does not have an android:defaultValue");
                }
                String str = (String) savedStateHandle.get("advertisementType");
                obj = null;
                if (str != null) {
                    ArticleSource.Companion.getClass();
                    EnumEntriesList entries = ArticleSource.entries;
                    AbstractList.IteratorImpl iterator = entries.new IteratorImpl();
                    // An entry matches on either of its two identifiers.
                    while (iterator.hasNext()) {
                        next = iterator.next();
                        ArticleSource articleSource = (ArticleSource) next;
                        // The loop stops at the first match in declaration order, so if two
                        // entries shared an identifier the earlier one would be returned.
                        if (Intrinsics.areEqual(articleSource.key, str) || Intrinsics.areEqual(articleSource.alias, str)) {
                            obj = next;
                            break;
                        }
                    }
                    obj = (ArticleSource) obj;
                }
                // Reached when the stored string is null or matches no entry, for example "foo"
                // when no entry has "foo" as its key or alias.
                if (obj == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                return obj;
        }
    }
}
