/*
 * Exception carrying only a cause; its message is cause.toString().
 */
package nl.selsaren.newspaperreader.exceptions

class DownloadPackageException(cause: Throwable) : Exception(cause)
