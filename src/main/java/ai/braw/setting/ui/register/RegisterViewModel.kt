/*
 * Runs a three-page register flow: a name page, a caller-ID number page and a code verification
 * page, with `step` holding the current page shifted down by codeOffset. nextStep branches on
 * `step`: the name page trims the name and moves on, the number page validates and stores the
 * number and may request an SMS code, and the code page sends the code for verification. A
 * successful SMS request moves `step` to the code page. A successful verify stores the returned
 * user, passes it to commonService.refreshUserInfo and sets submitDone, while a failed one sets
 * codeError. Each tracked event uses a guide name or a settings name, chosen by isGuideFlow.
 */
package ai.braw.setting.ui.register

import app.analytics.EventRouter
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseHttpViewModel
import ai.braw.common.model.BaseRes
import ai.braw.common.model.GuideConfig
import ai.braw.common.model.UserInfo
import android.os.Bundle
import android.text.Html
import androidx.lifecycle.MutableLiveData
import app.util.PhoneNumberUtils2
import app.util.dataStore
import app.util.putPreference
import app.util.getPreference
import app.network3.ApiService
import app.network3.refreshUserInfo
import api.UserApi
import androidx.lifecycle.viewModelScope
import com.aiphone.secondphonenumber.R
import textutil.normalize
import kotlinx.coroutines.launch
import java.util.Locale

class RegisterViewModel(val userService: UserApi, private val commonService: ApiService):
    BaseHttpViewModel() {

    var isSaving = false
    /**
     * Subtracted from every page number in nextStep and updateButtonState, so with codeOffset 1
     * the name page is step -1, the number page 0 and the code page 1.
     */
    var codeOffset = 0

    /** How many pages the flow skips at its start (the page index plus this is the logical page). */
    val pageOffset: Int get() = codeOffset

    /** The entered number's area code (as the field callbacks name it), its validity and the page titles. */
    val phoneNumber: MutableLiveData<String> get() = areaCode
    val numberValid: MutableLiveData<Boolean> get() = nextEnabled
    val pageTitles get() = titles

    /** True while the user has no number bound yet, so leaving the flow asks first. */
    val needBindNumber: Boolean get() = BaseApplication.instance.user.localNumber.isEmpty()

    /**
     * Area code "1" and country "us" are the starting values; updateButtonState also falls back to
     * "1" when areaCode holds null.
     */
    val areaCode = MutableLiveData("1")
    val countryCode = MutableLiveData("us")
    @JvmField val nameInput = MutableLiveData("")
    @JvmField val phoneInput = MutableLiveData("")
    @JvmField val phoneError = MutableLiveData("")
    val codeError = MutableLiveData("")
    /**
     * Current page index; nextStep and updateButtonState compare it against 0, 1 and 2 minus
     * codeOffset.
     */
    @JvmField val step = MutableLiveData(0)
    @JvmField val isChecked = MutableLiveData(false)
    val verificationCode = MutableLiveData("")
    /**
     * Observers see true both after a successful verify and when checkLink ends the flow early.
     */
    val submitDone = MutableLiveData(false)
    val nextEnabled = MutableLiveData(false)
    val resendCount = MutableLiveData(0)
    @JvmField val resendText = MutableLiveData(
        Html.fromHtml(
            "<font color=\"#BBBBBB\">Resend code</font>(60s)",
            Html.FROM_HTML_MODE_COMPACT
        )
    )

    @JvmField val titles = arrayOf(
        BaseApplication.instance.getString(R.string.how_should_i_call_you),
        BaseApplication.instance.getString(R.string.set_up_your_caller_id),
        BaseApplication.instance.getString(R.string.verify_it_s_you)
    )
    /**
     * The third hint starts empty; updateButtonState fills it on the number page with text naming
     * the number the code goes to.
     */
    val hints = arrayOf<CharSequence>(
        BaseApplication.instance.getString(R.string.please_enter_your_name_before_starting_the_setting_so_that_we_can_serve_you_better),
        BaseApplication.instance.getString(R.string.please_enter_your_phone_number_as_the_caller_id_before_using_the_ai_call_if_you_don_t_want_to_use_it_you_can_skip_and_pick_an_ai_powered_phone_number_next_step),
        "",
    )

    val guideConfig = BaseApplication.instance.appConfig.guideConfig ?: GuideConfig()
    /**
     * True while the main activity has not been opened; it picks the guide_n_* event names over
     * the setting_* ones.
     */
    val isGuideFlow = !BaseApplication.instance.isOpenMainActivity

    fun nextStep() {
        // The elvis binds tighter than ==, so a null step counts as page 0 before the offset is
        // compared.
        if (step.value ?: 0 == 0 - codeOffset) {
            viewModelScope.launch { resetModel() }
            step.value = 1 - codeOffset
        } else if (step.value ?: 0 == 1 - codeOffset) {
            // linkNumber runs only when checkLink returns true, and it starts a further coroutine
            // for the SMS request.
            viewModelScope.launch { if (checkLink()) linkNumber() }
        } else {
            // The verify event is tracked at tap time, before the launched verifyCode has any
            // result.
            showLoading.value = true
            viewModelScope.launch { verifyCode() }

            if (isGuideFlow) {
                EventRouter.instance.trackSimpleEvent("guide_n_verify_btn", null)
            } else {
                EventRouter.instance.trackSimpleEvent("setting_linked_verify_btn", null)
            }
        }
    }

    private suspend fun resetModel() {
        nameInput.value = nameInput.value?.trim()
    }

    // Returns true when the number can be linked right away.
    private suspend fun checkLink(): Boolean {
        // phoneInput starts as "", so the !! holds unless a caller sets it to null.
        val phoneNumber = phoneInput.value!!.normalize()
        val isPhoneValid = PhoneNumberUtils2.isValidNumber(phoneNumber, areaCode.value ?: "")

        if (!isPhoneValid) {
            phoneError.value = BaseApplication.instance.getString(R.string.please_check_the_phone_number)
            if (isGuideFlow) {
                EventRouter.instance.trackSimpleEvent("guide_n_set_link_btn_res", mapOf("res" to 0))
            }
            return false
        }

        // Stored as "area#number#country", for example "44#7700900123#gb"; verifyCode splits on
        // '#' and reads fields 0 and 2.
        val fullPhoneNumber = "${areaCode.value}#${phoneInput.value!!.normalize()}#${countryCode.value}"
        BaseApplication.instance.dataStore.putPreference("TEMP_USER_PHONE_NUMBER", fullPhoneNumber)

        // Area code "1", or a user with an effective subscription or credit, skips the server
        // check.
        if (areaCode.value == "1" || BaseApplication.instance.user.hasEffectiveSubscribeOrCredit()) {
            return true
        }

        try {
            // A true answer, or any exception, sets submitDone and returns false, so no SMS code
            // is sent.
            val response = userService.checkNewUser(mapOf("phoneNumber" to areaCode.value.orEmpty() + phoneInput.value!!.normalize()))
            if (response.data == true) {
                submitDone.value = true
                return false
            }
        } catch (_: Exception) {
            submitDone.value = true
            return false
        }

        return true
    }

    private suspend fun verifyCode() {
        // Area code and country come from the stored string, while "phone" and "phoneNumber" are
        // rebuilt from the live fields.
        val userPhoneNumber = (BaseApplication.instance.dataStore.getPreference("TEMP_USER_PHONE_NUMBER", "") as String? ?: "").split('#')
        val response = userService.verify(mapOf("phone" to areaCode.value.orEmpty() + phoneInput.value!!.normalize(),"areaCode" to userPhoneNumber[0],
                "phoneNumber" to phoneInput.value!!.normalize(),"country" to userPhoneNumber[2],"code" to verificationCode.value.orEmpty()
            )
        )

        // A success needs both a successful response and non-null data; anything else is reported
        // as a code error.
        if (response.isSuccessful && response.data != null) {
            saveUser(response.data!!)
            BaseApplication.instance.user = response.data!!
        } else {
            reportVerifyError(response)
        }
    }

    /** Sends the verification code again (the resend dialog's button, Java TaskDispatcher; it tracks its own event). */
    fun resend() {
        viewModelScope.launch { sendSmsCode() }
    }

    fun linkNumber() {
        // The SMS request runs in its own coroutine, so the link event below is tracked before its
        // result is known.
        viewModelScope.launch { sendSmsCode() }

        if (isGuideFlow) {
            EventRouter.instance.trackSimpleEvent("guide_n_set_link_btn", null)
        } else {
            EventRouter.instance.trackSimpleEvent("setting_linked_btn", null)
        }
    }

    fun reportVerifyError(response: BaseRes<*>) {
        codeError.value = BaseApplication.instance.getString(R.string.verify_code_error)

        if (isGuideFlow) {
            // The failed response's ErrCode is sent along with res 0.
            EventRouter.instance.trackSimpleEvent("guide_n_verify_res", mapOf("res" to 0, "errCode" to response.ErrCode))
        } else {
            EventRouter.instance.trackSimpleEvent("setting_linked_verify_res", mapOf("res" to 0, "errCode" to response.ErrCode))
        }
    }

    suspend fun saveUser(userInfo: UserInfo) {
        // The safe calls skip this assignment when extInfo or aiContactInfo is null; aiMobile is
        // area code plus number, with no "+".
        userInfo.extInfo?.aiContactInfo?.aiMobile = "${areaCode.value!!}${phoneInput.value!!.normalize()}"
        BaseApplication.instance.user = userInfo
        commonService.refreshUserInfo(userInfo, null)

        if (isGuideFlow) {
            EventRouter.instance.trackSimpleEvent("guide_n_verify_res", mapOf("res" to 1))
        } else {
            EventRouter.instance.trackSimpleEvent("setting_linked_verify_res", mapOf("res" to 1))
        }
        // Set only after refreshUserInfo returns, so observers act on a user that has already been
        // passed on.
        submitDone.value = true
    }

    fun updateButtonState() {
        when (step.value) {
            // The name page needs any non-empty name.
            0 - codeOffset -> nextEnabled.value = !nameInput.value.isNullOrEmpty()
            1 - codeOffset -> {
                // The number page only needs non-empty input; full validation waits for checkLink.
                nextEnabled.value = !phoneInput.value.isNullOrEmpty()
                val area = areaCode.value ?: "1"
                // For area "1" this builds "+1 " plus the number as returned by removeAreaCode,
                // which is inserted into the verify-page hint.
                val phone = PhoneNumberUtils2.removeAreaCode(phoneInput.value ?: "", area)
                hints[2] = Html.fromHtml(
                    BaseApplication.instance.getString(R.string.for_your_security_please_enter_the_code_that_we_ve_sent_to_font_color_00c699_font, "+$area $phone"),
                    Html.FROM_HTML_MODE_COMPACT
                )
            }
            // The code page needs at least 4 characters.
            2 - codeOffset -> nextEnabled.value = verificationCode.value!!.length > 3
        }
    }

    private suspend fun sendSmsCode() {
        val response = userService.send_sms_code(mapOf(
            "phone" to areaCode.value.orEmpty() + phoneInput.value!!.normalize(),
            "lang" to Locale.getDefault().language
        ))

        if (response.isSuccessful) {
            // postValue can be called from any thread; a failed send leaves step unchanged.
            step.postValue(2 - codeOffset)
        }
    }

    override fun httpError(error: Exception) {
    }

    override suspend fun httpRequest(bundle: Bundle?) {
    }
}
