@file:JvmName("RecyclerViewsKt")

package app.util

import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls the list to its last item, so the newest message shows; an empty list or one without
 * an adapter stays where it is.
 */
fun RecyclerView.scrollToBottom() {
    val count = adapter?.itemCount ?: 0
    if (count > 0) {
        scrollToPosition(count - 1)
    }
}
