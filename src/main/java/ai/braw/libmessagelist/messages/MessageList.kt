package ai.braw.libmessagelist.messages

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The conversation's message list: a RecyclerView laid out bottom-up (newest message at the
 * bottom), which hands its layout manager to the MsgListAdapter it shows.
 */
class MessageList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    init {
        layoutManager = LinearLayoutManager(context, VERTICAL, true)
    }

    fun setAdapter(adapter: MsgListAdapter?) {
        super.setAdapter(adapter)
        adapter?.attachTo(this)
    }
}
