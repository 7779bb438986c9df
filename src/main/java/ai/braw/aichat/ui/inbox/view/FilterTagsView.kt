package ai.braw.aichat.ui.inbox.view

import ai.braw.aichat.ui.inbox.model.FilterData
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The row of inbox filter tags. Each tag is a TextView labelled with its string resource and,
 * when num > 0, the count; a tap selects the tag and reports it to onTagClickListener.
 */
class FilterTagsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var onTagClickListener: ((Any?) -> Unit)? = null

    private var tags: List<FilterData> = emptyList()

    var selectedTag: FilterData? = null
        private set

    init {
        orientation = HORIZONTAL
    }

    fun setTags(list: List<FilterData>) {
        tags = list
        removeAllViews()
        list.forEach { data ->
            val tv = TextView(context)
            tv.text = if (data.num > 0) "${context.getString(data.sId)} ${data.num}" else context.getString(data.sId)
            tv.tag = data
            tv.setOnClickListener(FilterTagClickListener(this, data))
            addView(tv)
        }
        selectTag(selectedTag?.let { s -> list.firstOrNull { it.sKey == s.sKey } } ?: list.firstOrNull())
    }

    /** Marks the tag with the same key as data selected; null or an unknown key clears it. */
    fun selectTag(data: FilterData?) {
        selectedTag = data
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.isSelected = data != null && (child.tag as? FilterData)?.sKey == data.sKey
        }
    }

    companion object {
        @JvmStatic
        fun onTagClick(view: FilterTagsView, data: FilterData, v: View?) {
            view.selectTag(data)
            view.onTagClickListener?.invoke(data)
        }
    }
}
