package app.analytics

/** The screens and dialogs whose views are logged. */
enum class ScreenName {
    Account,
    CookieWall,
    ConfirmAlertDialog,
    DeleteAccount,
    ErrorAlertDialog,
    ForgotPassword,
    NewspapersDownloadOverview,
    NewspapersStand,
    NoConnectionAlertDialog,
    Onboarding,
    Puzzle,
    Search,
    WarningAlertDialog,
}
