/*
 * Zero-argument provider that calls repositories() on the AppComponent each time and returns its
 * secondary SecondaryRepository.
 */
package app.injection2

import app.repository.SecondaryRepository

class SecondaryRepositoryProvider(
    private val repository: AppComponent,
) : () -> SecondaryRepository {
    override fun invoke(): SecondaryRepository {
        return repository.repositories().secondary
    }
}
