package app.context

import android.content.Context

/**
 * Context callback that does nothing.
 */
val emptyContextAction: (Context) -> Unit = {}
