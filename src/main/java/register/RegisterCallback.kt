/*
 * Routes one kind of event from the register screen to RegisterActivity, with the kind fixed at
 * construction and p1 cast to the type that kind expects. Kind 0 handles a back request, kind 1
 * syncs the extra texts and the pager with a page index, and kind 2 completes a step. Every other
 * kind falls through to the second when, which refreshes the button state.
 */
package register

import ai.braw.common.widget.DialogInfo
import ai.braw.setting.ui.register.RegisterActivity
import android.view.View
import app.analytics.EventRouter
import app.dialog.DialogHelper
import app.util.getStringRes
import com.aiphone.secondphonenumber.R

class RegisterCallback(private val activity: RegisterActivity,private val kind: Int): Function1<Any?, Unit> {


    override fun invoke(p1: Any?) {
    when(kind) {
        0 -> {

        // p1 must be a non-null Boolean or the cast throws, and false does nothing. The back event
        // is tracked only when a number still has to be bound and skipping is enabled; in that
        // case a dialog that finishes the activity on confirm appears, unless the screen was
        // opened from the login page.
        if (p1 as Boolean) {
            if (activity.viewModel.needBindNumber && activity.viewModel.guideConfig.bindNumberskipEnable == 1) {
                val from = activity.intent?.getStringExtra("from")
                if (from != "loginPage") {
                    val info = DialogInfo(
                        title = getStringRes(R.string.setup_later),
                        hint = getStringRes(R.string.setup_later_hint),
                        confirmText = getStringRes(R.string.ok),
                        dismissClickOutside = true,
                    )
                    DialogHelper.showOneButtonDialog(activity, info, null) {
                        activity.finish()
                    }

                } else {
                    activity.finish()
                }
                EventRouter.instance.trackSimpleEvent("guide_n_set_link_back_btn", null)
            } else {
                activity.finish()
            }
        }
        return
        }
        1 -> {
            val i = p1 as Int
            if (i >= 0) {
                // The index is shifted by pageOffset to a fixed step. For example, with pageOffset
                // 1, index 1 is step 2, which shows the feedback text and hides the skip text.
                if (i + activity.viewModel.pageOffset == 2) {
                    activity.mBinding.feedBackText.visibility = View.VISIBLE
                } else {
                     activity.mBinding.feedBackText.visibility = View.GONE
                }
                // On step 1 the skip text is shown only once the guide has been shown; otherwise
                // its visibility is left as it was.
                if (i + activity.viewModel.pageOffset == 1) {
                    if (activity.hasShownGuide) {
                        activity.mBinding.skipText.visibility = View.VISIBLE
                    }
                } else {
                    activity.mBinding.skipText.visibility = View.GONE
                }
                // The pager moves only when it is on a different page; negative indices are
                // ignored entirely.
                if (activity.viewpager.currentItem != i) {
                    activity.viewpager.setCurrentItem(i)
                    activity.viewModel.updateButtonState()
                }
            }

            return
        }
        2 -> {
            // Only an actual true completes the step; null and false are ignored.
            if (p1 == true) {
                activity.onStepCompleted()
            }
            return
        }
        3 -> {

        }
      else -> {

      }
    }
    // Only kinds other than 0, 1 and 2 get here; p1 must be null or a String or the cast throws,
    // and its value is not used.
    when(kind) {
        3 -> {
            val s = p1 as String?
            activity.viewModel.updateButtonState()
            return
        }
        else -> {
            val s = p1 as String?
            activity.viewModel.updateButtonState()
            return
        }
    }
    }
}
