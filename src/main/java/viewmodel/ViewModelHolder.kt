package viewmodel

import X0.e_2
import androidx.lifecycle.y0_2

/**
 * Pairs a view-model store with a saved-state registry.
 */
class ViewModelHolder(
    val viewModelStore: y0_2,
    val savedStateRegistry: e_2
)
