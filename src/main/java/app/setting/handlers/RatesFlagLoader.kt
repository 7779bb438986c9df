/*
 * Turns a picked contact into the rate screen's country and number state. The contact's calling
 * code is mapped to a region, and that region names the flag drawable. The contact icon is built
 * on the main dispatcher, and afterwards the calling code, region and number are published to the
 * view model.
 */
package app.setting.handlers

import ai.braw.common.model.ContactItem
import ai.braw.setting.ui.set.RatesActivity
import app.util.PhoneNumberUtils2
import com.aiphone.secondphonenumber.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RatesFlagLoader(
    val item: ContactItem,
    val activity: RatesActivity
) {
    private var countryCode: String? = null
    suspend fun load() {
        // A null or blank area code falls back to "1", so a region lookup is always attempted.
        val areaCode = if (item.areaCode != null && !item.areaCode!!.isBlank()) {
            item.areaCode
        } else {
            "1"
        }
        activity.getVM().countryCodeLiveData.setValue(areaCode)
        countryCode = PhoneNumberUtils2.getRegionForCallingCode(areaCode!!)
        // The region is lowercased to build the drawable name, so "US" becomes "flag_us".
        val lowerCode = countryCode!!.lowercase()
        val flagName = "flag_" + lowerCode
        val pn = activity.getPackageName()
        // Keeps the gray placeholder when getIdentifier returns 0 for a missing drawable or
        // throws.
        var id: Int = R.drawable.bsw_gray
        try {
            val flagId = activity.resources.getIdentifier(flagName, "drawable", pn)
            if (flagId != 0) {
                id = flagId
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Only the icon loading is switched to the main dispatcher. The LiveData writes below run
        // in the caller's context.
        withContext(Dispatchers.Main) {
            ContactIconCoroutine(
                activity,
                id,
                item
            ).load()
        }
        // The calling code is derived again from the region rather than copied from the contact's
        // area code.
        activity.getVM().callingCodeLiveData.setValue(PhoneNumberUtils2.getCallingCodeForRegion(countryCode!!))
        activity.getVM().regionLiveData.setValue(countryCode)
        activity.getVM().numberLiveData.setValue(item.number)
    }

}
