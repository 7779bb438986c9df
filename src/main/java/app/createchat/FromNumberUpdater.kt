/*
 * Shows the chosen sender number, in international format, in hintText, and shows its display name
 * in emptyText, which is made visible. The name lookup also receives the number's position in
 * numberList.
 */
package app.createchat

import ai.braw.aichat.ui.createchat.CreateChatActivity
import ai.braw.common.base.app.BaseApplication
import android.view.View
import app.util.PhoneNumberUtils2
import kotlin.jvm.internal.Lambda

internal class FromNumberUpdater(
    val activity: CreateChatActivity
) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(fromNumber: String) {
        // Linear search for the index of fromNumber, or -1 when it is absent. For the list [A, B],
        // B gives 1 and C gives -1. A null numberList throws.
        val iterator = activity.mViewModel.numberList!!.iterator()
        var index = 0
        while (true) {
            if (!iterator.hasNext()) {
                index = -1
                break
            } else if (iterator.next().phNum == fromNumber) {
                break
            } else {
                index++
            }
        }
        activity.mBinding.hintText.text = PhoneNumberUtils2.formatInternationalCached(fromNumber)
        activity.mBinding.emptyText.visibility = View.VISIBLE
        val textView = activity.mBinding.emptyText
        textView.text = BaseApplication.instance.user.getNumberDisplayName(fromNumber, index)
    }
}
