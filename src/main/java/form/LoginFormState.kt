package form

/**
 * The login form as typed. Both fields must hold more than whitespace before login is possible.
 */
data class LoginFormState(
    val email: String = "",
    val password: String = "",
) {
    val isValid: Boolean
        get() = email.isNotBlank() && password.isNotBlank()
}
