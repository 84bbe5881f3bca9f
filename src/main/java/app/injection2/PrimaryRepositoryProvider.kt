/*
 * Zero-argument provider that reads primary from AppComponent's repositories() again on each call.
 */
package app.injection2

class PrimaryRepositoryProvider(
    private val repository: AppComponent,
) : () -> ReadRoutesHelper {
    override fun invoke(): ReadRoutesHelper {
        return repository.repositories().primary
    }
}
