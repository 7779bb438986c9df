package app.phonenumber.dialog

import ai.braw.common.base.adapter.BaseViewHolder
import android.view.View
import app.binding2.TextFlagsBinding

/**
 * A sender id row of SenderIdAdapter: hands the number and its ticked state to the listener.
 * Un-merged from app.subscribe.ClickDispatcher2 (action 15); owner, payload and extra as it passed them.
 */
class SenderIdRowClickListener(val owner: Any?, val payload: Any?, val extra: Any?) : View.OnClickListener {

    override fun onClick(view: View?) {
        val instance = owner as SenderIdAdapter
        val phoneNumber = payload as String
        val viewHolder = extra as BaseViewHolder<*>
        // A null checked value counts as unticked.
        val ticked = (viewHolder.binding as TextFlagsBinding).mFlagOne == true
        instance.listener.invoke(phoneNumber, ticked)
    }
}
