/*
 * Shows one column of a translation result list as plain selectable text rows. The adapter base
 * builds each row in code as a full-width TextView and fills it from the item; kind picks which
 * text of the item the row shows.
 */
package textadapter

import ai.braw.aichat.model.TransResult
import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter

/**
 * One text list of the full result dialog's copy/share page: kind 1 lists the original texts,
 * kind 2 the translations, one paragraph a row.
 */
class TransTextListAdapter(private val kind: Int) :
    BaseQuickAdapter<TransResult, TransTextListAdapter.TextHolder>() {

    class TextHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): TextHolder {
        val textView = TextView(context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Scaled pixels, so the text follows the user's font-size setting.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            // Lets the user select part of a row with the system's text-selection actions.
            setTextIsSelectable(true)
        }
        return TextHolder(textView)
    }

    override fun onBindViewHolder(holder: TextHolder, position: Int, item: TransResult?) {
        holder.textView.text = when {
            // Rows are reused, so a null item gets an explicit empty text instead of keeping the
            // text the row showed before.
            item == null -> ""
            // Only kind 1 shows the original; kind 2 and every other value fall through to
            // transText.
            kind == 1 -> item.oriText
            else -> item.transText
        }
    }
}
