package nl.selsaren.newspaperreader.ui.reader

/** A reader header tile. */
sealed class TileModel {
    /** The section shown in the toolbar: its title and subtitle. */
    data class Section(val title: String, val subTitle: String) : TileModel()
}
