/*
 * Drives the account screen by merging five preference flows, the configured logged-out section, a
 * one-shot read-articles flag and the current user into uiStateFlow. An init block turns each
 * uiStateFlow value into the settings rows posted to accountSections. Each user action
 * (notification switch, newsletter toggle, retention choice, read-article deletion, logout,
 * account deletion) launches a coroutine in viewModelScope and reports through its own LiveData,
 * with one-off signals wrapped in Event. The tasks in account.ui.tasks are handed this view model
 * itself and run in viewModelScope. Notification and newsletter requests cancel the earlier
 * request of the same kind, so only the latest one reports back.
 */
package nl.selsaren.pubble.account.ui

import accountmodel.AccountSection
import accountmodel.AccountSectionBundle
import accountmodel.AccountSectionMetadata
import accountmodel.AccountUserPreferences
import app.analytics.Analytics2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.ContentApiClient
import app.usecase.DeleteAccountUseCase
import app.usecase.GetUserStatusUseCase
import app.usecase.ObserveUserPreferencesUseCase as ObserveAppPreferencesUseCase2
import app.usecase.PersistDeletionStrategy
import app.usecase.PersistMeteringPreference
import app.usecase.PersistReadArticlesRetentionPeriodPreferenceUseCase
import app.usecase.ReadArticlesUseCase
import app.usecase.SettingsUseCase
import app.usecase.UpdateNewsletterSubscriptionUseCase
import app.usecase.CoreDependencies as ViewModelDependencies
import app.usecase.WindowInsetsListener
import event.Event
import errorstate.errorStateOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.article.Newsletter
import app.article.ApplicationDetails as Settings2
import app.article.User
import app.newspapers.NewspaperDataSource
import nl.selsaren.pubble.core_ui.error.ErrorType
import app.notifications.PushNotificationManager as NotificationManager
import app.permission.FileCache as PermissionsHandler
import account.ui.tasks.DeleteAccountCoroutine
import account.ui.tasks.FetchAccountDataCoroutine
import account.ui.tasks.LogoutSuspendAction
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.map
import app.analytics.ScreenName
import usecase.ContentUseCase
import app.action.GetUserStateUseCase
import usecase.NewspaperUseCase
import app.action.PublicationPreferences as ObserveAppPreferencesUseCase
import app.action.SessionManager
import app.action.ObserveInsetsAction as WindowInsetsUseCase
import nl.selsaren.pubble.core.model.AlertDialogState
import viewstate.ArticleViewState as ActionState
import viewstate.ArticleViewState
import accountmodel.AccountSectionItem
import app.action.NewsletterActions
import app.action.RetentionPreferenceActions
import app.analytics.AnalyticsEvent
import app.article.RetentionPeriod

class AccountViewModel(
    contentApiClient: ContentApiClient,
    internal val userRepository: PersistMeteringPreference,
    newspaperDataSource: NewspaperDataSource,
    internal val accountRepository: PersistDeletionStrategy,
    internal val getUserStateUseCase: GetUserStateUseCase,
    internal val regionPreferenceUseCase: GetUserStatusUseCase,
    private val newsletterRepository: SettingsUseCase,
    internal val deleteAccountUseCase: DeleteAccountUseCase,
    private val sectionsRepository: UpdateNewsletterSubscriptionUseCase,
    observeAppPreferencesUseCase: ObserveAppPreferencesUseCase2,
    getRegionPreference: SessionManager,
    private val analytics: Analytics2,
    private val accountSettings: Settings2,
    private val pubbleNotificationManager: NotificationManager,
    private val permissionsHandler: PermissionsHandler,
    windowInsetsListener: WindowInsetsListener,
    internal val userPreferencesRepository: PersistReadArticlesRetentionPeriodPreferenceUseCase,
    private val articleRetentionRepository: ReadArticlesUseCase,
    private val userDataRepository: ViewModelDependencies
) : ViewModel() {

    /** [articleRetentionRepository] deletes every read article: the name account.ui.tasks reads it by. */
    internal val deleteAllReadArticlesUseCase get() = articleRetentionRepository

    /**
     * Newsletter id to its in-flight subscription request, so each newsletter has at most one
     * running; entries are replaced, and cancelling a finished job does nothing.
     */
    private val pendingJobs = mutableMapOf<Int, Job>()

    /**
     * The latest push registration change; enableNotifications cancels it before starting another,
     * so only the newest choice writes the toggle state.
     */
    private var notificationsJob: Job? = null

    /**
     * Holds the push state as the notification manager reports it; the false here is overwritten
     * at construction by the init block below.
     */
    private val _notificationToggleState = MutableLiveData(false)
    val notificationToggle: LiveData<Boolean> = _notificationToggleState

    /** The switch starts from the push state the app keeps, each time the screen opens. */
    init {
        // Initializers and init blocks run top to bottom, so this block must stay below
        // _notificationToggleState; above it, the field would still be null here.
        _notificationToggleState.value = pubbleNotificationManager.notificationsEnabled
    }

    private val _retentionPeriodEnabledState = MutableLiveData(false)
    val retentionPeriodEnabled: LiveData<Boolean> = _retentionPeriodEnabledState

    /**
     * True while the permission request should be shown; onNotificationsToggled sets it and
     * onNotificationPermissionResult clears it.
     */
    private val _permissionPromptState = MutableLiveData(false)
    val permissionPrompt: LiveData<Boolean> = _permissionPromptState

    /**
     * Receives Generic errors when a retention change or a read-article deletion fails; it is
     * internal, like the other fields reachable through this view model.
     */
    internal val errorEventState = MutableLiveData<Event<ErrorType>>()
    val errorEvent: LiveData<Event<ErrorType>> = errorEventState

    private val _newslettersState = MutableLiveData<ArticleViewState<List<Newsletter>>>()
    val newsletters: LiveData<ArticleViewState<List<Newsletter>>> = _newslettersState

    /**
     * Null means signed out; isLoggedIn and uiStateFlow both follow it, so one assignment updates
     * the login flag and the settings rows.
     */
    internal val user = MutableStateFlow<User?>(null)

    /**
     * asLiveData collects user only while this LiveData has active observers.
     */
    val isLoggedIn: LiveData<Boolean> = user.map { it != null }.asLiveData()

    private val _accountSectionsState = MutableLiveData<ActionState<AccountSectionBundle>>()
    val accountSections: LiveData<ActionState<AccountSectionBundle>> = _accountSectionsState

    private val _saveState = MutableLiveData<AlertDialogState>()
    val saveStateView: LiveData<AlertDialogState> = _saveState

    /** The confirmation asked before the account is deleted. */
    val saveState = AlertDialogState(shouldShow = true)

    /**
     * deleteAccount sets LoadingState here synchronously, before the deletion coroutine is
     * launched, so progress shows at once.
     */
    internal val deleteAccountState = MutableLiveData<ArticleViewState<Unit>>()
    val renderDeleteAccountState: LiveData<ArticleViewState<Unit>> = deleteAccountState

    /**
     * The last requested choice, set before registration runs; notificationToggle holds the
     * manager's answer instead.
     */
    private val _notificationsEnabledState = MutableLiveData<Boolean>()
    val notificationsEnabled: LiveData<Boolean> = _notificationsEnabledState

    private val _exportDataState = MutableLiveData<ActionState<Unit>>()
    val exportData: LiveData<ActionState<Unit>> = _exportDataState

    private val _signOutEventState = MutableLiveData<Event<Unit>>()
    val signOutEvent: LiveData<Event<Unit>> = _signOutEventState

    /**
     * combine emits only after all five flows have emitted, then on every change, passing their
     * values in this order to AccountUserPreferences' constructor, so the order must match its
     * parameters; distinctUntilChanged drops a value equal to the previous one.
     */
    private val accountUserPreferences: Flow<AccountUserPreferences> =
        combine(
            windowInsetsListener.invoke(WindowInsetsUseCase.Params),
            getRegionPreference.invoke(SessionManager.Params.Default),
            observeAppPreferencesUseCase.observe(ObserveAppPreferencesUseCase.Request.Default),
            newspaperDataSource.invoke(NewspaperUseCase.Params),
            contentApiClient.invoke(ContentUseCase.Params),
            ::AccountUserPreferences
        ).distinctUntilChanged()

    /**
     * stateIn with Eagerly collects at once in viewModelScope and shows Loading until all four
     * inputs have emitted; the flow block reads userDataRepository once, so showRead is fixed for
     * the view model's life, and a failure or missing configuration yields false.
     */
    val uiStateFlow: StateFlow<AccountUiState> =
        combine(
            // The configured section is matched by value; no match leaves the metadata without a section
            flowOf(AccountSectionMetadata(AccountSection.entries.firstOrNull { it.value == accountSettings.accountLoggedOutScreenType })),
            flow { emit(userDataRepository().getOrNull()?.myNewsConfiguration?.showRead == true) },
            user,
            accountUserPreferences,
            AccountUiState::UiStateUpdate
        ).stateIn(viewModelScope, SharingStarted.Eagerly, AccountUiState.Loading)

    init {
        // viewModelScope runs on Dispatchers.Main.immediate, so on the main thread this task can
        // start before the constructor finishes, while properties declared further down are not
        // yet initialized.
        viewModelScope.launch { FetchAccountDataCoroutine(this@AccountViewModel)() }
    }

    /**
     * The toggle takes the manager's return value rather than enabled, so when registration does
     * not follow the request, the switch shows the state actually reached.
     */
    fun enableNotifications(enabled: Boolean) {
        _notificationsEnabledState.value = enabled
        notificationsJob?.cancel()
        notificationsJob = viewModelScope.launch {
            _notificationToggleState.value = pubbleNotificationManager.setNotificationsEnabled(enabled)
        }
    }

    /**
     * No LoadingState is posted first; a success with an empty list becomes a NoResults error
     * instead of an empty ready list, and any failure is mapped by errorStateOf.
     */
    fun fetchNewsletters() {
        viewModelScope.launch {
            newsletterRepository()
                .onSuccess { newsletters ->
                    if (newsletters.isEmpty()) {
                        _newslettersState.value = ArticleViewState.ErrorState(ErrorType.NoResults())
                    } else {
                        _newslettersState.value = ArticleViewState.ReadyState(newsletters)
                    }
                }
                .onFailure { _newslettersState.value = errorStateOf(it) }
        }
    }

    /**
     * Fire and forget: nothing is reported back from the log call.
     */
    fun logScreenViewEvent(screen: ScreenName) {
        viewModelScope.launch { analytics.logScreenView(screen) }
    }

    /** A signed-in user's newsletters are loaded at once. */
    fun onUserLoggedIn() = fetchNewsletters()

    fun logout() {
        // LogoutSuspendAction(this) is itself the launch block, so it runs with this coroutine
        // scope as its receiver.
        viewModelScope.launch(block = LogoutSuspendAction(this))
    }

    /** The user was signed out here: the screen goes home (signOutEvent). */
    internal fun onSignedOut() {
        _signOutEventState.value = Event(Unit)
    }

    fun deleteAccount() {
        // Posted before the launch so the screen shows progress even before the deletion task
        // first suspends.
        deleteAccountState.value = ArticleViewState.LoadingState()
        viewModelScope.launch { DeleteAccountCoroutine(this@AccountViewModel)() }
    }


    /**
     * Written only by onNewsletterToggled and shared by all newsletters, so any toggle sets it to
     * Loading.
     */
    private val _updateNewslettersState = MutableLiveData<ArticleViewState<Unit>>()
    /** The state of the last newsletter subscribe / unsubscribe. */
    val updateNewslettersState: LiveData<ArticleViewState<Unit>> = _updateNewslettersState

    private val _errorAlertDialogState = MutableLiveData<Event<NewsletterActions.Action>>()
    /** A newsletter subscribe / unsubscribe that failed, shown once as an error alert. */
    val errorAlertDialog: LiveData<Event<NewsletterActions.Action>> = _errorAlertDialogState

    /** Whether the push registration followed the user's last choice (setNotificationsEnabled's answer). */
    val notificationPreference: LiveData<Boolean> = notificationToggle

    private val _notificationsAlertDialogState = MutableLiveData<Event<Unit>>()
    /** Notifications the system still shows are turned off in the system settings; asked once per switch-off. */
    val notificationsAlertDialog: LiveData<Event<Unit>> = _notificationsAlertDialogState

    /** The settings rows of the screen: the read-articles ones for a signed-in user whose app shows read articles. */
    init {
        viewModelScope.launch {
            // Runs for the whole life of viewModelScope, and each uiStateFlow value replaces the
            // rows: Loading gives LoadingState, and a signed-out update gives a ready bundle with
            // an empty list, not Loading.
            uiStateFlow.collect { state ->
                _accountSectionsState.value = when (state) {
                    AccountUiState.Loading -> ArticleViewState.LoadingState()
                    is AccountUiState.UiStateUpdate -> ArticleViewState.ReadyState(
                        AccountSectionBundle(
                            if (state.showReadArticlesRetentionPeriod && state.user != null) {
                                // For example, with showRead true, a signed-in user and a stored
                                // retention period, this yields two rows: that period's row, then
                                // the delete row.
                                listOf(AccountSectionItem.RetentionPeriod(state.userPreferences.retentionPeriod), AccountSectionItem.DeleteReadArticles)
                            } else {
                                emptyList()
                            }
                        )
                    )
                }
            }
        }
    }

    /**
     * Read on every access, so it follows the settings object rather than a copy taken at
     * construction.
     */
    val privacyUrl: String get() = accountSettings.privacyUrl

    /**
     * Switching on without the notification permission asks for it first (permissionPrompt);
     * switching off while the system still shows notifications asks to do that in the system
     * settings. Otherwise the push registration follows the switch.
     */
    fun onNotificationsToggled(enabled: Boolean) {
        // Branch order decides the outcome: switching on while denied only prompts, switching off
        // while granted only shows the alert, and both leave registration untouched; switching on
        // while granted and off while denied reach enableNotifications.
        when {
            enabled && permissionsHandler.isDenied() -> _permissionPromptState.value = true
            !enabled && !permissionsHandler.isDenied() -> _notificationsAlertDialogState.value = Event(Unit)
            else -> enableNotifications(enabled)
        }
    }

    /** Push messages are registered for only when the permission was granted. */
    fun onNotificationPermissionResult(granted: Boolean) {
        // The prompt is cleared first so it is not shown again; a denial then calls
        // enableNotifications(false), which turns registration off.
        _permissionPromptState.value = false
        enableNotifications(granted)
    }

    fun loadNewsletters() = fetchNewsletters()

    /**
     * [newsletter] carries the new choice. The list shows it at once, before the backend answers;
     * a later toggle of the same newsletter cancels the request of an earlier one.
     */
    fun onNewsletterToggled(newsletter: Newsletter, position: Int) {
        val action = when {
            // newsletter.subscribed already holds the new choice, so true sends Subscribe and
            // false sends Unsubscribe.
            newsletter.subscribed -> NewsletterActions.Action.Subscribe(newsletter.id)
            else -> NewsletterActions.Action.Unsubscribe(newsletter.id)
        }
        // Once cancelled, the earlier request of this newsletter no longer reports, so after a
        // quick on then off only the Unsubscribe result reaches the state.
        pendingJobs[newsletter.id]?.cancel()
        _updateNewslettersState.value = ArticleViewState.LoadingState()
        pendingJobs[newsletter.id] = viewModelScope.launch {
            sectionsRepository.updateNewsletterSubscription(action)
                .onSuccess { _updateNewslettersState.value = ArticleViewState.ReadyState(Unit) }
                .onFailure {
                    _updateNewslettersState.value = errorStateOf(it)
                    // The Event carries the failed action, so the alert knows which subscribe or
                    // unsubscribe went wrong.
                    _errorAlertDialogState.value = Event(action)
                }
        }
        // The request was launched above before this early return, so it runs even when no ready
        // list exists to update; position must be a valid index in that list.
        val list = (_newslettersState.value as? ArticleViewState.ReadyState)?.data ?: return
        // The list is copied so the previous list object stays unchanged and observers receive a
        // new value.
        _newslettersState.value = ArticleViewState.ReadyState(list.toMutableList().also { it[position] = newsletter })
    }

    /** [index] is a position in RetentionPeriod.entries, the order of the choice dialog. */
    fun updateReadArticlesRetentionPeriod(index: Int) {
        viewModelScope.launch {
            // index must lie in 0 until RetentionPeriod.entries.size; outside that range the
            // lookup throws inside the coroutine instead of reaching onFailure; success posts
            // nothing here.
            userPreferencesRepository(RetentionPreferenceActions.Action.SetPreference(RetentionPeriod.entries[index]))
                .onFailure { errorEventState.value = Event(ErrorType.Generic) }
        }
    }

    fun deleteAllReadArticles() {
        viewModelScope.launch {
            // Failure posts a Generic error event; success posts nothing here.
            articleRetentionRepository.readArticles()
                .onFailure { errorEventState.value = Event(ErrorType.Generic) }
        }
    }

    fun logNotificationPreference(enabled: Boolean) {
        viewModelScope.launch {
            // The event name follows enabled, and the screen name is always Account; nothing is
            // reported back.
            analytics.track(AnalyticsEvent.Track(if (enabled) "push_notifications_on" else "push_notifications_off", ScreenName.Account.name))
        }
    }
}
