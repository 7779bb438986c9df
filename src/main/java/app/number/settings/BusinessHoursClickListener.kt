/*
 * Handles clicks on the business hours settings screen, with the action chosen by index. Index 0
 * opens a bottom dialog listing time zones, preset from the loaded business hours. Any other index
 * opens the voicemail bottom fragment with the phone number and the current switch value.
 */
package app.number.settings

import ai.braw.number.model.BusinessHoursDetail
import ai.braw.number.setting.BusinessHoursSettingActivity
import ai.braw.number.setting.NumSettingVoicemailActivity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.aiphone.secondphonenumber.R
import app.businesshours.TimeZoneAdapter
import app.callbacks.IndexedCallback
import app.databinding.RecyclerBaseBinding
import kotlin.jvm.internal.Ref
import util.showBottomDialog

class BusinessHoursClickListener(
    private val activity: BusinessHoursSettingActivity,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val mActivity = activity
        when (index) {
            0 -> {
                val binding =
                    DataBindingUtil.inflate<RecyclerBaseBinding>(LayoutInflater.from(mActivity), R.layout.dialog_time_zone, null, false)
                val dialog = Ref.ObjectRef<Dialog>()
                binding.let {
                    it.recyclerView.layoutManager = LinearLayoutManager(mActivity)
                    val adapter = TimeZoneAdapter(
                        IndexedCallback(dialog, 20, mActivity)
                    )
                    // set the default value
                    (mActivity.viewModel.businessHoursInfo.value)?.let { info ->
                        adapter.businessHours =
                            info.businessHoursDetail ?: BusinessHoursDetail()
                        adapter.notifyDataSetChanged()
                    }
                    it.recyclerView.adapter = adapter
                    // Dismissing the dialog runs a callback that does nothing.
                    dialog.element = mActivity.showBottomDialog(it.root, onDismissListener = VoicemailNoOp)
                }
            }
            else -> {
                // The switch value is null if business hours info has not loaded yet.
                NumSettingVoicemailActivity.showBottomFrag(
                    mActivity,
                    mActivity.viewModel.phoneNumber,
                    (mActivity.viewModel.businessHoursInfo.value)?.businessHoursSwitch,
                    null,
                    true
                )
            }
        }
    }
}
