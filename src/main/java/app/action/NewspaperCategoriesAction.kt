/*
 * Fetches the Category list on each call and returns the outcome in a Result.
 */
package app.action

import domain.Category

interface NewspaperCategoriesAction {
    suspend operator fun invoke(): Result<List<Category>>
}
