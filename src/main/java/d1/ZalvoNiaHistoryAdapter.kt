/*
 * RecyclerView adapter that shows translation groups from its items list, with every row using one
 * layout. Each bind attaches new click and long-click listeners for that group. It shows the
 * timestamp as the title, then either the stored input and translated texts or a group name split
 * on "||".
 */
package d1

import ai.braw.aichat.db.TableFaceTranslationGroup
import ai.braw.common.base.adapter.BaseViewHolder
import ai.braw.common.base.adapter.SimpleAdapter
import android.icu.util.Calendar
import android.view.View
import android.view.ViewGroup
import app.ui.binding2.TextItemBaseBinding
import com.aiphone.secondphonenumber.R
import java.text.SimpleDateFormat
import java.util.Locale
import app.format.TimeFormatter
import androidx.databinding.ViewDataBinding

class ZalvoNiaHistoryAdapter : SimpleAdapter<ViewDataBinding>() {
    var onItemClick: ((Any?, Any?) -> Unit)? = null
    /**
     * The list is untyped, but each bind casts its entry to TableFaceTranslationGroup, so any
     * other type throws.
     */
    val items = ArrayList<Any?>()
    var onItemLongClick: ((Any?, Any?) -> Unit)? = null

    override fun getItemCount() = items.size

    override fun setViewHolderLayout(parent: ViewGroup, viewType: Int): Int {
        return R.layout.item_face_trans_history_item
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        val viewHolder = holder
        val obj = items[position] as TableFaceTranslationGroup
        (viewHolder.binding as TextItemBaseBinding).root.setOnClickListener(
            HistoryItemClickListener(this, obj, viewHolder)
        )
        (viewHolder.binding as TextItemBaseBinding).root.setOnLongClickListener(
            HistoryItemLongClickListener(this, obj)
        )
        // The timestamp is formatted in the device locale. For example, 0 millis shows as
        // 1970-01-01 00:00 in a UTC time zone.
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(obj.timestamp)
        val date = calendar.time
        (viewHolder.binding as TextItemBaseBinding).title.text = time.format(date)
        // Type 1 rows clear the duration and hide the second line when translatedText is empty.
        if (obj.translationType == 1) {
            (viewHolder.binding as TextItemBaseBinding).time.text = ""
            (viewHolder.binding as TextItemBaseBinding).content.text = obj.inputText
            (viewHolder.binding as TextItemBaseBinding).trans.text = obj.translatedText
            (viewHolder.binding as TextItemBaseBinding).trans.visibility = if (obj.translatedText.isNotEmpty()) View.VISIBLE else View.GONE
        } else {
            (viewHolder.binding as TextItemBaseBinding).time.text = TimeFormatter.formatDuration(obj.chatTime)
            // groupName holds both texts joined by "||", so "Hi||Hola" shows Hi and Hola. A name
            // without the separator shows alone, and the second line is hidden.
            val texts = obj.groupName.split("||")
            (viewHolder.binding as TextItemBaseBinding).content.text = texts[0]
            if (texts.size > 1) {
                (viewHolder.binding as TextItemBaseBinding).trans.text = texts[1]
                (viewHolder.binding as TextItemBaseBinding).trans.visibility = View.VISIBLE
            } else {
                (viewHolder.binding as TextItemBaseBinding).trans.visibility = View.GONE
            }
        }
    }
}
