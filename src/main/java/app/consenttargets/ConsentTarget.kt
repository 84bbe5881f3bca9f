package app.consenttargets

import consentmodel.ConsentChange

/**
 * A part of the app that must follow the consent given in the consent modal.
 */
interface ConsentTarget {
    fun apply(consent: ConsentChange.ConsentState)
}
