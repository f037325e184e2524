package utils

/** True when the text has at least one non-blank character. */
fun String?.hasContent(): Boolean = !isNullOrBlank()
