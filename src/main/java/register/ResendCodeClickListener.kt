package register

import android.view.View

/**
 * The title text of the code step ("resend code"): once the resend countdown has run out and no
 * save is under way, the SMS code is sent again (RegisterViewModel.linkNumber). Taps during the
 * countdown do nothing. Kind 10 of the shrinker-merged app.number.choose.ActionClickListener,
 * written for this view model (its resend dialog branch read members this version has not).
 */
class ResendCodeClickListener(private val fragment: RegisterFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val vm = fragment.viewModel
        if ((vm.resendCount.value ?: 0) < 1 && !vm.isSaving) {
            vm.linkNumber()
        }
    }
}
