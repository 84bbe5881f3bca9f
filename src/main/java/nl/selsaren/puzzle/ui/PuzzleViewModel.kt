/*
 * Holds the analytics instance that PuzzleFragment uses to log its screen view.
 */
package nl.selsaren.puzzle.ui

import app.analytics.Analytics2 as Analytics
import androidx.lifecycle.ViewModel

class PuzzleViewModel(
    val analytics: Analytics
) : ViewModel()
