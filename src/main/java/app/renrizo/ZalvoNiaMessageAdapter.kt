/*
 * Binds a list of TableFaceTranslationMessage rows to a RecyclerView, treating a trailing row with
 * messageTye 3 as the voice prompt. The add and replace methods insert before that prompt or
 * overwrite it, and the prompt methods rewrite its text from a context's strings. getItemViewType
 * returns a layout id chosen from viewModel.showItemType and the row's messageTye, and
 * getViewHolder inflates that layout. onBindViewHolder picks the text views by binding class,
 * shows either the original or the translated text according to mode, and then styles the
 * highlighted row. The list passed in is used directly, so every change made here is visible to
 * its owner.
 */
package app.renrizo

import app.ui.binding2.MessageTransBaseBinding as ItemConversationMegBinding
import app.ui.binding2.FrameTextBaseBinding as ItemConversationMegOldBinding
import app.ui.binding2.TextPairBaseBinding as ItemConversationMegRemoteBinding
import ai.braw.aichat.db.TableFaceTranslationMessage
import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel
import ai.braw.common.base.adapter.BaseAdapter
import ai.braw.common.base.adapter.BaseViewHolder
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.aiphone.secondphonenumber.R
import java.util.UUID

class ZalvoNiaMessageAdapter(
    val mode: Int,
    dataList: ArrayList<TableFaceTranslationMessage>,
    val viewModel: ZalvoNiaActivityViewModel
) : BaseAdapter<BaseViewHolder<ViewDataBinding>>() {
    val messages = dataList
    /**
     * This is the size for the highlighted row and for prompt rows; all other rows use 16.
     */
    val textSize = 22f

    private fun applyTextStyle(
        tvMessage: AppCompatTextView,
        tvTrans: AppCompatTextView,
        position: Int,
        defaultIndex: Int, message: TableFaceTranslationMessage
    ) {
        // For prompt rows (displayType 3), this background is cleared again below.
        if (viewModel.showItemType == 1) {
            tvMessage.setBackgroundResource(R.drawable.bg_exchange_to_2)
        }
        // A row is highlighted when it sits at the given index, or when it is second to last and
        // the final row's message is empty. For example, with 5 rows, row 3 is highlighted if row
        // 4's message is "". The size check keeps position + 1 in range.
        val isLast = (position == defaultIndex) || (messages.size - position == 2 && messages[position + 1].message.isEmpty())
        if (message.displayType == 3){
            tvMessage.setBackgroundDrawable(null)
            tvMessage.setTextSize(textSize)
            tvMessage.setTypeface(null, Typeface.BOLD)
            tvMessage.setTextColor(Color.parseColor("#5cffffff"))
        }else{
            if (isLast) {
                tvMessage.setTextSize(textSize)
                tvMessage.setTypeface(null, Typeface.BOLD)
                tvTrans.setTextSize(textSize)
                tvTrans.setTypeface(null, Typeface.BOLD)
                if (message.displayType == 2){
                    tvTrans.setTextColor(Color.parseColor("#FF4DDED4"))
                }else{
                    tvMessage.setTextColor(Color.parseColor("#ffffff"))
                    tvTrans.setTextColor(Color.parseColor("#ffffff"))
                }
            } else {
                // Non-highlighted rows go back to 16 sp regular dimmed text, which undoes a
                // highlight left on a recycled view.
                tvMessage.setTextSize(16f)
                tvMessage.setTypeface(null, Typeface.NORMAL)
                tvMessage.setTextColor(Color.parseColor("#adffffff"))
                tvTrans.setTextSize(16f)
                tvTrans.setTypeface(null, Typeface.NORMAL)
                tvTrans.setTextColor(Color.parseColor("#adffffff"))
            }
        }

    }

    companion object {
        fun updateTextVisibility(
            showMessage: Boolean,
            message: TableFaceTranslationMessage,
            tvMessage: AppCompatTextView,
            tvTrans: AppCompatTextView,
            rootFrame: ViewGroup,
        ) {
            // Exactly one of the two text views is shown. When the chosen text is blank after
            // trimming, the whole row frame is hidden as well, so an empty row takes no space. A
            // null translation counts as blank.
            if (showMessage) {
                tvMessage.text = message.message
                tvTrans.visibility = View.GONE
                if (tvMessage.text.trim().isNotEmpty()) {
                    tvMessage.visibility = View.VISIBLE
                    rootFrame.visibility = View.VISIBLE
                } else {
                    tvMessage.visibility = View.GONE
                    rootFrame.visibility = View.GONE
                }
            } else {
                tvTrans.text = message.messageTrans ?: ""
                tvMessage.visibility = View.GONE
                if (tvTrans.text.trim().isNotEmpty()) {
                    tvTrans.visibility = View.VISIBLE
                    rootFrame.visibility =  View.VISIBLE
                } else {
                    tvTrans.visibility = View.GONE
                    rootFrame.visibility = View.GONE
                }
            }

        }
    }

    //新增消息
    fun addMessage(message: TableFaceTranslationMessage) {
        // 如果最后一条是提示项，则在其之前插入
        if (messages.isNotEmpty()) {
            // Inserting before a trailing prompt keeps the prompt last. For example, rows [A, P]
            // plus B give [A, B, P]. Every row is then rebound.
            if (messages.last().messageTye == 3) {
                messages.add(messages.size -1, message)
            } else {
                messages.add(message)
            }
        } else {
            messages.add(message)
        }
        notifyDataSetChanged()
    }

    /** The side's language changed while it speaks: the listening prompt is shown in it. */
    fun applyContextWhileSpeaking(context: Context?) = showVoiceListenPrompt(context)

    /** The side's language changed while idle: the start prompt is shown in it. */
    fun applyContext(context: Context?) = showVoiceStartPrompt(context)

    /** Puts item in place of the trailing prompt row (or appends it when there is none). */
    fun replaceItem(item: TableFaceTranslationMessage?) {
        if (item == null) return
        // Replacing keeps the row count, so only the last position is refreshed; otherwise the
        // list grows by one row.
        if (messages.isNotEmpty() && messages.last().messageTye == 3) {
            messages[messages.size - 1] = item
            notifyItemChanged(messages.size - 1)
        } else {
            messages.add(item)
            notifyItemInserted(messages.size - 1)
        }
    }

    /** Appends item as the last row. */
    fun addItem(item: TableFaceTranslationMessage?) {
        if (item == null) return
        messages.add(item)
        notifyItemInserted(messages.size - 1)
    }

    /**
     * 删除列表最后一条提示项（类型为3）。
     */
    fun removeTrailingPlaceholder() {
        // After removeLast, the size equals the removed index. For example, with 4 rows the prompt
        // at index 3 is removed and notifyItemRemoved(3) is called.
        if (messages.isNotEmpty() && messages.last().messageTye == 3) {
            messages.removeLast()
            notifyItemRemoved(messages.size)
        }
    }

    /**
     * 移除末尾的提示项；列表为空或提示项是唯一一条时改为显示开始提示
     */
    fun resetVoicePrompt(context: Context?) {
        // A prompt that is the only row is rewritten to the start text instead of being removed,
        // so this method never empties the list. A last row that is not a prompt is left alone.
        if (messages.isEmpty()) {
            showVoiceStartPrompt(context)
        } else if (messages.last().messageTye == 3) {
            val position = messages.size - 1
            if (position == 0) {
                showVoiceStartPrompt(context)
            } else {
                // 移除最后一条（提示消息）
                messages.removeAt(position)
                notifyItemRemoved(position)
            }
        }
    }

    /**
     * 等待开放麦克风，显示提示语
     */
    fun showVoiceStartPrompt(context: Context?) {
        // When rows exist, only a trailing prompt is rewritten, and a trailing message means
        // nothing happens. A new prompt row is created only for an empty list.
        if (messages.isNotEmpty()) {
            val lastMessage = messages.last()
            if (lastMessage.messageTye == 3) {
                lastMessage.message =
                    context?.getString(R.string.face_trans_voice_start).toString()
                lastMessage.messageTrans =
                    context?.getString(R.string.face_trans_voice_start).toString()
                notifyItemChanged(messages.size - 1)
            }
        } else {
            // The new prompt has id and groupId 0, a random messageId taken from the UUID's high
            // bits, and both type fields set to 3.
            val newMessage = TableFaceTranslationMessage(
                groupId = 0L,
                messageId = UUID.randomUUID().mostSignificantBits,
                id = 0L,
                message = context?.getString(R.string.face_trans_voice_start).toString(),
                messageTrans = context?.getString(R.string.face_trans_voice_start).toString(),
                timestamp = System.currentTimeMillis(),
                displayType = 3,
                messageTye = 3
            )

            messages.add(newMessage)
            notifyItemInserted(messages.size - 1)
        }
    }

    /**
     * 向末尾提示项写入倾听提示文本，末尾不是提示项时追加一条。
     */
    fun showVoiceListenPrompt(context: Context?) {
        // Unlike the start prompt, an empty list gets no listening prompt. A non-empty list whose
        // last row is a message gets one appended.
        if (messages.isNotEmpty()) {
            val lastMessage = messages.last()
            if (lastMessage.messageTye == 3) {
                lastMessage.message =
                    context?.getString(R.string.face_trans_voice_listen).toString()
                lastMessage.messageTrans =
                    context?.getString(R.string.face_trans_voice_listen).toString()
                notifyItemChanged(messages.size - 1)
            } else {
                val newMessage = TableFaceTranslationMessage(
                    groupId = 0L,
                    messageId = UUID.randomUUID().mostSignificantBits,
                    id = 0L,
                    message = context?.getString(R.string.face_trans_voice_listen).toString(),
                    messageTrans = context?.getString(R.string.face_trans_voice_listen).toString(),
                    timestamp = System.currentTimeMillis(),
                    displayType = 3,
                    messageTye = 3
                )

                messages.add(newMessage)
                notifyItemInserted(messages.size - 1)
            }
        }
    }

    override fun getItemCount(): Int = messages.size

    override fun getItemViewType(position: Int): Int {
       // The layout resource id is itself the view type, and getViewHolder passes it to
       // getDataBinding. With showItemType 0 every row uses one layout. Otherwise messageTye 2
       // uses item_conversation_meg, and all other values, prompts included, use the remote
       // layout.
       return if (viewModel.showItemType == 0){
            R.layout.item_conversation_meg_old
        }else {
            if (messages[position].messageTye == 2) {
                // 本地消息
                R.layout.item_conversation_meg
            } else {
                // 对侧消息
                R.layout.item_conversation_meg_remote
            }
        }
    }

    override fun getViewHolder(parent: ViewGroup, viewType: Int) =
        BaseViewHolder<ViewDataBinding>(getDataBinding(parent, viewType))

    /** What a tap on a row does (the screen swaps it as speaking starts and stops). */
    @set:JvmName("setOnClickValue")
    var onClick: View.OnClickListener? = null

    fun setOnClick(listener: View.OnClickListener?) {
        onClick = listener
        // Every row must be rebound because each row receives the listener only in
        // onBindViewHolder.
        notifyDataSetChanged()
    }

    // 设置消息归属
    fun setMessageSide(messageSide: Int) {
        // Side 1 marks every non-prompt row as messageTye 2, and any other value marks them 1;
        // prompts keep type 3. This changes both the layout and the text each row shows.
        if (messageSide == 1) {
            messages.forEach {
                if (it.messageTye != 3){
                    it.messageTye = 2
                }
            }
        } else {
            messages.forEach {
                if (it.messageTye != 3){
                    it.messageTye = 1
                }
            }
        }
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        holder as BaseViewHolder<*>
        val message = messages[position]
        // A tap on any row runs the screen's current listener (mic or speaker).
        holder.itemView.setOnClickListener(onClick)
        val binding = holder.binding
        // The binding class must match the layout that getItemViewType chose for the same
        // showItemType. In the remote layout, firstText and secondText take the roles of tvMessage
        // and tvTrans.
        val rootFrame =  if (viewModel.showItemType == 0){
            (binding as ItemConversationMegOldBinding).rootFrame
        }else {
            if (binding is ItemConversationMegBinding) {
                binding.rootLayout
            } else {
                (binding as ItemConversationMegRemoteBinding).rootLayout
            }
        }
        val tvTrans = if (viewModel.showItemType == 0){
            (binding as ItemConversationMegOldBinding).tvTrans
        }else {
            if (binding is ItemConversationMegBinding) {
                binding.tvTrans
            } else {
                (binding as ItemConversationMegRemoteBinding).secondText
            }
        }
        val tvMessage = if (viewModel.showItemType == 0){
            (binding as ItemConversationMegOldBinding).tvMessage
        }else {
            if (binding is ItemConversationMegBinding) {
                binding.tvMessage
            } else {
                (binding as ItemConversationMegRemoteBinding).firstText
            }
        }
        // This is always false. So in mode 2, rows with messageTye 1 show messageTrans, and in
        // mode 1, rows with messageTye 2 do. All other rows show message. Modes other than 1 and 2
        // bind no text and no style.
        val isServerMode = false
        if (mode == 2) {
            updateTextVisibility(
                if (message.messageTye == 1) isServerMode else true,
                message,
                tvMessage,
                tvTrans,
                rootFrame
            )
            applyTextStyle(tvMessage, tvTrans, position, viewModel.lastLocalIndex, message)
        } else if (mode == 1) {
            updateTextVisibility(
                if (message.messageTye == 2) isServerMode else true,
                message,
                tvMessage,
                tvTrans,
                rootFrame
            )
            applyTextStyle(tvMessage, tvTrans, position, viewModel.lastRemoteIndex, message)
        }
    }
}
