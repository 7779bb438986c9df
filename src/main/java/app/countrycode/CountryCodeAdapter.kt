package app.countrycode

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.task.IndexAdapterBase
import app.task.IndexEntry
import com.aiphone.secondphonenumber.R
import extensions.setHighlightText

/**
 * The country list of CountryCodePickerActivity: a flag, the name with its calling code (the
 * searched text in the main colour) and a mark on the country passed in as selected.
 */
class CountryCodeAdapter(private val context: Context) : IndexAdapterBase() {
    /** Short code of the country shown as selected, e.g. "us"; compared ignoring case. */
    var selectedCode: String = ""

    /** The search keyword; "" shows plain names. */
    var filter: String = ""

    override fun createTitleHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_country_code_title, parent, false)
        return SectionHeaderViewHolder(view).also {
            it.headerView = view.findViewById(R.id.tv_index)
        }
    }

    override fun createItemHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_country_code, parent, false)
        return ContactViewHolder(view).also {
            it.iconView = view.findViewById(R.id.img_flag)
            it.nameView = view.findViewById(R.id.tv_name)
            it.badgeView = view.findViewById(R.id.img_selected)
        }
    }

    override fun bindTitle(h: RecyclerView.ViewHolder, title: String) {
        (h as SectionHeaderViewHolder).headerView?.text = title
    }

    override fun bindItem(h: RecyclerView.ViewHolder, data: IndexEntry) {
        val holder = h as ContactViewHolder
        val item = data as ContactItem2
        holder.iconView?.setImageResource(item.countryCode)
        holder.nameView?.setHighlightText(
            "${item.indexField} +${item.number}", filter, ContextCompat.getColor(context, R.color.main)
        )
        holder.badgeView?.visibility =
            if (item.shortCode.equals(selectedCode, ignoreCase = true)) View.VISIBLE else View.GONE
    }
}
