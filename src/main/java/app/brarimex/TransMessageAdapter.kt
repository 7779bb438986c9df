package app.brarimex

import ai.braw.aichat.db.TableFaceTranslationMessage
import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel
import ai.braw.common.base.adapter.BaseViewHolder
import ai.braw.common.base.adapter.SimpleAdapter
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ui.binding2.AbstractCountdownBinding
import com.aiphone.secondphonenumber.R

/**
 * One side of the split-screen dialog (ZalvoNiaSplitScreenDialog): the call's messages, each with
 * its translation. The remote side (isRemote) faces the other person, so it shows the text in that
 * person's language first: the translation above the original. localizedContext, when given,
 * supplies that side's prompt texts. A long press on a row goes to callback (the message menu).
 */
class TransMessageAdapter(
    messages: List<TableFaceTranslationMessage>,
    val viewModel: NewZalvoNiaViewModel,
    val isRemote: Boolean,
    val localizedContext: Context?,
    @JvmField val callback: (View, TableFaceTranslationMessage) -> Boolean,
) : SimpleAdapter<ViewDataBinding>() {

    /** The same list the view model holds, so both sides see every change. */
    @JvmField
    val dataList: List<TableFaceTranslationMessage> = messages

    override fun getItemCount(): Int = dataList.size

    override fun setViewHolderLayout(parent: ViewGroup, viewType: Int): Int = R.layout.item_audio_trans_meg

    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        val binding = holder.binding as AbstractCountdownBinding
        val item = dataList[position]
        val first = if (isRemote) item.messageTrans else item.message
        val second = if (isRemote) item.message else item.messageTrans
        binding.tvMessage.text = first ?: ""
        binding.tvTransMessage.text = second ?: ""
        binding.tvTransMessage.visibility = if (second.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.countdownView.visibility = View.GONE
        binding.ivExpandIcon.visibility = View.GONE
        binding.root.setOnLongClickListener { callback(it, item) }
    }
}
