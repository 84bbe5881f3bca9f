/*
 * Hosts the app's single navigation host and bottom tab bar, and connects the view models to
 * navigation and layout. onCreate installs subscriptions and the splash screen, inflates the
 * layout, then ties tab taps, destination changes, consent state, route events and player state to
 * the NavController, which is read lazily from the host fragment. Links from the launching intent
 * and from later intents both go to NavigationViewModel.handleDeepLink. Its resulting routes come
 * back through one RouteNavigator.
 */
package nl.selsaren.pubble

import app.analytics.Analytics2
import app.article.observers.RouteNavigator
import app.consentui.ConsentUi
import app.injection.ComponentActivity
import app.injection.InitObserversCoroutine
import app.injection.TabbarAnalyticsCoroutine
import android.content.Intent
import android.os.Bundle
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import dagger.hilt.android.AndroidEntryPoint
import extras.read
import event.observeEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import nl.selsaren.pubble.core.model.ScreenState
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import nl.selsaren.pubble.news.ui.BottomMenuViewModel
import nl.selsaren.pubble.player.ui.PlayerViewModel
import solidam.nedag.R
import solidam.nedag.databinding.ActivityMainBinding
import subscription.SubscriptionSetup
import viewstate.ArticleViewState
import update.AppUpdater

@AndroidEntryPoint
class MainActivity : ComponentActivity() {
    /**
     * Assigned in onCreate before any observer or listener reads it; an earlier read throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: ActivityMainBinding
    val bottomMenuViewModel: BottomMenuViewModel by viewModels()
    val mainViewModel: MainViewModel by viewModels()
    private val navigationViewModel: NavigationViewModel by viewModels()
    private val playerViewModel: PlayerViewModel by viewModels()
    /**
     * First read at the navHostController line in onCreate, after setContentView, so the host
     * fragment already exists.
     */
    val navController: NavController by lazy {
        // The host is a FragmentContainerView: its view has no NavController yet in onCreate.
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    }

    @Inject
    lateinit var analytics: Analytics2

    @Inject
    lateinit var featureHandler: ConsentUi<*>

    @Inject
    lateinit var appUpdater: AppUpdater

    /**
     * True until the first fullPlayerOpenState emission is handled.
     */
    var initialized: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        SubscriptionSetup.install(this)

        // The splash screen library needs this call before super.onCreate.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navHostController = navController
        val navView = binding.navView
        // With a reselect listener set, a tap on the current tab does not reach the selection
        // listener, so it neither navigates nor is tracked.
        navView.setOnItemReselectedListener { }
        navView.setOnItemSelectedListener { item ->
            // The tap is tracked with the kind of screen the tab opens.
            lifecycleScope.launch { TabbarAnalyticsCoroutine(this@MainActivity, (bottomMenuViewModel.uiState.value.itemState as? ArticleViewState.ReadyState)?.data?.firstOrNull { it.id == item.itemId }?.graphType?.name?.lowercase(), item.title?.toString())() }
            // The returned Boolean tells the bar whether to show the item as selected, so a failed
            // navigation leaves the old tab checked.
            NavigationUI.onNavDestinationSelected(item, navController)
        }
        // For a screen nested in news_graph, the hierarchy runs screen, news_graph, root; the
        // first id with a menu item is news_graph, and that tab is checked.
        navHostController.addOnDestinationChangedListener { _, destination, _ ->
            // The destinations are screens inside the tabs' graphs: the tab is the nearest ancestor with an item.
            destination.hierarchy.firstNotNullOfOrNull { binding.navView.menu.findItem(it.id) }?.isChecked = true
        }
        // Forces the news tab as the start whatever the inflated graph declares, before any
        // navigation runs.
        if (navHostController.graph.startDestinationId != R.id.news_graph) {
            navHostController.graph.setStartDestination(R.id.news_graph)
        }
        // Shows or hides the tab bar from consent state through updateScreenUI.
        mainViewModel.consentState.observe(this, ::updateScreenUI)
        lifecycleScope.launch { InitObserversCoroutine(this@MainActivity)() }

        // Deep-link routes and routes from the screens go through the same router.
        val routeNavigator = RouteNavigator(1, this)
        navigationViewModel.routeResult.observeEvent(this) { routeResult ->
            routeNavigator.invoke(routeResult)
        }
        this@MainActivity.lifecycleScope.launch {
            appUpdater.checkForUpdate(this@MainActivity)
        }

        navigationViewModel.routeEvents.observeEvent(this) { route ->
            routeNavigator.invoke(route)
        }
        playerViewModel.showMiniPlayer.observe(this) { show: Boolean ->
            findViewById<View>(R.id.mini_player_container)?.isVisible = show
        }

        // Plain observe sees every emission, so the animation runs even when the event observer
        // below has already consumed the value.
        playerViewModel.fullPlayerOpenState.observe(this) {
            // Animate layout changes, except for the first emission
            if (!initialized) {
                val layout = binding.root
                // A short 100 ms transition for the layout change caused by opening or closing the
                // player.
                val transition = AutoTransition().apply { duration = 100 }
                // Animates the view changes made to the root before the next frame.
                TransitionManager.beginDelayedTransition(layout, transition)
            }
            initialized = false
        }
        // The full player opens while the mini player gives way to it, and closes when it is back.
        playerViewModel.fullPlayerOpenState.observeEvent(this) { open ->
            if (open) navController.navigate(R.id.player_graph) else navController.popBackStack(R.id.player_graph, true)
        }

        // Only on a fresh start; after recreation the splash setup and the launch link are
        // skipped, so a restored back stack is not navigated again.
        if (savedInstanceState == null) {
            // A condition that is always false lets the splash leave as soon as the first frame is
            // ready.
            splashScreen.setKeepOnScreenCondition { false }
            splashScreen.setOnExitAnimationListener { splashScreenViewProvider ->
                splashScreenViewProvider.remove()
            }
            // The final true marks the launch path, against false for intents that arrive later in
            // onNewIntent.
            navigationViewModel.handleDeepLink(intent?.data?.toString(), intent.extras?.read(), true)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent may be null here, so both data and extras are read null-safely.
        navigationViewModel.handleDeepLink(intent?.data?.toString(), intent?.extras?.read(), false)
    }

    private fun updateScreenUI(screenState: ScreenState) {
        binding.navView.isVisible = screenState.showBottomNavigation
    }

    /** The reader asks to introduce the newspaper shop: the newspapers-stand tab is opened. */
    fun runShopTutorial() {
        // Setting selectedItemId fires the selection listener, so this acts like a tap: it is
        // tracked and navigates.
        binding.navView.selectedItemId = R.id.newspapers_stand_graph
    }
}
