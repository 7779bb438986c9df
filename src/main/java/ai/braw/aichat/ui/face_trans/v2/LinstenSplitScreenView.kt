/*
 * A FrameLayout that shows one view model's message list in two stacked lists. secondRecyclerView
 * shows translations and recyclerView shows recognized speech. Side index 0 links
 * secondRecyclerView with leftIcon, and index 1 links recyclerView with rightIcon. Those indices
 * go to the shared handlers for empty-space clicks, scrolling and hiding. The scroll flags are
 * public mutable state next to those handlers. Adapters are built lazily from mViewModel, so it
 * must be set before either adapter is read.
 */
package ai.braw.aichat.ui.face_trans.v2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding2.PhoneNumberListBinding
import com.aiphone.secondphonenumber.R
import app.brarimex.ZalvoNiaMessageAdapter
import app.brarimex.FullScreenAction
import app.brarimex.HideRecyclerClickListener
import app.brarimex.ScrollStateListener

class LinstenSplitScreenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // 本地消息的Adapter
    private var localPanel: ZalvoNiaMessageAdapter? = null

    // 远程消息的Adapter
    private var remotePanel: ZalvoNiaMessageAdapter? = null

    /**
     * Adapters that are already built keep the view model they were created with. Replacing this
     * later does not rebuild them.
     */
    var mViewModel: NewZalvoNiaViewModel? = null

    /**
     * The split lists over the view model's messages: the translations (displayMode 1 hides the
     * originals) in secondRecyclerView, the recognized speech (displayMode 2 hides the
     * translations) in recyclerView. Made and attached on first use; mViewModel must be set.
     */
    val tranAdapter: ZalvoNiaMessageAdapter
        get() = localPanel ?: ZalvoNiaMessageAdapter(mViewModel!!.messageList, mViewModel!!, 1) { _, _ -> false }
            .also {
                // Caching here makes later reads return the same adapter, so it is attached to its
                // RecyclerView only once.
                localPanel = it
                mBinding.secondRecyclerView.adapter = it
            }

    val asrAdapter: ZalvoNiaMessageAdapter
        get() = remotePanel ?: ZalvoNiaMessageAdapter(mViewModel!!.messageList, mViewModel!!, 2) { _, _ -> false }
            .also {
                remotePanel = it
                mBinding.recyclerView.adapter = it
            }

    var onFullScreen: ((position: Int) -> Unit)? = null

    // 本地视图的滚动状态标志
    var scrollingLocal = false

    // 远程视图的滚动状态标志
    var scrollingRemote = false

    // 停止本地滚动标志
    var stopScrollLocal = false

    // 停止远程滚动标志
    var stopScrollRemote = false

    // 布局的Binding对象
    lateinit var mBinding: PhoneNumberListBinding

    init {
        // Inflated without a parent, so the root is added by hand below.
        val binding = DataBindingUtil.inflate<PhoneNumberListBinding>(
            LayoutInflater.from(this.context),
            R.layout.dialog_linsten_split_screen, null, false
        )
        // Clears any existing children so the inflated root is the only child.
        removeAllViews()

        mBinding = binding
        addView(binding.root)

        mBinding.secondRecyclerView.setOnEmptySpaceClickListener(FullScreenAction(this, 0))
        mBinding.recyclerView.setOnEmptySpaceClickListener(FullScreenAction(this, 1))

        binding.secondRecyclerView.addOnScrollListener(
            ScrollStateListener(
                0,
                binding,
                this
            )
        )
        binding.leftIcon.setOnClickListener(
            HideRecyclerClickListener(
                0,
                binding,
                this
            )
        )
        binding.recyclerView.addOnScrollListener(
            ScrollStateListener(
                1,
                binding,
                this
            )
        )
        binding.rightIcon.setOnClickListener(
            HideRecyclerClickListener(
                1,
                binding,
                this
            )
        )
    }


}
