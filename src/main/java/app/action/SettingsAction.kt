/*
 * Fetches the Newsletter list on each call and returns the outcome in a Result.
 */
package app.action

import app.article.Newsletter

interface SettingsAction {
    suspend operator fun invoke(): Result<List<Newsletter>>
}
