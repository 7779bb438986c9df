package app.util

import app.logging2.Logger2

/*
 * Short log calls used across the app, all written through Logger2: a first CharSequence argument
 * followed by more values is the tag; a trailing Throwable is logged with its stack trace. The
 * String receiver forms log that string, under [tag] when one is given.
 */

fun logDebug(vararg values: Any?) = Logger2.d(*values)

fun logInfo(vararg values: Any?) = Logger2.i(*values)

fun logError(vararg values: Any?) = Logger2.error(*values)

fun logw(vararg values: Any?) = Logger2.warn(*values)

fun logH(vararg values: Any?) = Logger2.i(*values)

fun String.logDebug(tag: String? = null) = if (tag == null) Logger2.d(this) else Logger2.d(tag, this)

fun String.logInfo(tag: String? = null) = if (tag == null) Logger2.i(this) else Logger2.i(tag, this)

fun String.logError(tag: String? = null) = if (tag == null) Logger2.error(this) else Logger2.error(tag, this)

@JvmName("logErrorArray")
fun Array<*>.logError() = Logger2.error(*this)
