/*
 * Drives the buttons of two step-through dialogs and of the credits purchase dialog, choosing its
 * behaviour by mode. In modes 0 and 1, each button first tells the host callback the current step.
 * It then dismisses the dialog on the last step, or advances the shared step counter and binds the
 * next DialogInfo into the binding in holder. The counter, list and holder are shared by reference
 * with the code that built the dialog, so both sides see the same position. In mode 2, close hides
 * the sheet and logs an event, while continue logs an event and starts an in-app billing flow for
 * the held product.
 */
package app.dialog

import ai.braw.common.base.activity.BaseActivity
import ai.braw.common.model.UserInfo
import ai.braw.common.widget.DialogInfo
import app.analytics.EventRouter
import app.binding2.ConfirmDialogBaseBinding
import app.binding2.DialogInfoBinding
import app.order.CreateOrderParams
import billing.BillingHelper
import com.android.billingclient.api.ProductDetails
import kotlin.jvm.internal.Ref

/**
 * Button handler shared by the step-through dialogs (mode 0: congratulation, mode 1: not enough replacement)
 * and by the credits purchase dialog (mode 2). The meaning of the fields depends on the mode.
 */
class DialogButtonHandler : DialogCallback {
    /**
     * Typed as Any because its real type depends on mode: a DialogCallback in modes 0 and 1, a
     * BaseActivity in mode 2. Each branch casts it back.
     */
    val host: Any
    /**
     * In modes 0 and 1, the Ref.IntRef step counter, which starts at 0. In mode 2, the UserInfo
     * whose first apPls entry supplies the logged productid.
     */
    val index: Any
    /**
     * In modes 0 and 1, the DialogInfo list being stepped through. In mode 2, a Ref.ObjectRef that
     * is passed on unchanged to CreditsPurchaseCallback.
     */
    val dialogList: Any
    /**
     * In modes 0 and 1, the PaddedDialog to dismiss after the last step. In mode 2, a (Boolean) ->
     * Unit that is invoked with false on close.
     */
    val dialog: Any
    /**
     * In modes 0 and 1, the binding of the shown dialog, rebound on each step. In mode 2, the
     * ProductDetails being bought; it must be non-null or the !! casts throw.
     */
    val holder: Ref.ObjectRef<Any?>
    /**
     * 0 rebinds a DialogInfoBinding and 1 rebinds a ConfirmDialogBaseBinding. In onConfirm and
     * onProgress, any other value takes the credits purchase branch.
     */
    val mode: Int

    constructor(host: DialogCallback, index: Ref.IntRef, dialogList: ArrayList<DialogInfo>, dialog: PaddedDialog, holder: Ref.ObjectRef<Any?>, mode: Int) : super() {
        this.mode = mode
        this.host = host
        this.index = index
        this.dialogList = dialogList
        this.dialog = dialog
        this.holder = holder
    }

    /**
     * Always sets mode 2, whatever the caller intends.
     */
    constructor(host: BaseActivity, index: UserInfo, holder: Ref.ObjectRef<Any?>, dialogList: Ref.ObjectRef<Any?>, dialog: (Boolean) -> Unit) : super() {
        this.mode = 2
        this.host = host
        this.index = index
        this.holder = holder
        this.dialogList = dialogList
        this.dialog = dialog
    }

    @Suppress("UNCHECKED_CAST")
    override fun onConfirm() {
        when (mode) {
            0 -> {
                val step = index as Ref.IntRef
                (host as DialogCallback).onConfirm()
                val list = dialogList as List<DialogInfo>
                // The pre-increment in the index both advances the shared counter and picks the
                // next entry, so the host is always told the step before the move.
                if (step.element == list.size - 1) {
                    (dialog as PaddedDialog).dismiss()
                } else {
                    (holder.element as DialogInfoBinding).setDialogInfo(list[++step.element])
                }
            }
            1 -> {
                val step = index as Ref.IntRef
                (host as DialogCallback).onConfirm()
                val list = dialogList as List<DialogInfo>
                if (step.element == list.size - 1) {
                    (dialog as PaddedDialog).dismiss()
                } else {
                    (holder.element as ConfirmDialogBaseBinding).setDialogInfo(list[++step.element])
                }
            }
            else -> {
                (dialog as (Boolean) -> Unit).invoke(false)
                // Logged after the close callback. productid is null when apPls is empty.
                EventRouter.instance.trackSimpleEvent(
                    "credits_balance_click",
                    mapOf(
                        "type" to "close",
                        "productid" to (index as UserInfo).apPls.firstOrNull()?.apProdId,
                        "creditsid" to (holder.element!! as ProductDetails).productId
                    )
                )
            }
        }
    }

    /**
     * The index argument is ignored. The shared step counter decides what the host is told and
     * what comes next, as in onConfirm, but reported through onProgress.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onProgress(index: Int) {
        when (mode) {
            0 -> {
                val step = this.index as Ref.IntRef
                (host as DialogCallback).onProgress(step.element)
                val list = dialogList as List<DialogInfo>
                if (step.element == list.size - 1) {
                    (dialog as PaddedDialog).dismiss()
                } else {
                    (holder.element as DialogInfoBinding).setDialogInfo(list[++step.element])
                }
            }
            1 -> {
                val step = this.index as Ref.IntRef
                (host as DialogCallback).onProgress(step.element)
                val list = dialogList as List<DialogInfo>
                if (step.element == list.size - 1) {
                    (dialog as PaddedDialog).dismiss()
                } else {
                    (holder.element as ConfirmDialogBaseBinding).setDialogInfo(list[++step.element])
                }
            }
            else -> {
                // Shows the activity's loading view, if it has one, before the purchase starts.
                val activity = host as BaseActivity
                activity.loading?.show()
                EventRouter.instance.trackSimpleEvent(
                    "credits_balance_click",
                    mapOf(
                        "type" to "continue",
                        "productid" to (this.index as UserInfo).apPls.firstOrNull()?.apProdId,
                        "creditsid" to (holder.element!! as ProductDetails).productId
                    )
                )
                // Both values come from the one-time purchase offer and are null when the product
                // has none.
                val params = CreateOrderParams().apply {
                    price = (holder.element!! as ProductDetails).oneTimePurchaseOfferDetails?.formattedPrice
                    advertiseId = (holder.element!! as ProductDetails).oneTimePurchaseOfferDetails?.priceCurrencyCode
                }
                val productId: String = (holder.element!! as ProductDetails).productId
                // Starts an in-app purchase of productId. CreditsPurchaseCallback gets the
                // activity, holder, the Ref.ObjectRef and the close function to handle the
                // outcome.
                BillingHelper.launchBilling(
                    params,
                    CreditsPurchaseCallback(activity, holder, dialogList as Ref.ObjectRef<Any?>, dialog as (Boolean) -> Unit),
                    null,
                    activity,
                    productId,
                    "inapp"
                )
            }
        }
    }

    /**
     * Same stepping as onConfirm, reported to the host through onResult with the current step.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onResult(index: Int) {
        when (mode) {
            0 -> {
                val step = this.index as Ref.IntRef
                (host as DialogCallback).onResult(step.element)
                val list = dialogList as List<DialogInfo>
                if (step.element == list.size - 1) {
                    (dialog as PaddedDialog).dismiss()
                } else {
                    (holder.element as DialogInfoBinding).setDialogInfo(list[++step.element])
                }
            }
            1 -> {
                val step = this.index as Ref.IntRef
                (host as DialogCallback).onResult(step.element)
                val list = dialogList as List<DialogInfo>
                if (step.element == list.size - 1) {
                    (dialog as PaddedDialog).dismiss()
                } else {
                    (holder.element as ConfirmDialogBaseBinding).setDialogInfo(list[++step.element])
                }
            }
        }
    }
}
