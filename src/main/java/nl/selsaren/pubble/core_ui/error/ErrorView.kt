/*
 * A vertical LinearLayout that inflates the error layout into itself and fills it from an
 * ErrorType. The constructor looks up each required view, failing at once with the view's resource
 * name, and wraps them in a binding. bindErrorType sets the icon and its tint, resolves every text
 * resource and hides each text or button whose text comes out empty. setActions attaches the click
 * handlers separately, so the two calls can come in either order, and companion helpers expose
 * both to Java.
 */
package nl.selsaren.pubble.core_ui.error

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.ErrorViewBinding
import solidam.nedag.R

class ErrorView(
	context: Context,
	attrs: AttributeSet?
) : LinearLayout(context, attrs) {

	private val binding: ErrorViewBinding

	init {
		// The panel stacks its views: the layout's <merge> root cannot set the orientation.
		orientation = VERTICAL
		LayoutInflater.from(context).inflate(R.layout.error_view, this)

		// Every view of the layout is required; the first one missing is reported by its resource name
		val button1 = findViewById<Button>(R.id.button1) ?: throw missingViewException(R.id.button1)
		val button2 = findViewById<Button>(R.id.button2) ?: throw missingViewException(R.id.button2)
		val button3 = findViewById<TextView>(R.id.button3) ?: throw missingViewException(R.id.button3)
		val description = findViewById<TextView>(R.id.description) ?: throw missingViewException(R.id.description)
		val icon = findViewById<ImageView>(R.id.icon) ?: throw missingViewException(R.id.icon)
		val title = findViewById<TextView>(R.id.title) ?: throw missingViewException(R.id.title)
		// The container is only checked for presence; it is not kept in the binding.
		findViewById<LinearLayout>(R.id.title_description_container)
			?: throw missingViewException(R.id.title_description_container)

		binding = ErrorViewBinding(
			this,
			button1,
			button2,
			button3,
			description,
			icon,
			title,
		)
	}

	private fun missingViewException(id: Int): NullPointerException {
		val resourceName = resources.getResourceName(id)
		return NullPointerException("Missing required view with ID: " + resourceName)
	}

	/**
	 * Each call replaces the listeners on all three buttons, so an omitted action turns a handler
	 * set earlier into a no-op.
	 */
	fun setActions(
		action1: () -> Unit,
		action2: () -> Unit = {},
		action3: () -> Unit = {}
	) {
		binding.button1.setOnClickListener { action1() }
		binding.button2.setOnClickListener { action2() }
		binding.button3.setOnClickListener { action3() }
	}

	fun setActionsForButtons(
		action1: () -> Unit,
	) {
		setActions(
			action1 = action1,
			action2 = { },
			action3 = { }
		)
	}

	fun bindErrorType(viewType: ErrorType, keyword: String = "") {

		// Only a Custom with a non-null iconResId gets its own icon and the colorControlNormal
		// tint; every other case, including a Custom without an icon, shows the warning drawable
		// tinted with colorOnBackgroundTertiary.
		val customIconResId = viewType as? ErrorType.Custom

		if (customIconResId?.iconResId != null) {
			binding.icon.setImageResource(customIconResId.iconResId)
			binding.icon.imageTintList = getCustomIconTintList()
		} else {
			binding.icon.setImageResource(R.drawable.warning)
			binding.icon.imageTintList = getDefaultIconTintList()
		}


		binding.icon.visibility = when (viewType) {
			is ErrorType.NoResults -> View.GONE
			else -> View.VISIBLE
		}

		// With a keyword the title resource is used as a format string, e.g. a title "No results
		// for %1$s" with keyword "cats" gives "No results for cats"; without one the resource is
		// read unformatted.
		val title = if (keyword.isNotEmpty()) {
			resources.getString(viewType.titleResId, keyword)
		} else {
			resources.getString(viewType.titleResId)
		}

		val description = resources.getString(viewType.descriptionResId)
		val button1 = resources.getString(viewType.button1TextResId)
		val button2 = resources.getString(viewType.button2TextResId)
		val button3 = resources.getString(viewType.button3TextResId)

		binding.title.text = title

		binding.description.text = description
		// Visibility follows the resolved text, so a slot whose resource value is empty hides its
		// view, and GONE leaves no gap in the vertical stack.
		binding.description.visibility = if (description.isNotEmpty()) View.VISIBLE else View.GONE

		binding.button1.text = button1
		binding.button1.visibility = if (button1.isNotEmpty()) View.VISIBLE else View.GONE

		binding.button2.text = button2
		binding.button2.visibility = if (button2.isNotEmpty()) View.VISIBLE else View.GONE

		binding.button3.text = button3
		binding.button3.visibility = if (button3.isNotEmpty()) View.VISIBLE else View.GONE
	}

	companion object {
		/** Binds [errorType] into [errorView]; [keyword] fills a title that takes one. */
		@JvmStatic
		@JvmOverloads
		fun showError(errorView: ErrorView, errorType: ErrorType, keyword: String = "") =
			errorView.bindErrorType(errorType, keyword)

		/** setActions with a missing action as a no-op. */
		@JvmStatic
		fun setActions(errorView: ErrorView, action1: () -> Unit, action2: (() -> Unit)?, action3: (() -> Unit)?) =
			errorView.setActions(action1, action2 ?: {}, action3 ?: {})
	}

	/**
	 * Resolves the theme attribute, following references, and builds a single-color tint from the
	 * color resource it ends at, used for every view state.
	 */
	private fun getDefaultIconTintList(): ColorStateList {
		val typedValue = TypedValue()
		this.context.theme.resolveAttribute(
			R.attr.colorOnBackgroundTertiary,
			typedValue,
			true
		)
		return ColorStateList.valueOf(this.context.getColor(typedValue.resourceId))
	}

	private fun getCustomIconTintList(): ColorStateList {
		val typedValue = TypedValue()
		this.context.theme.resolveAttribute(
			R.attr.colorControlNormal,
			typedValue,
			true
		)
		return ColorStateList.valueOf(this.context.getColor(typedValue.resourceId))
	}
}
