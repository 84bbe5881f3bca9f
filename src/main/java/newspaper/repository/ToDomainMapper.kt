package newspaper.repository

import newspaper.mapper.toDomain
import app.newspapermodel.NewspaperRow as IssueEntity
import core.Issue

/** Suspending adapter over [toDomain], used to map paged issue entities. */
val TO_DOMAIN: suspend (IssueEntity) -> Issue = IssueEntity::toDomain
