package ai.braw.number.setting

import ai.braw.common.widget.AINormalOptionBar
import ai.braw.common.widget.AISwitchOptionBar
import ai.braw.number.model.BusinessHoursInfo
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.businesshours.BusinessHoursAdapter
import app.databinding.BusinessHoursBaseBinding
import ai.braw.number.model.BusinessHoursDetail
import com.aiphone.secondphonenumber.R

/** The business hours screen's views under the names BusinessHoursSettingActivity reads. */
val BusinessHoursBaseBinding.recyclerView: RecyclerView get() = businessHoursInfo
val BusinessHoursBaseBinding.switchBar: AISwitchOptionBar get() = businessHours
val BusinessHoursBaseBinding.firstOptionBar: AINormalOptionBar get() = timeZone
val BusinessHoursBaseBinding.secondOptionBar: AINormalOptionBar get() = voicemail

/** The chosen voicemail greeting's name, shown on the voicemail row. */
val BusinessHoursBaseBinding.tvSecondTitle: TextView get() = voicemail.tvRightContent

/** The tip shown when voicemail is not supported; a layout without it gives a detached view. */
val BusinessHoursBaseBinding.resourceTips: View
    get() = root.findViewById(R.id.business_hours_resource_tips) ?: View(root.context)

/** The switch's state; setting it moves the switch (and runs its listener when it changes). */
var AISwitchOptionBar.isChecked: Boolean
    get() = findViewById<CompoundButton>(R.id.ivSwitch)?.isChecked ?: false
    set(value) = setSwitchBtn(value)

/** The hours the list shows (the info's detail). */
val BusinessHoursInfo.array: BusinessHoursDetail? get() = businessHoursDetail

/** Shows [detail]'s hours against the week days. */
fun BusinessHoursAdapter.submitList(detail: BusinessHoursDetail?) {
    selectedHours = detail
    notifyDataSetChanged()
}
