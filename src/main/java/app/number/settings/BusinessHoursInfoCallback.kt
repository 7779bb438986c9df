/*
 * Applies loaded data to the business hours settings screen, with the branch chosen by index.
 * Index 0 takes a BusinessHoursInfo, fills in missing parts, binds it to the day list, and sets
 * the switch and time zone label. A null info changes nothing. Any other index passes a UserInfo
 * to updateUserInfo.
 */
package app.number.settings

import ai.braw.common.model.UserInfo
import ai.braw.number.model.BusinessHoursDetail
import ai.braw.number.model.BusinessHoursInfo
import ai.braw.number.model.TimeDetails
import ai.braw.number.setting.BusinessHoursSettingActivity
import app.businesshours.TimeZoneAdapter
import app.databinding.BusinessHoursBaseBinding
import app.util.toDisplayText

class BusinessHoursInfoCallback(
    private val activity: BusinessHoursSettingActivity,
    private val index: Int,
) : Function1<Any?, kotlin.Unit> {
    override fun invoke(obj: Any?) {
        when (index) {
            0 -> {
                activity.run {
                    val bhi = obj as BusinessHoursInfo?
                    if (bhi != null) {
                        // A missing detail is created and stored back on the info object, so later
                        // readers see it too.
                        if (bhi.businessHoursDetail == null) {
                            bhi.businessHoursDetail = BusinessHoursDetail()
                        }
                        val businessHours = bhi.businessHoursDetail!!
                        val adapter = mBusinessHouseListAdapter
                        // With no day list, seven entries numbered 1 to 7 are created; an existing
                        // list is kept as is.
                        businessHours.timeDetails?.let {
                        } ?: let { businessHours.timeDetails = MutableList(7) { TimeDetails(it + 1) } }
                        adapter.businessHoursDetail = businessHours
                        adapter.notifyDataSetChanged()

                        val binding = mBinding as BusinessHoursBaseBinding
                        // The switch is on only when the value is exactly 1.
                        binding.switchBusinessHours.setSwitchBtn(bhi.businessHoursSwitch == 1)
                        // A time zone of 0 is replaced by 1 in the detail itself, not just for
                        // display.
                        if (businessHours.timeZone == 0) {
                            businessHours.timeZone = 1
                        }
                        // Every matching zone sets the label, so the last match wins, and no match
                        // leaves the label unchanged.
                        TimeZoneAdapter.timeZones.forEach {
                            if (it.zoneId == businessHours.timeZone) {
                                binding.timeZoneItem.tvRightContent.text = it.name.toDisplayText()
                            }
                        }
                    }
                    Unit
                }
            }
            else -> {
                val uiSelf = activity
                uiSelf.updateUserInfo(obj as UserInfo?)
            }
        }
    }
}
