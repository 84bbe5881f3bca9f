package app.subscription

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import logging.AppLog

/**
 * Opens a link in the app that handles it (a browser for web pages, this app for its deep links).
 */
object UriOpener {
    @JvmStatic
    fun open(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            AppLog.logException(e)
        }
    }

    @JvmStatic
    fun openUri(context: Context, uri: Uri) = open(context, uri)
}
