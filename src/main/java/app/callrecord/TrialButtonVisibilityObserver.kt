/*
 * Observer for the pending-request LiveData that toggles the empty-state layout of a
 * CallRecordFragment; null values are ignored.
 */
package app.callrecord

import ai.braw.common.base.app.BaseApplication
import android.view.View
import app.util.getDataStore2
import app.util.getPreference

internal class TrialButtonVisibilityObserver(private val fragment: CallRecordFragment) :
	Function1<Boolean?, Unit> {
	override fun invoke(result: Boolean?) {
		if (result == null) return
		// The layout is hidden when click_trial_btn is false and the user has no apPls and no
		// apCrds, or when loading is in progress; otherwise it is shown.
		if (result && !(getPreference(getDataStore2(BaseApplication.instance),
				"click_trial_btn",
				false)) && BaseApplication.instance.user.apPls.size == 0 && BaseApplication.instance.user.apCrds.size == 0) {
			fragment.binding.emptyState.emptyLayout.visibility = View.GONE
		} else
			if ((!(getPreference(getDataStore2(BaseApplication.instance),
					"click_trial_btn",
					false)) && BaseApplication.instance.user.apPls.size == 0 && BaseApplication.instance.user.apCrds.size == 0) || fragment.vm.loadingState.value == true) {
				fragment.binding.emptyState.emptyLayout.visibility = View.GONE
			} else {
				fragment.binding.emptyState.emptyLayout.visibility = View.VISIBLE
			}
	}
}
