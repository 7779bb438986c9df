/*
 * Callback for the feedback screen that routes its argument by kind. Kinds 0 and 1 take an Int
 * position and go to onPositionClicked; any other kind takes the typed String, stores it as the
 * activity's content and hides the keyboard. For kind 0, onPositionClicked asks for file
 * permission before opening the picker. For other kinds, it removes an image and its attachment
 * path and brings back the add slot when fewer than six images remain.
 */
package feedback.ui

import ai.braw.setting.ui.feedback.AIFeedbackActivity
import android.content.Context
import android.view.inputmethod.InputMethodManager

internal class FeedbackCallbackHandler(
    private val activity: AIFeedbackActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * For kind 0 the position is ignored, so any clicked slot leads to the picker.
     */
    fun onPositionClicked(i: Int) {
        when (kind) {
            0 -> {
                activity.checkFilePermission(
                    FeedbackActionHandler(
                        activity,
                        0,
                    ),
                )  // Open the image picker once file permission is granted
            }
            // Remove the image at position i
            else -> {
                // The item is read before removeAt so that its path can still be dropped from the
                // attachments.
                val removed = activity.images[i]
                val images = activity.images
                images.removeAt(i)
                activity.attachments.remove(removed.path)
                // The add item is appended only when fewer than six images remain and the adapter
                // does not already hold it. For example, deleting one of six photos leaves five,
                // so the add slot returns.
                if (images.size < 6 && !activity.imgAdapter.items.contains(activity.addImageItem)) {
                    images.add(activity.addImageItem)
                }
                // The whole list is refreshed, since a removal and possibly an append both changed
                // it.
                activity.imgAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun invoke(value: Any?) {
        when (kind) {
            // Add an image
            0 -> {
                onPositionClicked(value as Int)
            }
            // Delete an image
            1 -> {
                onPositionClicked(value as Int)
            }
            else -> {
                val s = value as String
                activity.content = s
                // Hide the soft keyboard
                val view = activity.window.peekDecorView()
                // peekDecorView returns null before the window's views exist, and without a window
                // token the keyboard is left alone.
                if (view != null && view.windowToken != null) {
                    val inputMethodManager =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
    }
}
