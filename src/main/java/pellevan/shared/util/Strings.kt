package pellevan.shared.util

/**
 * The trimmed string, or null when it is null, empty or whitespace only.
 */
fun String?.trimOrNullIfBlank(): String? = this?.trim()?.ifEmpty { null }

/**
 * The trimmed string, or "" for null.
 */
fun String?.trimOrEmpty(): String = this?.trim() ?: ""
