package app.action

/** Which issues a list shows. */
sealed class IssueSource {
    /** The issues on the device. */
    data object Downloaded : IssueSource()
}
