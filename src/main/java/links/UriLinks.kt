package links

import android.net.Uri

/** A link the app can hand on: http(s) with a host. */
fun Uri.isValid(): Boolean = (scheme == "http" || scheme == "https") && !host.isNullOrEmpty()
