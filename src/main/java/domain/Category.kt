package domain

/** A stand tab: the editions of the publications in this category. */
data class Category(val id: String)
