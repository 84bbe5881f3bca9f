/*
 * Maps a route value to an app action, with kind choosing between two behaviours. Kind 0 takes a
 * String and puts an ArticleFragment2 view model into its ready state. Any other kind takes a
 * Destination2 and drives MainActivity's NavController. That path marks the activity
 * uninitialized, then either asks the main view model to prompt for consent or walks a chain of
 * equality and instanceof checks. The chain picks a graph id, fills a Bundle with the
 * destination's fields under the keys each graph reads, and calls navigate. Some destinations
 * first enter a parent graph when their target node or back stack is missing.
 */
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
import app.ui.wiring.NewspapersStandAction;
import app.ui.wiring.NewspapersStandFunction;
import gallery.PopUpToOptions;

import androidx.navigation.AnimBuilder;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.NavOptionsBuilderKt;

import java.io.Serializable;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import nl.selsaren.pubble.MainActivity;
import nl.selsaren.pubble.article.ui.ArticleFragment2;
import nl.selsaren.pubble.core.enums.GridType;
import nl.selsaren.pubble.core.viewmodels.MainViewModel;

import solidam.nedag.R;

/**
 * Implements Function1 so one instance can be handed wherever a one-argument callback is expected;
 * the argument type depends on kind.
 */
public final class RouteNavigator implements Function1<Object, Object> {

    /**
     * An ArticleFragment2 for kind 0 and a MainActivity otherwise; a mismatch throws
     * ClassCastException in invoke.
     */
    public final Object target;
    /**
     * Selects the branch in invoke: 0 is the String path and every other value is the Destination2
     * path.
     */
    public final int kind;

    public RouteNavigator(int value, Object target) {
        this.kind = value;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        // The cast picks the typed overload, so an argument of the wrong type for the kind throws
        // ClassCastException before anything else happens.
        switch (kind) {
            case 0:
                return invoke((String) p0);
            default:
                return invoke((Destination2) p0);
        }
    }

    /**
     * The String argument is never read; any call moves the fragment's view model to a ready state
     * carrying Unit.
     */
    Object invoke(String unlocked) {
        ArticleFragment2 articleFragment = (ArticleFragment2) target;
        Intrinsics.checkNotNullParameter(articleFragment, "this$0");
        articleFragment.getViewModel().setState(new ArticleViewState.ReadyState<>(Unit.INSTANCE));
        return Unit.INSTANCE;
    }

    public Object invoke(Destination2 destination2) {
        MainActivity activity = (MainActivity) target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(destination2, "route");
        // This is cleared before any routing, so every destination marks the activity not
        // initialized, including consent and the ones that navigate nowhere.
        activity.setInitialized(false);
        // Consent bypasses the NavController: the main view model is asked to prompt with true,
        // and no navigate call is made.
        if (destination2.equals(Destination2.ConsentDestination.INSTANCE)) {
            ((MainViewModel) activity.getMainViewModel()).promptConsent(true);
        } else {
            NavController navController = activity.getNavController();
            NavOptions defaultOptions = NavigationUtils.DEFAULT_OPTIONS;
            Intrinsics.checkNotNullParameter(navController, "<this>");
            // Singleton destinations are matched with equals against their INSTANCE, while
            // destinations carrying data are matched with instanceof and have their fields copied
            // into a Bundle.
            if (destination2.equals(Destination2.AgendaDestination.INSTANCE)) {
                NavigationUtils.navigateToGraph(navController, R.id.agenda_graph);
            } else if (!destination2.equals(Destination2.BootstrapDestination.INSTANCE)) {
                // The dialog graph receives fieldId, bodyData, titleResId and bodyResId under
                // those exact keys; only fieldId is checked non-null before the Bundle is built.
                if (destination2 instanceof Destination2.BottomConfirmationDialogDestination) {
                    Destination2.BottomConfirmationDialogDestination bottomConfirmationDialogDestination = (Destination2.BottomConfirmationDialogDestination) destination2;
                    String fieldId = bottomConfirmationDialogDestination.fieldId;
                    Intrinsics.checkNotNullParameter(fieldId, "fieldId");
                    Bundle bundle = new Bundle();
                    bundle.putString("fieldId", fieldId);
                    bundle.putString("bodyData", bottomConfirmationDialogDestination.bodyData);
                    bundle.putInt("titleResId", bottomConfirmationDialogDestination.titleResId);
                    bundle.putInt("bodyResId", bottomConfirmationDialogDestination.bodyResId);
                    navController.navigate(R.id.confirmation_bottom_sheet_dialog_graph, bundle, null);
                } else if (!destination2.equals(Destination2.ConsentDestination.INSTANCE)) {
                    if (destination2 instanceof Destination2.DatePickerDialogDestination) {
                        Destination2.DatePickerDialogDestination datePickerDialogDestination = (Destination2.DatePickerDialogDestination) destination2;
                        Long startDateMillis = datePickerDialogDestination.startDateMillis;
                        // A null start date becomes 0L, so the picker always receives a long. For
                        // example, a null startDateMillis gives startDate 0.
                        long startDate = startDateMillis != null ? startDateMillis.longValue() : 0L;
                        String fieldId = datePickerDialogDestination.fieldId;
                        Intrinsics.checkNotNullParameter(fieldId, "fieldId");
                        Bundle bundle = new Bundle();
                        bundle.putString("fieldId", fieldId);
                        bundle.putInt("titleResId", datePickerDialogDestination.titleResId);
                        bundle.putLong("startDate", startDate);
                        navController.navigate(R.id.date_picker_dialog_graph, bundle, null);
                    } else if (destination2 instanceof Destination2.FullScreenWebViewDestination) {
                        Destination2.FullScreenWebViewDestination fullScreenWebViewDestination = (Destination2.FullScreenWebViewDestination) destination2;
                        String url = fullScreenWebViewDestination.url;
                        Intrinsics.checkNotNullParameter(url, "targetUrl");
                        Bundle bundle = new Bundle();
                        bundle.putString("targetUrl", url);
                        bundle.putString("title", fullScreenWebViewDestination.title);
                        bundle.putBoolean("showToolbar", true);
                        bundle.putBoolean("isTab", false);
                        bundle.putBoolean("shouldTrackScreen", true);
                        navController.navigate(R.id.fullscreen_webview_graph, bundle, null);
                    } else if (destination2 instanceof Destination2.ImageLinkDialogDestination) {
                        Destination2.ImageLinkDialogDestination imageLinkDialogDestination = (Destination2.ImageLinkDialogDestination) destination2;
                        Bundle bundle = new Bundle();
                        bundle.putInt("eventId", imageLinkDialogDestination.eventId);
                        navController.navigate(R.id.image_link_dialog_graph, bundle, NavOptionsBuilderKt.navOptions(new ImageLinkResultListener()));
                    } else if (destination2 instanceof Destination2.OpenGalleryDestination) {
                        Destination2.OpenGalleryDestination openGalleryDestination = (Destination2.OpenGalleryDestination) destination2;
                        Bundle bundle = new Bundle();
                        bundle.putInt("eventId", openGalleryDestination.eventId);
                        navController.navigate(R.id.image_gallery_dialog_graph, bundle, NavOptionsBuilderKt.navOptions(new KindedFunction(1)));
                    } else if (destination2.equals(Destination2.NewsDestination.INSTANCE)) {
                        NavigationUtils.navigateToGraph(navController, R.id.news_graph);
                    } else if (destination2 instanceof Destination2.NewsChannelDestination) {
                        Destination2.NewsChannelDestination newsChannelDestination = (Destination2.NewsChannelDestination) destination2;
                        GridType gridType = GridType.Channel;
                        Intrinsics.checkNotNullParameter(gridType, "gridType");
                        String path = newsChannelDestination.path;
                        Intrinsics.checkNotNullParameter(path, "path");
                        Bundle bundle = new Bundle();
                        // GridType is stored as Parcelable if its class implements Parcelable,
                        // otherwise as Serializable. If it implements neither, the Bundle gets no
                        // gridType entry.
                        if (Parcelable.class.isAssignableFrom(GridType.class)) {
                            bundle.putParcelable("gridType", (Parcelable) (Object) gridType);
                        } else if (Serializable.class.isAssignableFrom(GridType.class)) {
                            bundle.putSerializable("gridType", gridType);
                        }
                        bundle.putString("path", path);
                        bundle.putString("title", newsChannelDestination.title);
                        bundle.putBoolean("shouldTrackScreen", true);
                        navController.navigate(R.id.grid_graph, bundle, null);
                    } else if (destination2 instanceof Destination2.NewsTabDestination) {
                        int tabIndex = ((Destination2.NewsTabDestination) destination2).tabIndex;
                        Bundle bundle = new Bundle();
                        bundle.putInt("tab", tabIndex);
                        // The tab index travels under the key "tab", not "tabIndex".
                        // Kind 1 of app.ui.onboarding.KindedSelectorFunction (out of the build: its other kinds read
                        // two fragments' private state): pop up to the graph's start, inclusive.
                        navController.navigate(R.id.news_graph, bundle, NavOptionsBuilderKt.navOptions(navOptions -> {
                            // The start destination is looked up from the controller's graph when
                            // the options lambda runs, so the pop targets whatever graph is set at
                            // navigation time.
                            navOptions.popUpTo(NavGraph.Companion.findStartDestination(navController.getGraph()).getId(), new PopUpToOptions());
                            return Unit.INSTANCE;
                        }));
                    } else if (destination2.equals(Destination2.PodcastOverviewDestination.INSTANCE)) {
                        NavigationUtils.navigateToGraph(navController, R.id.podcasts_graph);
                    } else if (destination2 instanceof Destination2.PodcastChannelDestination) {
                        // The podcasts graph is entered first only when the channel fragment node
                        // is not found in the current graph; the channel screen is then navigated
                        // to with podcastId.
                        if (navController.getGraph().findNode(R.id.fragment_podcast, true) == null) {
                            NavigationUtils.navigateToGraph(navController, R.id.podcasts_graph);
                        }
                        int channelId = ((Destination2.PodcastChannelDestination) destination2).channelId;
                        Bundle bundle = new Bundle();
                        bundle.putInt("podcastId", channelId);
                        navController.navigate(R.id.fragment_podcast, bundle, null);
                    } else if (destination2 instanceof Destination2.PodcastEpisodeDetailDestination) {
                        // The episode screen follows the same pattern as the channel, keyed by
                        // episodeId.
                        if (navController.getGraph().findNode(R.id.fragment_podcast_episode, true) == null) {
                            NavigationUtils.navigateToGraph(navController, R.id.podcasts_graph);
                        }
                        int episodeId = ((Destination2.PodcastEpisodeDetailDestination) destination2).episodeId;
                        Bundle bundle = new Bundle();
                        bundle.putInt("episodeId", episodeId);
                        navController.navigate(R.id.fragment_podcast_episode, bundle, null);
                    } else if (destination2.equals(Destination2.OnboardingDestination.INSTANCE)) {
                        // Onboarding and authentication are reached without arguments or options.
                        navController.navigate(R.id.onboarding_graph, null, null);
                    } else if (destination2.equals(Destination2.AuthenticationDestination.INSTANCE)) {
                        navController.navigate(R.id.authentication_graph, null, null);
                    } else if (destination2 instanceof Destination2.ArticleDetailDestination) {
                        // With no current back stack entry the news graph is entered first, so the
                        // article opens on top of it instead of as the only entry.
                        if (navController.getCurrentBackStackEntry() == null) {
                            NavigationUtils.navigateToGraph(navController, R.id.news_graph);
                        }
                        int articleId = ((Destination2.ArticleDetailDestination) destination2).articleId;
                        Bundle bundle = new Bundle();
                        bundle.putInt("articleId", articleId);
                        // Options come from a scope configured with FadeAnimConfigurer(2), then
                        // are copied field by field into NavOptions. The getClass calls only throw if
                        // animBuilder is null; they change no values. A fresh builder's popUpTo flags are false.
                        NavOptionsBuilder navOptionsScope = new NavOptionsBuilder();
                        AnimBuilder animBuilder = new AnimBuilder();
                        new FadeAnimConfigurer(2).invoke(animBuilder);
                        Unit unit = Unit.INSTANCE;
                        // Single-top, restore-state and the popUpTo id are read from a scope that
                        // nothing has configured.
                        boolean launchSingleTop = navOptionsScope.getLaunchSingleTop();
                        animBuilder.getClass();
                        boolean restoreState = navOptionsScope.getRestoreState();
                        animBuilder.getClass();
                        int popUpToId = navOptionsScope.getPopUpToId();
                        boolean popUpToInclusive = false;
                        boolean popUpToSaveState = false;
                        animBuilder.getClass();
                        animBuilder.getClass();
                        animBuilder.getClass();
                        animBuilder.getClass();
                        // The enter, exit, popEnter and popExit animations come from animBuilder
                        // after FadeAnimConfigurer(2) has run on it.
                        navController.navigate(R.id.article_graph, bundle, new NavOptions(launchSingleTop, restoreState, popUpToId, popUpToInclusive, popUpToSaveState, animBuilder.getEnter(), animBuilder.getExit(), animBuilder.getPopEnter(), animBuilder.getPopExit()));
                    } else if (destination2.equals(Destination2.LoginDestination.INSTANCE)) {
                        // Login navigates bare, and so does register. Any RegisterDestination
                        // matches the register branch, whatever data it carries.
                        navController.navigate(R.id.login_graph, null, null);
                    } else if (destination2 instanceof Destination2.RegisterDestination) {
                        navController.navigate(R.id.register_graph, null, null);
                    } else {
                        // The remaining branches share DEFAULT_OPTIONS, but only search and
                        // settings pass it to navigate.
                        NavOptions navOptions = NavigationUtils.DEFAULT_OPTIONS;
                        if (destination2.equals(Destination2.SearchDestination.INSTANCE)) {
                            navController.navigate(R.id.search_graph, null, navOptions);
                        } else if (destination2.equals(Destination2.SettingsDestination.INSTANCE)) {
                            // Settings maps to the account graph id.
                            navController.navigate(R.id.account_graph, null, navOptions);
                        } else if (destination2 instanceof Destination2.NewspaperOverviewDestination) {
                            NavigationUtils.navigateToGraph(navController, R.id.newspapers_stand_graph);
                        } else if (destination2 instanceof Destination2.NewspaperOverviewTabDestination) {
                            Destination2.NewspaperOverviewTabDestination newspaperOverviewTabDestination = (Destination2.NewspaperOverviewTabDestination) destination2;
                            // As with articles, an empty back stack first gets the news graph, so
                            // the check below has an entry to inspect.
                            if (navController.getCurrentBackStackEntry() == null) {
                                NavigationUtils.navigateToGraph(navController, R.id.news_graph);
                            }
                            String category = newspaperOverviewTabDestination.category;
                            Bundle bundle = new Bundle();
                            // The category is stored under the key category and may be null.
                            bundle.putString("category", category);
                            NavBackStackEntry currentBackStackEntry = navController.getCurrentBackStackEntry();
                            NavDestination navDestination;
                            NavDestination parent;
                            // The current screen counts as inside the stand only when its direct
                            // parent graph has the newspapers stand id; deeper nesting falls to
                            // the pop-or-navigate branch.
                            if (currentBackStackEntry != null && (navDestination = currentBackStackEntry.getDestination()) != null
                                    && (parent = navDestination.getParent()) != null
                                    && parent.getId() == R.id.newspapers_stand_graph) {
                                // Already inside the newspapers stand: only navigate when the category changes
                                String currentCategory = null;
                                NavBackStackEntry currentBackStackEntry2 = navController.getCurrentBackStackEntry();
                                if (currentBackStackEntry2 != null) {
                                    Bundle arguments = currentBackStackEntry2.getArguments();
                                    if (arguments != null) {
                                        arguments.setClassLoader(NewspapersStandPagerFragmentArgs.class.getClassLoader());
                                        // A missing key or a null value leaves currentCategory
                                        // null, which sameCategory never matches, so a non-blank
                                        // category still navigates.
                                        String string = arguments.containsKey("category") ? arguments.getString("category") : null;
                                        if (string != null) {
                                            // Locale.ROOT keeps the lowercasing independent of the
                                            // device locale. Both values are lowercased before the
                                            // comparison. For example, "Sport" matches a stored
                                            // "sport" and so does not navigate.
                                            currentCategory = string.toLowerCase(Locale.ROOT);
                                            Intrinsics.checkNotNullExpressionValue(currentCategory, "toLowerCase(...)");
                                        }
                                    }
                                }
                                boolean sameCategory = category != null && Intrinsics.areEqual(category.toLowerCase(Locale.ROOT), currentCategory);
                                // A null category, a blank one, or the current
                                // category leaves the stack as it is.
                                if (category != null && !StringsKt.isBlank(category) && !sameCategory) {
                                    // Re-navigation inside the stand uses
                                    // NewspapersStandFunction(1, navController) as its options,
                                    // separate from the entry path below.
                                    navController.navigate(R.id.newspapers_stand_graph, bundle, NavOptionsBuilderKt.navOptions(new NewspapersStandFunction(1, navController)));
                                }
                            } else if (!navController.popBackStack(R.id.newspapers_stand_graph, false)) {
                                navController.navigate(R.id.newspapers_stand_graph, bundle, NavOptionsBuilderKt.navOptions(new NewspapersStandAction(1, navController)));
                            }
                        } else if (destination2.equals(Destination2.PuzzlesDestination.INSTANCE)) {
                            NavigationUtils.navigateToGraph(navController, R.id.puzzles_graph);
                        } else if (destination2 instanceof Destination2.ExternalContentDestination) {
                            // External content goes to UriOpener with the parsed url and the
                            // controller's context; no navigate call is made.
                            Uri parse = Uri.parse(((Destination2.ExternalContentDestination) destination2).url);
                            Context context = navController.getContext();
                            UriOpener.openUri(context, parse);
                        } else if (destination2 instanceof Destination2.SelectorDialogDestination) {
                            // The selector dialog receives the selector type's string value under
                            // type, checked non-null.
                            String type = ((Destination2.SelectorDialogDestination) destination2).selectorType.getValue();
                            Intrinsics.checkNotNullParameter(type, "type");
                            Bundle bundle = new Bundle();
                            bundle.putString("type", type);
                            navController.navigate(R.id.selector_dialog_graph, bundle, null);
                        } else if (destination2.equals(Destination2.DownloadOverviewDestination.INSTANCE)) {
                            navController.navigate(R.id.downloads_overview_graph, null, null);
                        } else if (destination2 instanceof Destination2.NewspaperReaderFragmentDestination) {
                            // The reader graph receives issueId, which must be non-null.
                            String issueId = ((Destination2.NewspaperReaderFragmentDestination) destination2).issueId;
                            Intrinsics.checkNotNullParameter(issueId, "issueId");
                            Bundle bundle = new Bundle();
                            bundle.putString("issueId", issueId);
                            navController.navigate(R.id.newspaper_reader_graph, bundle, null);
                        } else {
                            // Every Destination2 not matched above reaches here. Anything but
                            // MyNewsDestination throws NoWhenBranchMatchedException, so a
                            // destination type without a branch fails at runtime instead of being
                            // ignored.
                            if (!destination2.equals(Destination2.MyNewsDestination.INSTANCE)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            NavigationUtils.navigateToGraph(navController, R.id.my_news_graph);
                        }
                    }
                }
            }
        }
        // Unit is returned for every handled destination, including consent and bootstrap.
        return Unit.INSTANCE;
    }
}
