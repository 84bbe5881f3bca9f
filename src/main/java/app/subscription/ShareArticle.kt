package app.subscription

import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Offers the article link to the apps that can send text.
 */
fun Fragment.shareArticle(url: String) {
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
    startActivity(Intent.createChooser(intent, null))
}
