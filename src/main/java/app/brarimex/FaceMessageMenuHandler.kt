/*
 * Opens the face_message_options popup menu for a face-translation message view and routes item
 * clicks to FaceMessageMenuClick. It returns true so callers treat the event as consumed.
 */
package app.brarimex

import ai.braw.aichat.db.TableFaceTranslationMessage
import android.view.View
import app.common.util.AbstractEncoder
import com.aiphone.secondphonenumber.R

class FaceMessageMenuHandler(
    private val host: ZalvoNiaSplitScreenDialog,
    private val mode: Int
) : (View, TableFaceTranslationMessage) -> Boolean {
    override fun invoke(view: View, message: TableFaceTranslationMessage): Boolean {
        AbstractEncoder.showPopupMenu(view, R.menu.face_message_options, FaceMessageMenuClick(view, message, host))
        return true
    }
}
