package app.renrizo

import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel
import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaFreeTalkActivity

/**
 * 按类型创建消息列表的适配器
 */
class ViewModelSupplier(
    private val activity: ZalvoNiaFreeTalkActivity,
    private val type: Int
) : () -> ZalvoNiaMessageAdapter {

    /**
     * Type 0 builds the local list with side 2, and any other value builds the remote list with
     * side 1. mViewModel must be a ZalvoNiaActivityViewModel or the cast throws.
     */
    fun create(): ZalvoNiaMessageAdapter {
        return when (type) {
            0 -> ZalvoNiaMessageAdapter(
                2,
                (activity.mViewModel as ZalvoNiaActivityViewModel).localMessages,
                activity.mViewModel as ZalvoNiaActivityViewModel
            )

            else -> ZalvoNiaMessageAdapter(
                1,
                (activity.mViewModel as ZalvoNiaActivityViewModel).remoteMessages,
                activity.mViewModel as ZalvoNiaActivityViewModel
            )
        }
    }

    /**
     * Lets this be passed as a factory. Each call builds a new adapter.
     */
    override fun invoke(): ZalvoNiaMessageAdapter {
        return create()
    }
}
