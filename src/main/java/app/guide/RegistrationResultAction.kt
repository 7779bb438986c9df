package app.guide

import android.widget.Toast
import app.util.showToast

/**
 * The number guide page's registration result, run on the UI thread (kind 0 of the shrinker-merged
 * app.guide.DeferredAction, whose other kinds are CameraX's): the button shows its text again and
 * the loading dialog closes; success moves to the next step, failure shows a toast.
 */
class RegistrationResultAction(
    private val fragment: GuideEvaluationFragment,
    private val registrationSuccess: Boolean
) : Runnable {
    override fun run() {
        fragment.mBinding.goButton.showText()
        // The loading dialog must already be assigned (lateinit), or this throws.
        fragment.loading.dismiss()
        if (registrationSuccess) {
            fragment.onNextClicked()
            return
        }
        fragment.requireContext().showToast("Registration failed.", Toast.LENGTH_LONG)
    }
}
