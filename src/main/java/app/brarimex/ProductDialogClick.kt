/*
 * Click listener for the balance dialog. The boolean fixed at construction picks the path for
 * every click: either start a purchase through the module loaded for ISubModule, or close the
 * dialog and report the dismissal.
 */
package app.brarimex

import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaActivity
import aicall.calls.SwitchLambda
import android.view.View
import app.info.ISubModule
import unnamed.load
import app.dialog.LoadingDialog
import kotlin.jvm.internal.Ref

/**
 * Balance dialog button click: buys the selected product,
 * or closes the dialog and notifies the view model.
 */
internal class ProductDialogClick(
    private val isTranslationPurchase: Boolean,
    private val productId: Ref.ObjectRef<String?>,
    private val activity: NewZalvoNiaActivity,
    private val dialog: LoadingDialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (isTranslationPurchase) {
            // productId is a Ref.ObjectRef, so the id is read at click time and picks up a value
            // set after this listener was built.
            val id = productId.element
            // With a null id the click does nothing and the dialog stays open.
            if (id != null) {
                val subscribeNavigator = load(ISubModule::class.java)
                subscribeNavigator.purchaseProductById(activity, id, SwitchLambda(dialog, 12, activity))
            }
        } else {
            // The dialog is dismissed before the view model is told, with true as the argument.
            dialog.dismiss()
            activity.mViewModel.onBalanceDialogDismissed(true)
        }
    }
}
