package logging

import timber.log.Timber

/**
 * The app's Timber tree, planted first in PubbleApp.onCreate: logs with the calling class as tag.
 */
class LogTree : Timber.DebugTree()
