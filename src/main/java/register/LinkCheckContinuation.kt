/*
 * Starts linking a phone number after the view model accepts it, logging the tap first.
 */
package register

import ai.braw.common.base.app.BaseApplication
import ai.braw.setting.ui.register.RegisterViewModel
import app.analytics.EventRouter
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import textutil.normalize
import app.util.getDataStore2
import app.util.putPreference
private suspend fun linkCheck(model: RegisterViewModel) {
    if(model.checkPhoneNumber()){
        EventRouter.instance.trackSimpleEvent("call_set_link_num_btn", null)
        // A null countdown counts as 0. With a countdown running or a save underway, a code is
        // sent instead and the number is stored as area code, normalized number and country code
        // joined by "#".
        if((model.resendCount.value?:0)<1 && !model.isSaving) {
            model.linkNumber()
        }else{
            model.viewModelScope.launch { sendSmsCode(model) }
            getDataStore2(BaseApplication.instance).putPreference("TEMP_USER_PHONE_NUMBER",model.areaCode.value + "#" + model.phoneInput.value!!
                .normalize() + "#" + model.countryCode.value)
        }
    }
}
