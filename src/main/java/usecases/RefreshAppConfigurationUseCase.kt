/*
 * Fetches the app configuration again and reports any failure as a Result.
 */
package usecases

import app.article.AppConfiguration

interface RefreshAppConfigurationUseCase {
    suspend operator fun invoke(): Result<AppConfiguration>
}
