/*
 * Item callback for face-translation messages that passes the view and message to the activity's
 * showMessageOptions, then returns true to report the event as handled.
 */
package app.brarimex

import ai.braw.aichat.db.TableFaceTranslationMessage
import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaActivity
import android.view.View

class ZalvoNiaItemClickHandler(private val activity: NewZalvoNiaActivity, private val mode: Int) : (View, TableFaceTranslationMessage) -> Boolean {
    override fun invoke(view: View, item: TableFaceTranslationMessage): Boolean {
        NewZalvoNiaActivity.showMessageOptions(activity, view, item)
        return true
    }
}
