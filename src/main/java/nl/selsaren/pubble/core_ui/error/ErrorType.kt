/*
 * Describes each error screen as string resource IDs for a title, a description and up to three
 * buttons, which ErrorView resolves and shows. Fixed cases are data objects, Custom and NoResults
 * take their IDs as constructor parameters with defaults, and WithMessage carries a raw message
 * instead. getErrorMessage and getTitle turn a case into plain text for callers that need strings
 * rather than the view.
 */
package nl.selsaren.pubble.core_ui.error

import android.content.Context
import solidam.nedag.R

sealed class ErrorType {
	/**
	 * Each slot holds a string resource ID; ErrorView hides any text or button whose resolved
	 * string is empty.
	 */
	abstract val titleResId: Int
	abstract val descriptionResId: Int
	abstract val button1TextResId: Int
	abstract val button2TextResId: Int
	abstract val button3TextResId: Int



	data object NoConnection : ErrorType() {
		override val titleResId = R.string.no_connection_title
		override val descriptionResId = R.string.no_connection_description
		override val button1TextResId = R.string.button_retry
		override val button2TextResId = R.string.empty_text
		override val button3TextResId = R.string.empty_text
	}

	data object Generic : ErrorType() {
		override val titleResId = R.string.something_went_wrong
		override val descriptionResId = R.string.empty_text
		override val button1TextResId = R.string.button_retry
		override val button2TextResId = R.string.empty_text
		override val button3TextResId = R.string.empty_text
	}

	/**
	 * The middle button slot is left on empty_text and login sits on the third slot, which
	 * ErrorView renders as a TextView rather than a Button.
	 */
	data object NotLoggedIn : ErrorType() {
		override val titleResId = R.string.error_not_logged_in_title
		override val descriptionResId = R.string.error_not_logged_in_text
		override val button1TextResId = R.string.error_not_logged_in_button_register
		override val button2TextResId = R.string.empty_text
		override val button3TextResId = R.string.error_not_logged_in_button_login
	}

	data class Custom(
		override val titleResId: Int,
		override val descriptionResId: Int,
		override val button1TextResId: Int,
		override val button2TextResId: Int,
		override val button3TextResId: Int = R.string.empty_text,
		val iconResId: Int? = null
	) : ErrorType()

	data class NoResults(
		override val titleResId: Int = R.string.no_results_title,
		override val descriptionResId: Int = R.string.empty_text,
		override val button1TextResId: Int = R.string.button_reload_page,
		override val button2TextResId: Int = R.string.empty_text,
		override val button3TextResId: Int = R.string.empty_text,
		val searchKeyword: String? = null
	) : ErrorType()

	data object NoMenuConfigured : ErrorType() {
		override val titleResId = R.string.no_menu_configured_title
		override val descriptionResId = R.string.empty_text
		override val button1TextResId = R.string.button_reload_page
		override val button2TextResId = R.string.empty_text
		override val button3TextResId = R.string.empty_text
	}

	/**
	 * Every resource slot is empty_text; the message itself is read by getErrorMessage and
	 * getTitle.
	 */
	data class WithMessage(val errorMessage: String) : ErrorType() {
		override val titleResId = R.string.empty_text
		override val descriptionResId = R.string.empty_text
		override val button1TextResId = R.string.empty_text
		override val button2TextResId = R.string.empty_text
		override val button3TextResId = R.string.empty_text
	}



	fun getErrorMessage(context: Context): String{
		val error = when(this){
			is WithMessage -> this.errorMessage
			else-> context.getString(descriptionResId)
		}

		// Falls back to the something_went_wrong text when the chosen text is empty, e.g.
		// WithMessage("") or a description resource whose value is an empty string.
		return error.ifEmpty {
			context.getString(R.string.something_went_wrong)
		}
	}
	fun getTitle(context: Context): String{
		// No empty fallback here: WithMessage returns its message as the title, and the other
		// cases resolve titleResId as it is.
		val error = when(this){
			is WithMessage -> this.errorMessage
			else-> context.getString(titleResId)
		}

		return error

	}
}
