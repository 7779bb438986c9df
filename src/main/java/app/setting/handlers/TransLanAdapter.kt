/*
 * Lists translation languages in a RecyclerView in three row kinds: a header (type -2), section
 * titles (type -1) and language rows. Each row's view type is its layout id, which getViewHolder
 * passes to getDataBinding for inflation. onBindViewHolder then styles the row by the binding
 * class it receives. A click on a language row goes through ItemClickListener (kind 12) back to
 * onItemClick and then to onItemSelected. selectedName decides which row shows the check mark.
 */
package app.setting.handlers

import ai.braw.common.base.adapter.BaseAdapter
import ai.braw.common.base.adapter.BaseViewHolder
import ai.braw.common.model.TransLanModel
import android.text.Html
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ActionClickListener as ItemClickListener
import app.databinding2.AbstractLabelBinding
import app.databinding2.AbstractSearchBarBinding
import app.databinding2.ContactItemBaseBinding
import app.util.AUTO_DETECT
import com.aiphone.secondphonenumber.R
import androidx.databinding.ViewDataBinding

class TransLanAdapter(
    val mode: Int,
    val onItemSelected: (TransLanModel) -> Unit
) : BaseAdapter<BaseViewHolder<*>>() {
    /** The search screen's form: no header mode (0). */
    constructor(onItemSelected: (TransLanModel) -> Unit) : this(0, onItemSelected)

    @JvmField
    var onItemClick: (() -> Any?)? = null
    var items: List<TransLanModel> = emptyList()
    /**
     * Compared with each row's name during binding to show the check mark. It is replaced on every
     * updateItems.
     */
    var selectedName: String = ""

    /** A language row was clicked (app.dialog.ActionClickListener kind 12): hands it to onItemSelected. */
    fun onItemClick(item: TransLanModel) = onItemSelected(item)
    /**
     * Scrolls to the first title row whose index equals s, placing it at the top with offset 0. A
     * null s or no match leaves the scroll position unchanged.
     */
    fun scrollToMatch(s: String?, view: RecyclerView) {
        s ?: return
        for ((i, item) in items.withIndex()) {
            if (item.type == -1 && item.index == s) {
                view.scrollToPosition(i)
                (view.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    i,
                    0
                )
                break
            }
        }
    }

    /** [updateItems] under the name the auto-translation screen calls. */
    fun setData(matchStr: String, newItems: ArrayList<TransLanModel>, b: Boolean) = updateItems(matchStr, newItems, b)

    /**
     * When b is true, AUTO_DETECT is inserted at position 1 and takes over the group-first flag.
     * For example, [header, A(first), B] becomes [header, AUTO(first), A, B]. The caller's list is
     * changed in place and kept as items.
     */
    fun updateItems(matchStr: String, newItems: ArrayList<TransLanModel>, b: Boolean) {
        val adList = newItems
        if (b) {
            adList[1].isGroupFirst = false
            adList.add(1, AUTO_DETECT)
            adList[1].isGroupFirst = true
        }
        items = adList
        selectedName = matchStr
        // The whole list is redrawn because insertions and the selection can change any row.
        notifyDataSetChanged()
    }

    /**
     * i is the view type, meaning the layout id from getItemViewType, so the matching layout is
     * inflated.
     */
    override fun getViewHolder(parent: ViewGroup, i: Int): BaseViewHolder<*> {
        return BaseViewHolder(getDataBinding<ViewDataBinding>(parent, i))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(i: Int): Int {
        return when {
            // Type -2 gives the header and -1 gives a section title. Every other type gives a
            // language row.
            items[i].type == -2 -> R.layout.langs_choose_top
            items[i].type == -1 -> R.layout.item_trans_lan_title
            else -> R.layout.item_trans_lan_country
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, i: Int) {
        val item = items[i]
        when (val binding = holder.binding) {
            is AbstractSearchBarBinding -> {
                // Mode 1 uses the prompt to pick the other party's language, and every other mode
                // uses the prompt for the user's own language.
                if (mode == 1) {
                    binding.title.text =
                        Html.fromHtml(binding.title.context.getString(R.string.select_language_other))
                } else {
                    binding.title.text =
                        Html.fromHtml(binding.title.context.getString(R.string.select_language_my))
                }
                binding.llSearch.setOnClickListener(SearchBarClickListener(this))
            }
            is ContactItemBaseBinding -> {
                binding.root.setOnClickListener(ItemClickListener(item, 12, this))
                // Rows without a local name show only the second line.
                if (item.localName.isEmpty()) {
                    binding.nameView.visibility = View.GONE
                } else {
                    binding.nameView.visibility = View.VISIBLE
                }
                // Disabled rows use the hint colour for both lines. The row named "OFF" shows only
                // its translated name in red, and all other rows show both lines in white.
                if (item.unenable) {
                    binding.nameView.setTextColor(binding.hintView.context.getColor(R.color.hint))
                    binding.hintView.setTextColor(binding.hintView.context.getColor(R.color.hint))
                    binding.hintView.setText(item.i18nName)
                    binding.nameView.text = item.localName
                    binding.hintView.visibility = View.VISIBLE
                } else {
                    if (item.name == "OFF") {
                        binding.nameView.setTextColor(binding.hintView.context.getColor(R.color.red))
                        binding.nameView.setText(item.i18nName)
                        binding.nameView.visibility = View.VISIBLE
                        binding.hintView.visibility = View.GONE
                    } else {
                        binding.nameView.setTextColor(binding.hintView.context.getColor(R.color.white))
                        binding.hintView.setTextColor(binding.hintView.context.getColor(R.color.white))
                        binding.hintView.setText(item.i18nName)
                        binding.nameView.text = item.localName
                        binding.hintView.visibility = View.VISIBLE
                    }
                }
                // Compares names, so the check mark moves when selectedName changes and the list
                // is redrawn.
                binding.selectedIv.visibility =
                    if (selectedName == item.name)
                        View.VISIBLE else View.GONE
                val contentLayout = binding.contentLayout
                // The group-position flags take precedence over isTranOff. A row that is both
                // first and last gets the standalone background without a divider. A first row
                // gets the top background with a divider, and a last row gets the bottom
                // background without one.
                if (item.isGroupFirst && item.isGroupLast) {
                    contentLayout.setBackgroundResource(R.drawable.bg_trans_item_off)
                    binding.lineView.visibility = View.GONE
                } else if (item.isGroupFirst) {
                    contentLayout.setBackgroundResource(R.drawable.bg_trans_item_top)
                    binding.lineView.visibility = View.VISIBLE
                } else if (item.isGroupLast) {
                    contentLayout.setBackgroundResource(R.drawable.bg_trans_item_bottom)
                    binding.lineView.visibility = View.GONE
                } else if (item.isTranOff) {
                    contentLayout.setBackgroundResource(R.drawable.bg_trans_item_off)
                    binding.lineView.visibility = View.GONE
                } else {
                    contentLayout.setBackgroundResource(R.drawable.bg_trans_item)
                    binding.lineView.visibility = View.VISIBLE
                }
            }
            is AbstractLabelBinding -> {
                // Title rows show the name, falling back to the translated name when the name is
                // empty.
                if (item.name.isEmpty()) {
                    binding.label.setText(item.i18nName)
                } else {
                    binding.label.text = item.name
                }
            }
        }
    }
}
