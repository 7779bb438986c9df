package unnamed

import android.app.Activity
import app.dialog.DialogCallback
import app.info.ISubModule
import java.util.ServiceLoader

/**
 * Result of the choose-number dialog: opens the subscribe page and runs the follow-up
 * (kind 2 of the shrinker-merged app.aicall.ui.ActionDispatcher, moved here).
 */
class NumberSubscribeDialogCallback(
    val target: Any?,
    val argument: Any?
) : DialogCallback() {

    override fun onResult(videoId: Int) {
                ServiceLoader.load(ISubModule::class.java).first()
                    .toSubscribePageFront2(
                        target as Activity
                    )
                (argument as (() -> Unit)?)?.invoke()
    }
}
