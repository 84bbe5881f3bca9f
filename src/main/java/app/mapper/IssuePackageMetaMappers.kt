/*
 * Converts an issue package DTO, resolving its raw type value to an IssuePackageType entry.
 */
package app.mapper

import app.article.IssuePackageMeta
import app.article.IssuePackageType
import nl.selsaren.pubble.data.api.model.IssuePackageMetaDto

fun IssuePackageMetaDto.toIssuePackageMeta(): IssuePackageMeta {
    // Type stays null when typeUnknown is set; otherwise an unmatched typeValue becomes
    // IssuePackageType.Unknown, never null.
    var parsed: IssuePackageType? = null
    if (!typeUnknown) {
        parsed = IssuePackageType.entries
            .find { it.value == typeValue }
            ?: IssuePackageType.Unknown
    }

    return IssuePackageMeta(
        name = name,
        typeUnknown = typeUnknown,
        type = parsed,
        url = url,
    )
}
