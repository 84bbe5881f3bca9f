package app.article

/**
 * Holds the current and the last push topic selection.
 */
data class PushTopicSelectionState(
    val currentTopicSelection: TopicSelection? = null,
    val lastTopicSelection: TopicSelection? = null,
)
