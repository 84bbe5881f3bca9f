/*
 * Holds a case number and an owner; c() casts the owner to the type that case expects and returns
 * a value for it. Case 0 emits the download overview route and returns c7.r_2.a. Case 1 builds a
 * SavedArticlesPagingSource from the repository's remoteDataSource. Every other case wraps an
 * owner-specific callback in a new PagingLoadStateAdapter. Each call creates new objects, so the
 * caller decides whether to keep or replace earlier results.
 */
package app.callbacks;

import app.article.Destination2;

import loading.PagingLoadStateAdapter;

import app.hilt.fragments.FragmentActionLambda;

import app.search.SearchDelegateFactory;

import app.ui.readarticles.ReadArticlesFragment;

import app.article.observers.FragmentActionSupplier;

import app.banners.SavedArticlesPagingSource;

import app.banners.SavedArticlesRepositoryImpl;

import savedarticles.SavedArticlesFragment;

import nl.selsaren.pubble.core.viewmodels.NavigationViewModel;
import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandPagerFragment;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastEpisodeFragment;
import nl.selsaren.pubble.search.ui.SearchFragment;

// Provides a value for one of several owners, selected by caseId.
public final class SwitchProvider implements p7.a_2 {
    /**
     * Selects the branch: 0 to 4 have their own branches, and any other value goes to the
     * saved-articles default.
     */
    public final int caseId;
    public final Object target;

    public SwitchProvider(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object c() {
        Object target = this.target;
        switch (this.caseId) {
            case 0:
                NewspapersStandPagerFragment pagerFragment = (NewspapersStandPagerFragment) target;
                x7.j_2<Object>[] pagerProperties = NewspapersStandPagerFragment.propertyReferences;
                q7.k_2.f("this$0", pagerFragment);
                ((NavigationViewModel) pagerFragment.navigationViewModel.getValue()).emitRoute(Destination2.DownloadOverviewDestination.INSTANCE);
                return c7.r_2.a;
            case 1:
                SavedArticlesRepositoryImpl repository = (SavedArticlesRepositoryImpl) target;
                q7.k_2.f("this$0", repository);
                SavedArticlesPagingSource pagingSource = new SavedArticlesPagingSource(repository.remoteDataSource);
                // The source handed back is also kept on the repository, overwriting any earlier
                // one, so repository.pagingSource always refers to the newest source created.
                repository.pagingSource = pagingSource;
                return pagingSource;
            case 2:
                PodcastEpisodeFragment episodeFragment = (PodcastEpisodeFragment) target;
                x7.j_2<Object>[] episodeProperties = PodcastEpisodeFragment.properties;
                q7.k_2.f("this$0", episodeFragment);
                // The first constructor argument of FragmentActionLambda selects its own branch (0
                // here, 2 for read articles), so these numbers must match the cases defined in
                // that class.
                return new PagingLoadStateAdapter(new FragmentActionLambda(0, episodeFragment));
            case 3:
                SearchFragment searchFragment = (SearchFragment) target;
                x7.j_2<Object>[] searchProperties = SearchFragment.propertyDelegates;
                q7.k_2.f("this$0", searchFragment);
                return new PagingLoadStateAdapter(new SearchDelegateFactory(0, searchFragment));
            case 4:
                ReadArticlesFragment readArticlesFragment = (ReadArticlesFragment) target;
                x7.j_2<Object>[] readArticlesProperties = ReadArticlesFragment.propertyDelegates;
                q7.k_2.f("this$0", readArticlesFragment);
                return new PagingLoadStateAdapter(new FragmentActionLambda(2, readArticlesFragment));
            // Default covers caseId 5 and every other value outside 0 to 4.
            default:
                SavedArticlesFragment savedArticlesFragment = (SavedArticlesFragment) target;
                x7.j_2<Object>[] savedArticlesProperties = SavedArticlesFragment.bindingProperties;
                q7.k_2.f("this$0", savedArticlesFragment);
                return new PagingLoadStateAdapter(new FragmentActionSupplier(2, savedArticlesFragment));
        }
    }
}
