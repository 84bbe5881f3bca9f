package gallery

import androidx.navigation.PopUpToBuilder

/** Pops the named destination too. */
class PopUpToOptions : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
