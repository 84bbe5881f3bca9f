package nl.selsaren.newspaperreader.worker

/** Thrown when the network became metered during a download that was not allowed to use one. */
class MeteredNetworkException : Exception()
