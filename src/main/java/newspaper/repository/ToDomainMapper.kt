package newspaper.repository

import newspaper.mapper.toDomain
import nl.selsaren.newspaperreader.data.dto.IssueEntity
import nl.selsaren.newspaperreader.model.Issue

/** Suspending adapter over [toDomain], used to map paged issue entities. */
val TO_DOMAIN: suspend (IssueEntity) -> Issue = IssueEntity::toDomain
