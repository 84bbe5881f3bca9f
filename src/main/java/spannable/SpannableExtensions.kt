package spannable

import android.text.SpannableStringBuilder
import android.text.Spanned

/** Appends [text] with [span] over exactly the appended part. */
fun SpannableStringBuilder.appendWithSpan(text: CharSequence?, span: Any): SpannableStringBuilder =
    append(text, span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
