package model

/**
 * One row of a selector list: the shown title, the value it stands for and whether it is the
 * current choice.
 */
data class SelectorItem<T>(
    val title: String,
    val value: T,
    val selected: Boolean,
)
