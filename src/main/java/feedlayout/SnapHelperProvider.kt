package feedlayout

/** Injected by the reader next to the feed's layout manager and decoration; nothing calls it yet. */
class SnapHelperProvider
