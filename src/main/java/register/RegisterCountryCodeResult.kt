package register

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * The country code picker's answer on the register page (kind 10 of the shrinker-merged
 * app.devicelist.ActivityResultDispatcher). The phone code is set on the field before the phone
 * input is re-read from it, so the posted input already carries the new code; the short country
 * code is posted even when "cc" is absent, and defaults to "us".
 */
class RegisterCountryCodeResult(private val fragment: RegisterFragment) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != -1) return
        val data = result.data ?: return
        val code = data.getStringExtra("cc")
        if (code != null) {
            fragment.viewModel.areaCode.value = code
            val binding = fragment.registerBinding
            binding.phoneEditText.setPhoneCode(code, false)
            fragment.viewModel.phoneInput.value = binding.phoneEditText.getInputText()
        }
        fragment.viewModel.countryCode.value = data.getStringExtra("shortCC") ?: "us"
    }
}
