package app.subscribe.flow

import androidx.databinding.DataBindingUtil
import app.dialog.PaddedDialog
import app.ui.binding3.SingleTextBindingBase
import app.util.setOnClick
import com.android.billingclient.api.ProductDetails
import com.aiphone.secondphonenumber.R
import subscribe.SubscribeWithGiftPageActivity

// The two steps NumLockCoroutine runs on the main dispatcher after the gift page's number lock
// (the bodies of SubscribeWithGiftDataContinuation.java / SubscribeWithGiftBlockDialogContinuation.java,
// whose shrunk types no caller can use).

/** The number is locked: the loading dialog closes and the purchase of [productDetail] starts. */
internal fun SubscribeWithGiftDataContinuation(activity: SubscribeWithGiftPageActivity, productDetail: ProductDetails) {
    activity.loading?.dismiss()
    activity.subscribeProduct(productDetail)
}

/**
 * The lock failed: the loading dialog closes and the lock-number error dialog shows. Neither an
 * outside touch nor back dismisses it; its confirm closes the dialog and the page.
 */
internal fun SubscribeWithGiftBlockDialogContinuation(activity: SubscribeWithGiftPageActivity) {
    activity.loading?.dismiss()
    val binding = DataBindingUtil.inflate<SingleTextBindingBase>(
        activity.layoutInflater, R.layout.layout_lock_number_error_dialog, null, false
    )
    val dialog = PaddedDialog(activity, binding.root)
    dialog.setCanceledOnTouchOutside(false)
    dialog.setCancelable(false)
    binding.tvConfirm.setOnClick {
        dialog.dismiss()
        activity.finish()
    }
    dialog.show()
}
