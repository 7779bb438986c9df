package app.subscribe.flow

import android.view.View
import app.dialog.PaddedDialog
import subscribe.SubscribeWithGiftPageActivity

/**
 * The confirm button of the gift page's lock-number error dialog: closes the dialog, then the page
 * (kind 24 of the shrinker-merged androidx.room.b, moved here).
 */
class GiftBlockDialogCloser(
    private val target: PaddedDialog,
    private val extra: SubscribeWithGiftPageActivity,
) : (View) -> Unit {

    override fun invoke(p1: View) {
        target.dismiss()
        extra.finish()
    }
}
