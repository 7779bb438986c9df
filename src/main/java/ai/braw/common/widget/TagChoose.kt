package ai.braw.common.widget

import app.subscribe.MultiModeAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.aiphone.secondphonenumber.R
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import app.binding2.ShowMoreBaseBinding

/**
 * Wraps the common_tag_choose binding and lays out its list as wrapping left-to-right rows.
 */
class TagChoose @SuppressLint("RestrictedApi") @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    lateinit var binding: ShowMoreBaseBinding
    var tags: List<Any>? = null
        set(value) {
            field = value
        }
    var viewModel: MultiModeAdapter? = null
        set(value) {
            field = value
        }

    val spacing = 10

    /** The full tag list that the show-more toggle hands the adapter (set by the screen). */
    lateinit var mKeyWorks: List<Any>

    init {
        removeAllViews()
        // Inflated with no parent, so the XML root's layout params are not applied when it is
        // added below.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.common_tag_choose,
            null,
            false,
        )
        val layoutManager = FlexboxLayoutManager(context).apply {
            flexWrap = FlexWrap.WRAP // 开启换行
            flexDirection = FlexDirection.ROW // 设置流向，从左到右排列
            alignItems = AlignItems.STRETCH // 设置子项对齐方式
            justifyContent = JustifyContent.FLEX_START
        }
        binding.infoList.layoutManager = layoutManager
        // The title toggles the adapter between mode 1 and NONE and passes the current tags. It
        // does nothing while viewModel is null.
        binding.titleView.setOnClickListener{
            viewModel?.setMode(if(viewModel?.mode == NONE) 1
                             else NONE, tags)
        }
        this.addView(binding.root)
    }

    companion object {
        const val NONE = 0
    }
}

/**
 * The title toggle: hands the adapter the current tags and redraws the list. The adapter's own
 * mode is fixed by its constructor, so [mode] only tells which way the toggle went.
 */
private fun MultiModeAdapter.setMode(@Suppress("UNUSED_PARAMETER") mode: Int, tags: List<Any>?) {
    data = tags
    notifyDataSetChanged()
}
