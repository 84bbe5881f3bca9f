/*
 * Koin definition function that exposes the StorageImpl given at construction as Storage; each
 * call returns that instance and ignores scope and parameters.
 */
package app.injection2

import app.core.Storage
import app.data.StorageImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class StorageFactory(
    storage: StorageImpl,
) : (Scope, ParametersHolder) -> Storage {
    private val storage: Storage = storage

    override fun invoke(p1: Scope, p2: ParametersHolder): Storage {
        return storage
    }
}
