package app.article.observers;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import app.article.Destination2;
import app.callbacks.NewspapersStandPagerFragmentArgs;
import app.hilt.FadeAnimConfigurer;
import app.navigation.ImageLinkResultListener;
import app.navigation.NavigationUtils;
import viewstate.ArticleViewState;
import app.subscription.UriOpener;
import app.ui.onboarding.KindedFunction;
import app.ui.onboarding.KindedSelectorFunction;
import app.ui.wiring.NewspapersStandAction;
import app.ui.wiring.NewspapersStandFunction;

import java.io.Serializable;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

import nl.selsaren.pubble.MainActivity;
import nl.selsaren.pubble.article.ui.ArticleFragment2;
import nl.selsaren.pubble.core.enums.GridType;
import nl.selsaren.pubble.core.viewmodels.MainViewModel;

import solidam.nedag.R;

/**
 * One callback type whose behaviour depends on kind. Kind 0 expects an ArticleFragment2 target and
 * a String argument. Any other kind expects a MainActivity target and a Destination2 argument. A
 * target or argument of the wrong type fails with ClassCastException.
 */
public final class RouteNavigator implements p7.l_2 {

    public final Object target;
    public final int kind;

    public RouteNavigator(int value, Object target) {
        this.kind = value;
        this.target = target;
    }

    @Override
    public final Object h(Object p0) {
        // The argument is cast according to kind alone, so callers must pair kind and argument
        // type.
        switch (kind) {
            case 0:
                return invoke((String) p0);
            default:
                return invoke((Destination2) p0);
        }
    }

    /**
     * The string argument is not read. The fragment's view model always moves to ReadyState.
     */
    Object invoke(String unlocked) {
        x7.j_2<Object>[] kPropertyArr = ArticleFragment2.properties;
        ArticleFragment2 articleFragment = (ArticleFragment2) target;
        q7.k_2.f("this$0", articleFragment);
        articleFragment.getViewModel().setState(new ArticleViewState.ReadyState<>(c7.r_2.a));
        return c7.r_2.a;
    }

    /**
     * Routes one destination through the activity's navController. Exactly one branch runs. Kinds
     * that have no handling fall through to the exception at the end.
     */
    Object invoke(Destination2 destination2) {
        int defaultFlags = MainActivity.defaultFlags;
        MainActivity activity = (MainActivity) target;
        q7.k_2.f("this$0", activity);
        q7.k_2.f("route", destination2);
        // Cleared before any branch, so even consent and bootstrap routes reset it.
        activity.initialized = false;
        // Consent is handled by the view model and never touches navController.
        if (destination2.equals(Destination2.ConsentDestination.INSTANCE)) {
            ((MainViewModel) activity.mainViewModel.getValue()).promptConsent(true);
        } else {
            D0.m_2 navController = (D0.m_2) activity.navController.getValue();
            D0.A_2 defaultOptions = NavigationUtils.DEFAULT_OPTIONS;
            q7.k_2.f("<this>", navController);
            if (destination2.equals(Destination2.AgendaDestination.INSTANCE)) {
                NavigationUtils.navigateToGraph(navController, R.id.agenda_graph);
            } else if (!destination2.equals(Destination2.BootstrapDestination.INSTANCE)) {
                if (destination2 instanceof Destination2.BottomConfirmationDialogDestination) {
                    Destination2.BottomConfirmationDialogDestination bottomConfirmationDialogDestination = (Destination2.BottomConfirmationDialogDestination) destination2;
                    String fieldId = bottomConfirmationDialogDestination.fieldId;
                    q7.k_2.f("fieldId", fieldId);
                    Bundle bundle = new Bundle();
                    bundle.putString("fieldId", fieldId);
                    bundle.putString("bodyData", bottomConfirmationDialogDestination.bodyData);
                    bundle.putInt("titleResId", bottomConfirmationDialogDestination.titleResId);
                    bundle.putInt("bodyResId", bottomConfirmationDialogDestination.bodyResId);
                    navController.i(R.id.confirmation_bottom_sheet_dialog_graph, bundle, null);
                } else if (!destination2.equals(Destination2.ConsentDestination.INSTANCE)) {
                    if (destination2 instanceof Destination2.DatePickerDialogDestination) {
                        Destination2.DatePickerDialogDestination datePickerDialogDestination = (Destination2.DatePickerDialogDestination) destination2;
                        Long startDateMillis = datePickerDialogDestination.startDateMillis;
                        // A null start date is sent as 0L, so the "startDate" key is always
                        // present in the bundle.
                        long startDate = startDateMillis != null ? startDateMillis.longValue() : 0L;
                        String fieldId = datePickerDialogDestination.fieldId;
                        q7.k_2.f("fieldId", fieldId);
                        Bundle bundle = new Bundle();
                        bundle.putString("fieldId", fieldId);
                        bundle.putInt("titleResId", datePickerDialogDestination.titleResId);
                        bundle.putLong("startDate", startDate);
                        navController.i(R.id.date_picker_dialog_graph, bundle, null);
                    } else if (destination2 instanceof Destination2.FullScreenWebViewDestination) {
                        Destination2.FullScreenWebViewDestination fullScreenWebViewDestination = (Destination2.FullScreenWebViewDestination) destination2;
                        String url = fullScreenWebViewDestination.url;
                        q7.k_2.f("targetUrl", url);
                        Bundle bundle = new Bundle();
                        bundle.putString("targetUrl", url);
                        bundle.putString("title", fullScreenWebViewDestination.title);
                        // Fixed flags: the toolbar is shown, the page is not treated as a tab, and
                        // the screen is tracked.
                        bundle.putBoolean("showToolbar", true);
                        bundle.putBoolean("isTab", false);
                        bundle.putBoolean("shouldTrackScreen", true);
                        navController.i(R.id.fullscreen_webview_graph, bundle, null);
                    } else if (destination2 instanceof Destination2.ImageLinkDialogDestination) {
                        Destination2.ImageLinkDialogDestination imageLinkDialogDestination = (Destination2.ImageLinkDialogDestination) destination2;
                        Bundle bundle = new Bundle();
                        bundle.putInt("eventId", imageLinkDialogDestination.eventId);
                        // Unlike the other dialogs, this one passes options built from an
                        // ImageLinkResultListener. The gallery below uses KindedFunction(1)
                        // instead.
                        navController.i(R.id.image_link_dialog_graph, bundle, w9.a_2.h(new ImageLinkResultListener()));
                    } else if (destination2 instanceof Destination2.OpenGalleryDestination) {
                        Destination2.OpenGalleryDestination openGalleryDestination = (Destination2.OpenGalleryDestination) destination2;
                        Bundle bundle = new Bundle();
                        bundle.putInt("eventId", openGalleryDestination.eventId);
                        navController.i(R.id.image_gallery_dialog_graph, bundle, w9.a_2.h(new KindedFunction(1)));
                    } else if (destination2.equals(Destination2.NewsDestination.INSTANCE)) {
                        NavigationUtils.navigateToGraph(navController, R.id.news_graph);
                    } else if (destination2 instanceof Destination2.NewsChannelDestination) {
                        Destination2.NewsChannelDestination newsChannelDestination = (Destination2.NewsChannelDestination) destination2;
                        GridType gridType = GridType.Channel;
                        q7.k_2.f("gridType", gridType);
                        String path = newsChannelDestination.path;
                        q7.k_2.f("path", path);
                        Bundle bundle = new Bundle();
                        // The check is on the GridType class. It is put as a Parcelable if the
                        // class implements that, otherwise as a Serializable. If it implements
                        // neither, the "gridType" key is left out.
                        if (Parcelable.class.isAssignableFrom(GridType.class)) {
                            bundle.putParcelable("gridType", (Parcelable) (Object) gridType);
                        } else if (Serializable.class.isAssignableFrom(GridType.class)) {
                            bundle.putSerializable("gridType", gridType);
                        }
                        bundle.putString("path", path);
                        bundle.putString("title", newsChannelDestination.title);
                        bundle.putBoolean("shouldTrackScreen", true);
                        navController.i(R.id.grid_graph, bundle, null);
                    } else if (destination2 instanceof Destination2.NewsTabDestination) {
                        int tabIndex = ((Destination2.NewsTabDestination) destination2).tabIndex;
                        Bundle bundle = new Bundle();
                        bundle.putInt("tab", tabIndex);
                        // The tab index travels under the key "tab", not "tabIndex".
                        navController.i(R.id.news_graph, bundle, w9.a_2.h(new KindedSelectorFunction(1, navController)));
                    } else if (destination2.equals(Destination2.PodcastOverviewDestination.INSTANCE)) {
                        NavigationUtils.navigateToGraph(navController, R.id.podcasts_graph);
                    } else if (destination2 instanceof Destination2.PodcastChannelDestination) {
                        // When this lookup for fragment_podcast yields null, podcasts_graph is
                        // entered first, so the fragment call below follows it.
                        if (navController.f().z(R.id.fragment_podcast, true) == null) {
                            NavigationUtils.navigateToGraph(navController, R.id.podcasts_graph);
                        }
                        int channelId = ((Destination2.PodcastChannelDestination) destination2).channelId;
                        Bundle bundle = new Bundle();
                        bundle.putInt("podcastId", channelId);
                        navController.i(R.id.fragment_podcast, bundle, null);
                    } else if (destination2 instanceof Destination2.PodcastEpisodeDetailDestination) {
                        // Same rule as for the podcast channel, keyed on fragment_podcast_episode.
                        if (navController.f().z(R.id.fragment_podcast_episode, true) == null) {
                            NavigationUtils.navigateToGraph(navController, R.id.podcasts_graph);
                        }
                        int episodeId = ((Destination2.PodcastEpisodeDetailDestination) destination2).episodeId;
                        Bundle bundle = new Bundle();
                        bundle.putInt("episodeId", episodeId);
                        navController.i(R.id.fragment_podcast_episode, bundle, null);
                    } else if (destination2.equals(Destination2.OnboardingDestination.INSTANCE)) {
                        navController.i(R.id.onboarding_graph, null, null);
                    } else if (destination2.equals(Destination2.AuthenticationDestination.INSTANCE)) {
                        navController.i(R.id.authentication_graph, null, null);
                    } else if (destination2 instanceof Destination2.ArticleDetailDestination) {
                        // With no current entry, news_graph is entered first, so the article opens
                        // on top of it.
                        if (navController.e() == null) {
                            NavigationUtils.navigateToGraph(navController, R.id.news_graph);
                        }
                        int articleId = ((Destination2.ArticleDetailDestination) destination2).articleId;
                        Bundle bundle = new Bundle();
                        bundle.putInt("articleId", articleId);
                        // Options come from a scope configured with FadeAnimConfigurer(2), then
                        // are copied field by field into D0.A_2. The getClass calls only throw if
                        // animBuilder is null; they change no values.
                        D0.B_2 navOptionsScope = new D0.B_2();
                        navOptionsScope.a(new FadeAnimConfigurer(2));
                        c7.r_2 unit = c7.r_2.a;
                        boolean launchSingleTop = navOptionsScope.b;
                        D0.A_2.a_2 animBuilder = navOptionsScope.a;
                        animBuilder.getClass();
                        boolean restoreState = navOptionsScope.c;
                        animBuilder.getClass();
                        int popUpToId = navOptionsScope.d;
                        boolean popUpToInclusive = navOptionsScope.e;
                        boolean popUpToSaveState = navOptionsScope.f;
                        animBuilder.getClass();
                        animBuilder.getClass();
                        animBuilder.getClass();
                        animBuilder.getClass();
                        navController.i(R.id.article_graph, bundle, new D0.A_2(launchSingleTop, restoreState, popUpToId, popUpToInclusive, popUpToSaveState, animBuilder.a, animBuilder.b, animBuilder.c, animBuilder.d));
                    } else if (destination2.equals(Destination2.LoginDestination.INSTANCE)) {
                        navController.i(R.id.login_graph, null, null);
                    } else if (destination2 instanceof Destination2.RegisterDestination) {
                        navController.i(R.id.register_graph, null, null);
                    } else {
                        // These default options apply only to the search and settings routes in
                        // this block.
                        D0.A_2 navOptions = NavigationUtils.DEFAULT_OPTIONS;
                        if (destination2.equals(Destination2.SearchDestination.INSTANCE)) {
                            navController.i(R.id.search_graph, null, navOptions);
                        } else if (destination2.equals(Destination2.SettingsDestination.INSTANCE)) {
                            navController.i(R.id.account_graph, null, navOptions);
                        } else if (destination2 instanceof Destination2.NewspaperOverviewDestination) {
                            NavigationUtils.navigateToGraph(navController, R.id.newspapers_stand_graph);
                        } else if (destination2 instanceof Destination2.NewspaperOverviewTabDestination) {
                            Destination2.NewspaperOverviewTabDestination newspaperOverviewTabDestination = (Destination2.NewspaperOverviewTabDestination) destination2;
                            // Same rule as for articles: with no current entry, news_graph is
                            // entered first.
                            if (navController.e() == null) {
                                NavigationUtils.navigateToGraph(navController, R.id.news_graph);
                            }
                            String category = newspaperOverviewTabDestination.category;
                            Bundle bundle = new Bundle();
                            bundle.putString("category", category);
                            D0.j_2 currentBackStackEntry = navController.e();
                            D0.u_2 navDestination;
                            D0.u_2 parent;
                            // Detects whether the current entry's parent graph is already the
                            // newspapers stand.
                            if (currentBackStackEntry != null && (navDestination = currentBackStackEntry.b) != null
                                    && (parent = navDestination.b) != null
                                    && parent.h == R.id.newspapers_stand_graph) {
                                // Already inside the newspapers stand: only navigate when the category changes
                                String currentCategory = null;
                                D0.j_2 currentBackStackEntry2 = navController.e();
                                if (currentBackStackEntry2 != null) {
                                    Bundle arguments = currentBackStackEntry2.c;
                                    if (arguments != null) {
                                        // The class loader is set before the arguments are read,
                                        // so values are unparcelled with the args class's loader.
                                        arguments.setClassLoader(NewspapersStandPagerFragmentArgs.class.getClassLoader());
                                        String string = arguments.containsKey("category") ? arguments.getString("category") : null;
                                        if (string != null) {
                                            // Locale.ROOT keeps the lowercasing independent of the
                                            // device locale. Only the stored value is lowercased.
                                            // For example, "Sport" does not match a stored "sport"
                                            // and so still navigates.
                                            currentCategory = string.toLowerCase(Locale.ROOT);
                                            q7.k_2.e("toLowerCase(...)", currentCategory);
                                        }
                                    }
                                }
                                boolean sameCategory = q7.k_2.a(category, currentCategory);
                                // A null category, one for which H8.n_2.M is true, or the current
                                // category leaves the stack as it is.
                                if (category != null && !H8.n_2.M(category) && !sameCategory) {
                                    navController.i(R.id.newspapers_stand_graph, bundle, w9.a_2.h(new NewspapersStandFunction(1, navController)));
                                }
                            } else if (!navController.m(R.id.newspapers_stand_graph, false)) {
                                navController.i(R.id.newspapers_stand_graph, bundle, w9.a_2.h(new NewspapersStandAction(1, navController)));
                            }
                        } else if (destination2.equals(Destination2.PuzzlesDestination.INSTANCE)) {
                            NavigationUtils.navigateToGraph(navController, R.id.puzzles_graph);
                        } else if (destination2 instanceof Destination2.ExternalContentDestination) {
                            // External URLs never enter the graph. They are opened with
                            // navController's context.
                            Uri parse = Uri.parse(((Destination2.ExternalContentDestination) destination2).url);
                            Context context = navController.a;
                            UriOpener.openUri(context, parse);
                        } else if (destination2 instanceof Destination2.SelectorDialogDestination) {
                            String type = ((Destination2.SelectorDialogDestination) destination2).selectorType.value;
                            q7.k_2.f("type", type);
                            Bundle bundle = new Bundle();
                            bundle.putString("type", type);
                            navController.i(R.id.selector_dialog_graph, bundle, null);
                        } else if (destination2.equals(Destination2.DownloadOverviewDestination.INSTANCE)) {
                            navController.i(R.id.downloads_overview_graph, null, null);
                        } else if (destination2 instanceof Destination2.NewspaperReaderFragmentDestination) {
                            String issueId = ((Destination2.NewspaperReaderFragmentDestination) destination2).issueId;
                            q7.k_2.f("issueId", issueId);
                            Bundle bundle = new Bundle();
                            bundle.putString("issueId", issueId);
                            navController.i(R.id.newspaper_reader_graph, bundle, null);
                        } else {
                            // MyNewsDestination is the last accepted kind. A new Destination2
                            // subtype needs a branch above, or it throws
                            // NoWhenBranchMatchedException here.
                            if (!destination2.equals(Destination2.MyNewsDestination.INSTANCE)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            NavigationUtils.navigateToGraph(navController, R.id.my_news_graph);
                        }
                    }
                }
            }
        }
        return c7.r_2.a;
    }
}
