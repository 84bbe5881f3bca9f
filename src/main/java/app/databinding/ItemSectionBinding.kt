package app.databinding

/** The section sheet's row, as its view holder names it. */
typealias ItemSectionBinding = nl.selsaren.newspaperreader.databinding.ItemNewspaperSectionItemBinding
