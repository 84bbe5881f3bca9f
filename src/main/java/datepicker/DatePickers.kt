/*
 * Links a TextInputLayout to a date picker and draws the chosen date in it. bindDatePicker passes
 * one DatePickerClickHandler through Bindings.bindAndDebounce with the view tree's lifecycle
 * scope, then attaches the result to both the end icon and the inner EditText. showDate switches
 * between an empty look (hint, arrow icon, on-surface stroke) and a filled look (formatted text,
 * close icon, primary tint).
 */
package datepicker

import android.graphics.Color
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.appcompat.content.res.AppCompatResources
import bindings.Bindings
import com.google.android.material.color.MaterialColors
import com.google.android.material.textfield.TextInputLayout
import java.util.Date
import androidx.lifecycle.lifecycleScope
import solidam.nedag.R

fun TextInputLayout.bindDatePicker(
    showCurrentDate: () -> Unit,
    showPicker: (Date) -> Unit,
    currentSelectedDate: () -> Date?,
) {
    // When no lifecycle owner is found, this is null, so both listeners below are cleared and taps
    // do nothing.
    val handlerWithLifecycle =
        findViewTreeLifecycleOwner()
            ?.let {
                Bindings.bindAndDebounce(
                    it.lifecycleScope,
                    DatePickerClickHandler(currentSelectedDate, showCurrentDate, showPicker),
                )
            }
    this.setEndIconOnClickListener(
        handlerWithLifecycle?.let { View.OnClickListener(it) },
    )
    // The icon and the text field wrap the same handler instance, so they share one click path.
    editText?.setOnClickListener(
        handlerWithLifecycle?.let { View.OnClickListener(it) },
    )
}

fun TextInputLayout.showDate(
    @StringRes
    hintResId: Int,
    date: Date?,
    formatDate: (Date) -> String,
) {
    // A null date restores the empty look; clearing the text also removes the previous formatted
    // date.
    if (date == null) {
        boxStrokeColor = MaterialColors.getColor(context, R.attr.colorOnSurface, Color.BLACK)
        endIconDrawable = AppCompatResources.getDrawable(context, R.drawable.arrow_down)
        hint = context.getString(hintResId)
        editText?.text = null
    } else {
        boxStrokeColor = context.getColor(R.color.tint_primary)
        endIconDrawable = AppCompatResources.getDrawable(context, R.drawable.close)
        hint = null
        editText?.setText(formatDate(date))
    }
}
