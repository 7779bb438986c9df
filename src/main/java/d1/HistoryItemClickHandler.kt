/*
 * Routes history-item events for the history activity. Action 0 treats p1 as the group and p2 as
 * its title, logs an event and opens a detail screen. Any other action treats p2 as the pressed
 * view and shows a delete popup beside it. The casts throw ClassCastException if callers pass
 * other types.
 */
package d1

import ai.braw.aichat.db.TableFaceTranslationGroup
import ai.braw.aichat.ui.face_trans.history.ZalvoNiaHistoryActivity
import ai.braw.aichat.ui.face_trans.history_detail.ZalvoNiaHistoryDetailActivity
import ai.braw.aichat.ui.face_trans.txt_trans.TxtTransHistoryDetailActivity
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import app.analytics.EventRouter
import app.binding2.DeleteItemBaseBinding
import app.callrecord.SelectedClearDismissListener
import app.util.getScreenWidth
import com.aiphone.secondphonenumber.R

class HistoryItemClickHandler(
    private val activity: ZalvoNiaHistoryActivity,
    private val action: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (action) {
            0 -> {
                val group = p1 as TableFaceTranslationGroup
                val title = p2 as String
                EventRouter.instance.trackSimpleEvent("local_trans_history_item_click", null)

                // Type 1 groups keep their texts in the row itself, so the text detail screen gets
                // both languages and both texts as extras. Other groups are opened by groupId,
                // with the title passed along.
                if (group.translationType == 1) {
                    val targetLang = group.targetLang
                    val fromLang = group.sourceLang
                    val originText = group.inputText
                    val transText = group.translatedText
                    val intent = Intent(
                        activity,
                        TxtTransHistoryDetailActivity::class.java
                    )
                    intent.putExtra(
                        "param_trans_language_name",
                        targetLang
                    )
                    intent.putExtra(
                        "param_trans_from_language_name",
                        fromLang
                    )
                    intent.putExtra("origin_text", originText)
                    intent.putExtra("trans_text", transText)
                    activity.startActivity(intent)
                } else {
                    val groupId = group.groupId
                    val intent = Intent(activity, ZalvoNiaHistoryDetailActivity::class.java)
                    intent.putExtra("KEY_GROUP_ID", groupId)
                    intent.putExtra("TITLE", title)
                    activity.startActivity(intent)
                }
            }
            else -> {
                val popWindow =
                    DataBindingUtil.inflate(
                        activity.layoutInflater,
                        R.layout.layout_item_long_click_delete_pop,
                        null,
                        false
                    ) as DeleteItemBaseBinding
                // The last argument makes the popup focusable, so it takes key input and back
                // presses.
                val popupWindow =
                    PopupWindow(
                        popWindow.root,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        true
                    )
                val view = p2 as View
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                val y = location[1]
                // x is the screen width, which pushes the popup to the right edge, and y is the
                // view's bottom on screen. For example, a view whose top is at 400 with height 120
                // puts the popup at y 520.
                popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, activity.getScreenWidth(), y + view.height)
                val grop = p1 as TableFaceTranslationGroup
                // The delete listener gets both the group and the popup, so it can act on the item
                // and close the window.
                popWindow.deleteView.setOnClickListener(
                    HistoryGroupDeleteClickListener(activity, grop, popupWindow)
                )
                // The pressed view is handed to the dismiss listener when the popup closes.
                popupWindow.setOnDismissListener(SelectedClearDismissListener(view))
            }
        }
    }
}
