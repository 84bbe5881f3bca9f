package app.article

/** An edition's package: type is null when the backend did not know it. */
data class IssuePackageMeta(
    val name: String,
    val typeUnknown: Boolean,
    val type: IssuePackageType?,
    val url: String? = null,
)
