/*
 * Abstract base type that gathers the Hilt fragment component and the view model factory entry
 * point together with one injector interface per fragment screen. The screens range from account
 * and article screens to podcasts, search and puzzles. FragmentInjector extends this base and
 * supplies the injection methods. Adding a fragment type means adding its injector interface here
 * and its method there.
 */
package app.injection;

import account.AccountInjector;

import app.article.observers.ArticleCallback;
import app.article.observers.ArticleCallback2;
import article.ArticleDialogInjector;

import authentication.AuthenticationInjector;

import bootstrap.BootstrapInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

import consent.ConsentFragmentInjector;

import coreui.SelectorDialogInjector;

import dialogs.DatePickerDialogInjector;
import dialogs.ImageGalleryDialogInjector;
import dialogs.ImageLinkDialogInjector;

import extrascreen.ExtraScreenInjector;

import forgotpassword.ForgotPasswordDialogInjector;
import forgotpassword.ForgotPasswordInjector;

import fullscreenwebview.FullscreenWebViewInjector;

import grid.GridInjector;

import login.LoginInjector;

import mynews.MyNewsInjector;

import news.NewsfeedInjector;

import app.callbacks.NewspapersStandFragmentInjector;
import app.callbacks.NewspapersStandPagerInjector;

import app.ui.onboarding.OnboardingComponent;
import app.ui.onboarding.SelectorSlideComponent;

import app.ui.wiring.PlayerBinder;
import playerui.PlayerViewInjector;

import app.hilt.fragments.PodcastEpisodeInjector;
import app.hilt.fragments.PodcastInjector;
import app.hilt.fragments.PodcastsOverviewInjector;

import puzzle.PuzzleInjector;

import reader.NewspaperReaderInjector;

import readarticles.ReadArticlesInjector;

import register.RegisterInjector;

import savedarticles.SavedArticlesInjector;

import search.SearchInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import brivedor.BriveDorInjector;

/**
 * The downloads injector is named with its full package because its simple name, FragmentInjector,
 * would clash with the class of that name in this package, which extends this base.
 */
public abstract class FragmentBase implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, AccountInjector,
        AuthenticationInjector, ForgotPasswordInjector, ForgotPasswordDialogInjector,
        LoginInjector, RegisterInjector, ExtraScreenInjector, ArticleCallback2,
        ArticleDialogInjector, ArticleCallback,
        BootstrapInjector, ConsentFragmentInjector, SelectorDialogInjector, DatePickerDialogInjector,
        ImageGalleryDialogInjector, ImageLinkDialogInjector, FullscreenWebViewInjector, GridInjector,
        MyNewsInjector, ReadArticlesInjector, SavedArticlesInjector,
        NewsfeedInjector, NewspapersStandFragmentInjector, NewspapersStandPagerInjector, app.newspapers.downloads.FragmentInjector,
        NewspaperReaderInjector, OnboardingComponent, SelectorSlideComponent, PlayerViewInjector, PlayerBinder,
        PodcastEpisodeInjector, PodcastInjector, PodcastsOverviewInjector,
        SearchInjector, BriveDorInjector, PuzzleInjector {

}
