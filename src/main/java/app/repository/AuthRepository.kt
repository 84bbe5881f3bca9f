package app.repository

/**
 * Signing in, creating and deleting an account, and asking for a new password.
 */
interface AuthRepository {
    suspend fun authenticate(username: String, password: String): Result<Unit>

    suspend fun deleteAccount(): Result<Unit>

    suspend fun sendResetPasswordInstructions(email: String): Result<Unit>

    suspend fun createAccount(email: String): Result<Unit>
}
