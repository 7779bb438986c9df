package app.brarimex

import ai.braw.aichat.db.TableFaceTranslationMessage
import android.view.View
import com.aiphone.secondphonenumber.R
import zalvonia.ZalvoNiaFullScreenDialog
import app.util.copyText

/**
 * Menu item picked on a face translation message: copies the translation or opens it full screen
 * (kind 8 of the shrinker-merged app.callbacks2.CallbackDispatcher, moved here).
 */
class FaceMessageMenuClick(
    @JvmField val target: Any?,
    @JvmField val holder: Any?,
    @JvmField val extra: Any?,
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        onIndex((o as Number).toInt())
    }

    fun onIndex(position: Int) {
                val view = target as View
                val item = holder as TableFaceTranslationMessage
                // Here the value is a menu item id, not a list index. Ids other than the two menu
                // entries are ignored, and a null translation copies an empty string.
                if (position == R.id.menu_copy_message) {
                    copyText(view.context, item.messageTrans ?: "")
                } else if (position == R.id.menu_full_screen) {
                    val menu = extra as ZalvoNiaSplitScreenDialog
                    ZalvoNiaFullScreenDialog(view.context, menu.viewModel, item).show()
                }
    }
}
