/*
 * Enumerates four grid kinds; @Keep stops shrinkers removing them.
 */
package nl.selsaren.pubble.core.enums

import androidx.annotation.Keep

@Keep
enum class GridType {
    News,
    Channel,
    PageByPathTab,

    Agenda
}
