package app.phonenumber.dialog

import ai.braw.businesshours.SummaryOrNumberAdapter
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The confirm button of the number sheet: closes the sheet when the supplier accepts the data.
 * Un-merged from app.subscribe.ClickDispatcher2 (action 16); owner, payload and extra as it passed them.
 */
class NumberSheetConfirmClickListener(val owner: Any?, val payload: Any?, val extra: Any?) : View.OnClickListener {

    override fun onClick(view: View?) {
        val supplier = owner as ((Any?) -> Boolean)
        val adapter = payload as SummaryOrNumberAdapter
        val bottomSheet = extra as BottomSheetDialog
        // The sheet closes only when the supplier accepts the current data; otherwise it
        // stays open.
        if (supplier.invoke(adapter.data)) {
            bottomSheet.dismiss()
        }
    }
}
