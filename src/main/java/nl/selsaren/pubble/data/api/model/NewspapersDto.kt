/*
 * Newspaper data: a list of publications with optional category, a list of editions each with a
 * parsed date, optional image size and a key-issue flag, and metadata for one issue package.
 */
package nl.selsaren.pubble.data.api.model

import java.util.Date

data class NewspaperPublicationsDto(
    val publications: List<NewspaperPublicationDto>,
)

data class NewspaperPublicationDto(
    val id: Int,
    val name: String?,
    val category: String?,
)

data class NewspapersDto(
    val editions: List<NewspaperDto>,
)

/**
 * date is read by PubbleDateAdapter.
 */
data class NewspaperDto(
    val id: String,
    val name: String,
    val date: Date,
    val imageUrl: String?,
    val width: Int?,
    val height: Int?,
    val keyIssue: Boolean,
)

data class IssuePackageMetaDto(
    val name: String,
    val typeUnknown: Boolean,
    val typeValue: String?,
    val url: String?,
)
