/*
 * Builds and drives the AI reply panel attached to a chat input. The constructor fills a
 * horizontal toolbar with three bar items, registers one view per item id in a map, adds them all
 * hidden to the reply container, then starts data loading and observes the loading and input state
 * to enable or disable bar items. selectItem is the single switch point: it records the current
 * and previous item ids in the view model and marks the chosen view selected. It then either shows
 * the ask screen over a hidden toolbar, or shows the toolbar with only the chosen view visible.
 * The same id strings tie the toolbar beans, the view map and the view model's lastContent and
 * lastReplyType together.
 */
package app.aireply

import ai.braw.libchatinput.ChatInputView
import ai.braw.libchatinput.aireply.AiReplyViewModel
import ai.braw.libchatinput.aireply.ask.AskView
import ai.braw.libchatinput.aireply.common.model.AiReplyBarBean
import ai.braw.libchatinput.aireply.common.view.AIReplyBaseView
import ai.braw.libchatinput.aireply.improve.ImproveView
import ai.braw.libchatinput.aireply.smartreply.SmartReplyView
import ai.braw.libchatinput.aireply.toolbar.AiReplyToolbarView
import ai.braw.libchatinput.aireply.topic.TopicView
import app.analytics.EventRouter
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.MultiLayoutBinding
import com.aiphone.secondphonenumber.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import replybar.ReplyBarAdapter
import app.logging2.Logger2
class AiReplyViewManager(
    private val mBinding: MultiLayoutBinding,
    private val chaInputView: ChatInputView,
    private val viewModel: AiReplyViewModel,
    private val lifecycleOwner: LifecycleOwner
) {

    private val askTopRoot: View = mBinding.askTop.root
    private val replyContainer = mBinding.replyContainer
    /**
     * Keyed by the same id strings used for bar items and lastContent; selectItem shows the view
     * under the chosen id and hides every other, so an id missing here leaves the container empty.
     */
    private val viewsByItem: MutableMap<String, AIReplyBaseView> = mutableMapOf()
    /**
     * Assigned once inside init; the isLoading and hasInput observers registered afterwards read
     * it, so it must exist before they are set up.
     */
    private val toolbarView: AiReplyToolbarView

    init {
        val context = chaInputView.context
        Logger2.d(TAG, "init")
        toolbarView = AiReplyToolbarView().also { toolbarView ->
            val bodyView = mBinding.toolbar
            val listener = ToolbarListener(this)
            toolbarView.binding = bodyView
            toolbarView.viewModel = viewModel
            toolbarView.listener = listener
            val barItems = mutableListOf<AiReplyBarBean>()
            toolbarView.barItems = barItems
            // Only these three ids get toolbar entries; Improve has a view in viewsByItem but no
            // bar item here.
            barItems.add(
                AiReplyBarBean(
                    id = "NewTopic",
                    name = R.string.new_topic,
                    selected = false,
                    enable = true
                )
            )
            barItems.add(
                AiReplyBarBean(
                    id = "SmartReply",
                    name = R.string.smart_reply,
                    selected = false,
                    enable = true
                )
            )
            barItems.add(
                AiReplyBarBean(
                    id = "Ask",
                    name = R.string.ask_ai,
                    selected = false,
                    enable = true
                )
            )
            // Tapping a bar item goes to the toolbar view's selectItem; the position argument is
            // ignored.
            val adapter = ReplyBarAdapter(barItems) { barBean, _ -> toolbarView.selectItem(barBean) }
            toolbarView.mAdapter = adapter
            val toolbarLinearLayoutManager = LinearLayoutManager(mBinding.root.context)
            toolbarLinearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            bodyView.container.layoutManager = toolbarLinearLayoutManager
            bodyView.container.adapter = adapter
            bodyView.closeIcon.setOnClickListener { toolbarView.usageClosePanel(it) }
        }
        viewsByItem["NewTopic"] = TopicView(viewModel, context)
        viewsByItem["Improve"] = ImproveView(viewModel, context)
        viewsByItem["SmartReply"] = SmartReplyView(viewModel, context)
        viewsByItem["Ask"] = AskView(viewModel, mBinding.askTop, context)
        // Every view starts GONE inside replyContainer; selectItem later makes at most one of them
        // visible.
        viewsByItem.forEach { (_, view) ->
            replyContainer.addView(view)
            view.visibility = View.GONE
        }
        // The whole panel starts hidden until an item is selected.
        mBinding.toolbar.root.visibility = View.GONE
        askTopRoot.visibility = View.GONE
        replyContainer.visibility = View.GONE
        viewModel.loadData()

        viewModel.isLoading.observe(lifecycleOwner) { aiTyping ->
            Logger2.d(TAG, "receiver aiTyping $aiTyping")
            // Bar items are only usable while the AI is not typing
            val isEnable = !aiTyping
            Logger2.d("AIChattagAIReplyToolbarView", "updateStatusNotSelect isEnable:$isEnable")
            val toolbarViewModel = toolbarView.viewModel
            // While Improve is the current item, every bar item follows the typing state.
            // Otherwise the current item keeps its enable flag and only the others are toggled,
            // and the close icon is enabled only when the AI is idle and hasInput is true, with
            // null counting as no input.
            if (toolbarViewModel.lastContent == "Improve") {
                for (bean in toolbarView.barItems) {
                    bean.enable = isEnable
                }
            } else {
                val toolbarBinding = toolbarView.binding
                if (isEnable && toolbarViewModel.hasInput.value == true) {
                    toolbarBinding.closeIcon.isEnabled = true
                    toolbarBinding.closeIcon.isClickable = true
                    toolbarBinding.closeIcon.setImageResource(R.drawable.icon_improve_enable)
                } else {
                    toolbarBinding.closeIcon.isEnabled = false
                    toolbarBinding.closeIcon.isClickable = false
                    toolbarBinding.closeIcon.setImageResource(R.drawable.icon_improve_unenable)
                }
                for (bean in toolbarView.barItems) {
                    if (bean.id != toolbarViewModel.lastContent) {
                        bean.enable = isEnable
                    }
                }
            }
            // Beans are changed in place, so the adapter must be told to rebind them.
            toolbarView.mAdapter.notifyDataSetChanged()
        }
        viewModel.hasInput.observe(lifecycleOwner) { hasInputContent ->
            Logger2.d(TAG, "receiver hasInputContent $hasInputContent")
            toolbarView.updateInputContent(hasInputContent)
        }
    }

    /**
     * True when either the toolbar or the ask header is visible; the reply container alone does
     * not count.
     */
    fun isPanelShowing(): Boolean {
        return mBinding.toolbar.root.isVisible || mBinding.askTop.root.isVisible
    }

    fun selectItem(newItem: String, forceSelect: Boolean) {
        Logger2.d(TAG, "curItem: ${viewModel.lastContent} newItem:$newItem")
        // Re-selecting the current item does nothing unless forced, which the Ask back button
        // relies on to restore a view.
        if (viewModel.lastContent == newItem && !forceSelect) {
            return
        }
        // lastReplyType holds the item shown before the current one. The first selection seeds it
        // with the new item itself, and a forced call leaves it unchanged. Example: at SmartReply,
        // choosing Ask sets lastReplyType to SmartReply and lastContent to Ask; back then calls
        // selectItem with SmartReply and true, which sets lastContent to SmartReply and keeps
        // lastReplyType.
        if (viewModel.lastReplyType == "") {
            viewModel.lastReplyType = newItem
        } else if (!forceSelect) {
            viewModel.lastReplyType = viewModel.lastContent
        }
        viewModel.lastContent = newItem
        for ((_, view) in viewsByItem) {
            view.isSelected = false
        }
        viewsByItem[newItem]?.isSelected = true
        when (newItem) {
            "NewTopic" -> {
                EventRouter.instance.trackSimpleEvent("ai_chat_tab_write", null)
            }

            "SmartReply" -> {
                EventRouter.instance.trackSimpleEvent("ai_chat_tab_reply", null)
                val smartReplyView = viewsByItem[newItem]
                if (smartReplyView is SmartReplyView) {
                    // A request is sent when there is no lastInput yet, or when the shared
                    // streamStatus value, with null read as empty, differs from lastInput.
                    // Otherwise return@run skips only the request, and selectItem still goes on to
                    // show the view.
                    run {
                        val lastInput = smartReplyView.lastInput
                        if (lastInput == null) {
                            Logger2.d(smartReplyView.logTag, "begin request Smart Reply")
                        } else if (smartReplyView.mShareViewModel.streamStatus.value ?: "" != smartReplyView.lastInput) {
                            Logger2.d(smartReplyView.logTag, "begin request Smart Reply")
                        } else {
                            Logger2.d(smartReplyView.logTag, "no need request Smart Reply")
                            return@run
                        }
                        val sharedViewModel = smartReplyView.mShareViewModel
                        val promptText = smartReplyView.mShareViewModel.streamStatus.value ?: ""
                        // The loading flags are raised here on the calling thread, isLoading by
                        // direct assignment, and smartReplyLoader clears them with postValue when
                        // the IO call ends or fails.
                        sharedViewModel.scope.value.postValue(true)
                        sharedViewModel.isLoading.value = true
                        // The request runs on the shared view model's scope, so its lifetime
                        // follows that view model rather than this manager.
                        sharedViewModel.viewModelScope.launch {
                            withContext(Dispatchers.IO) {
                                smartReplyLoader(sharedViewModel, promptText)
                            }
                        }
                    }
                }
            }

            "Ask" -> {
                EventRouter.instance.trackSimpleEvent("ai_chat_tab_ask", null)
                // Ask hides the toolbar and every reply view, then shows only the Ask view and the
                // askTop header.
                mBinding.toolbar.root.visibility = View.GONE
                for ((_, view) in viewsByItem) {
                    view.visibility = View.GONE
                }
                viewsByItem["Ask"]?.visibility = View.VISIBLE
                askTopRoot.visibility = View.VISIBLE
                val edtAsk = askTopRoot.findViewById<EditText>(R.id.edt_ask)
                val ivBtnBack = askTopRoot.findViewById<ImageView>(R.id.iv_btn_back)
                val ivBtnSubmit = askTopRoot.findViewById<ImageView>(R.id.iv_btn_submit)
                // Submit starts enabled only if the field already holds text; the listener below
                // keeps it in step as the text changes.
                ivBtnSubmit.isEnabled = edtAsk.text.toString().isNotEmpty()
                edtAsk.requestFocus()
                edtAsk.isFocusable = true
                edtAsk.isFocusableInTouchMode = true
                // Focus is requested again after the field is made focusable, since a request made
                // while it is not focusable is refused; then the soft keyboard is opened for it.
                edtAsk.requestFocus()
                val inputMgr = edtAsk.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMgr.showSoftInput(edtAsk, 0)
                edtAsk.addTextChangedListener { ivBtnSubmit.isEnabled = it.toString().isNotEmpty() }
                ivBtnSubmit.setOnClickListener { viewModel.askQuestion(edtAsk.text.toString()) }
                // Back forces a reselect of the previous item, so selectItem's early return and
                // its lastReplyType update are both bypassed.
                ivBtnBack.setOnClickListener { selectItem(viewModel.lastReplyType, true) }
                // Returning here skips the common tail below, which would hide askTop and close
                // the keyboard.
                return
            }

            "Improve" -> {
                EventRouter.instance.trackSimpleEvent("ai_chat_tab_improve", null)
            }
        }
        // reset from ask
        mBinding.toolbar.root.visibility = View.VISIBLE
        replyContainer.visibility = View.VISIBLE
        for ((_, view) in viewsByItem) {
            view.visibility = View.GONE
        }
        viewsByItem[newItem]?.visibility = View.VISIBLE
        // ask view not show
        chaInputView.closeSoftKeyboard()
        askTopRoot.visibility = View.GONE
    }

    companion object {
        private const val TAG = "AIChattagAIReplyViewManger"
    }
}
