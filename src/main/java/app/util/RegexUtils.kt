package app.util

/** The first capture group of the first match of [regex] in [input], or null. */
fun firstGroup(regex: Regex, input: String): String? = regex.find(input)?.groupValues?.getOrNull(1)
