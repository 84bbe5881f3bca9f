/*
 * Tests two pure rules with no Android or backend: when a LoginFormState counts as valid, and how
 * errorStateOf maps an exception to an ErrorType. A BusinessException keeps its message, an
 * IOException means no connection, and any other exception gives the generic error.
 */
package nl.selsaren.pubble.account

import errorstate.errorStateOf
import form.LoginFormState
import java.io.IOException
import nl.selsaren.pubble.core_ui.error.ErrorType
import nl.selsaren.pubble.domain.exceptions.BusinessException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import viewstate.ArticleViewState

/** The login form's validity and how a failed account call becomes an error state. */
class AccountRulesTest {

    @Test
    fun loginNeedsBothEmailAndPassword() {
        // The default state, and a state where either field is blank or whitespace only, are all
        // invalid. Only two non-blank values pass.
        assertFalse(LoginFormState().isValid)
        assertFalse(LoginFormState(email = "lezer@example.com", password = "   ").isValid)
        assertFalse(LoginFormState(email = " ", password = "geheim123").isValid)
        assertTrue(LoginFormState(email = "lezer@example.com", password = "geheim123").isValid)
    }

    @Test
    fun serverMessageIsShownAsIsAndConnectionFailureAsNoConnection() {
        // The backend's message is kept word for word inside WithMessage.
        val duplicate = errorStateOf<Unit>(BusinessException("This email address is already registered"))
        assertEquals(
            ErrorType.WithMessage("This email address is already registered"),
            (duplicate as ArticleViewState.ErrorState).error,
        )
        assertEquals(ErrorType.NoConnection, (errorStateOf<Unit>(IOException()) as ArticleViewState.ErrorState).error)
        // Any exception that is neither a BusinessException nor an IOException,
        // IllegalStateException here, falls back to Generic.
        assertEquals(ErrorType.Generic, (errorStateOf<Unit>(IllegalStateException()) as ArticleViewState.ErrorState).error)
    }
}
