package app.util

import app.logging2.Logger2

/** Logs [message] at debug level under this tag: `"tag" d "message"`. */
infix fun String.d(message: String) = Logger2.d(this, message)
